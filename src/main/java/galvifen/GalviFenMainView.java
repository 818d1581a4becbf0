/*
 * Builds and runs the main window of a media catalogue with eight tabs: audiobooks, ebooks,
 * movies, music, pictures, software, videos and backups. Each tab holds a read-only JTable bound
 * through Beans Binding to an observable list, and each list is filled by a JPA query on one
 * shared EntityManager. Methods marked @Action are reached by name through the application's
 * action map from the menus, the toolbar buttons and one popup menu per table, and they open
 * dialogs that create, choose or show media. After those dialogs, and after a CSV import,
 * refreshTables runs every query again, reloads the entities and replaces the list contents so the
 * bound tables redraw. One search field filters all eight tables through a single shared row
 * filter, and each tab title shows its table's visible row count. Order matters: initComponents
 * must create the components, lists and bindings before the constructor uses bindingGroup, the tab
 * pane or the sorters.
 */
package galvifen;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.util.Collection;
import java.util.List;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingbinding.JTableBinding;

/**
 * The application's main frame.
 */
public class GalviFenMainView extends FrameView {

    /**
     * Backs the audiobook table. At runtime initComponents wraps the query result in an observable
     * list, so clear and addAll in refreshTables fire the change events that the JTableBinding
     * turns into table updates. The details view indexes this list with a model row index, which
     * relies on the binding keeping list order as model row order.
     */
    private List<galvifen.Audiobooks> audiobooksList;
    private JMenuItem abkDetailsMenuItem;
    private JPopupMenu abkPopupMenu;
    private JScrollPane abkScrollPane;
    private JTable abkTable;
    private JMenuItem aboutItem;
    /**
     * JPQL query over all Audiobooks entities on the shared EntityManager. It is run once in
     * initComponents and again in each refreshTables call. At design time it is null.
     */
    private Query audiobooksQuery;
    private List<galvifen.Backups> backupsList;
    private Query backupsQuery;
    private JMenuItem bckDetailsMenuItem;
    private JPopupMenu bckPopupMenu;
    private JScrollPane bckScrollPane;
    private JTable bckTable;
    private JMenuItem ebkDetailsMenuItem;
    private JPopupMenu ebkPopupMenu;
    private JScrollPane ebkScrollPane;
    private JTable ebkTable;
    private List<galvifen.Ebooks> ebooksList;
    private Query ebooksQuery;
    /**
     * The single persistence context used by the whole window: the queries, the CSV import and
     * every details dialog receive this instance. An entity shown in a table and the same entity
     * edited in a dialog are therefore the same managed object.
     */
    private EntityManager entityManager;
    private JMenu helpMenu;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem5;
    /**
     * Fixed 149 by 21 panel holding the search label and field. Its width goes into the toolbar
     * spacer calculation in jToolBar1ComponentResized.
     */
    private javax.swing.JPanel jPanel1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    /**
     * Toolbar separator used as a stretchable spacer. The constructor removes its UI delegate so
     * it paints nothing, and jToolBar1ComponentResized sets its size so the search panel sits at
     * the toolbar's right edge.
     */
    private javax.swing.JToolBar.Separator jSeparator5;
    private javax.swing.JTabbedPane jTabbedPane;
    private javax.swing.JToolBar jToolBar1;
    private JPanel mainPanel;
    /**
     * Unlike the other lists, this one is the plain query result, not wrapped as observable, and
     * no table in this window is bound to it. refreshTables still reloads it along with the
     * others.
     */
    private List<galvifen.Mediacodes> mediacodesList;
    private Query mediacodesQuery;
    private JMenuBar menuBar;
    private JMenuItem movDetailsMenuItem;
    private JPopupMenu movPopupMenu;
    private JScrollPane movScrollPane;
    private JTable movTable;
    private List<galvifen.Movies> moviesList;
    private Query moviesQuery;
    private JMenuItem musDetailsMenuItem;
    private JPopupMenu musPopupMenu;
    private JScrollPane musScrollPane;
    private JTable musTable;
    private List<galvifen.Music> musicList;
    private Query musicQuery;
    private JMenuItem picDetailsMenuItem;
    private JPopupMenu picPopupMenu;
    private JScrollPane picScrollPane;
    private JTable picTable;
    private List<galvifen.Pictures> picturesList;
    private Query picturesQuery;
    /**
     * Its keyReleased listener runs searchKeyReleasedHandler on every key, so filtering follows
     * each keystroke without a search button.
     */
    private javax.swing.JTextField searchTextField;
    private List<galvifen.Software> softwareList;
    private Query softwareQuery;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    private JPanel statusPanel;
    private JMenuItem swMenuItem;
    private JPopupMenu swPopupMenu;
    private JScrollPane swScrollPane;
    private JTable swTable;
    private JMenuItem tutorialItem;
    private JMenuItem vidDetailsMenuItem;
    private JPopupMenu vidPopupMenu;
    private JScrollPane vidScrollPane;
    private JTable vidTable;
    private List<galvifen.Videos> videosList;
    private Query videosQuery;
    /**
     * Holds exactly the eight JTableBindings added in initComponents. The constructor relies on
     * that when it casts each binding to JTableBinding.
     */
    private BindingGroup bindingGroup;

    /**
     * Shared by every action that opens a window. Each action overwrites it, so it only ever
     * refers to the most recently created dialog.
     */
    private JDialog dialog;
    /**
     * Reads the window's .properties resources: the icon, the tab titles, the help directory and
     * the import confirmation text. It is assigned after initComponents, which builds its own
     * local ResourceMap for the same class.
     */
    private ResourceMap resourceMap;

    // Row sorters
    private TableRowSorter abkSorter;
    /**
     * These eight sorters are created with no model. find() gives each one its table's model and
     * installs it on the table, which replaces the sorter the table created for itself through
     * setAutoCreateRowSorter. Until find() first runs, header-click sorting comes from those
     * auto-created sorters and not from these fields.
     */
    private TableRowSorter ebkSorter;
    private TableRowSorter movSorter;
    private TableRowSorter musSorter;
    private TableRowSorter swSorter;
    private TableRowSorter picSorter;
    private TableRowSorter vidSorter;
    private TableRowSorter bckSorter;

    /**
     * The steps run in a fixed order. initComponents creates the tables, lists, bindings and
     * EntityManager. The ResourceMap is read next for the icon and the tab titles. Then the cells
     * are made read-only and the tab titles get their first row counts. A failure to open the
     * persistence unit inside initComponents aborts construction.
     */
    public GalviFenMainView(SingleFrameApplication app) {
        super(app);

        // Init all Swing UI components
        initComponents();

        // Create the ResourceMap so we can access the local and global .properties files
        resourceMap = org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext()
                .getResourceMap(galvifen.GalviFenMainView.class);

        // Set the icon for the main window        
        ImageIcon image = resourceMap.getImageIcon("app.icon");
        // getImageIcon returns null when the app.icon key or its image cannot be resolved, and
        // this line would then throw a NullPointerException. The icon resource must exist.
        getFrame().setIconImage(image.getImage());

        // Create all table row sorters
        abkSorter = new TableRowSorter();
        // Only the instances are created here. Their models are set on the first find() call, so
        // none of them filters anything before a search.
        ebkSorter = new TableRowSorter();
        movSorter = new TableRowSorter();
        musSorter = new TableRowSorter();
        swSorter = new TableRowSorter();
        picSorter = new TableRowSorter();
        vidSorter = new TableRowSorter();
        bckSorter = new TableRowSorter();

        // Set all Swing JTable cells as not editable
        List<Binding> bindings = bindingGroup.getBindings();

        // Each binding can be cast because initComponents adds nothing but JTableBindings to
        // bindingGroup. setEditable(false) is needed because the bindings use the READ_WRITE
        // strategy, which would otherwise let a cell edit write straight into the entity. Any
        // non-table binding added to the group later would fail this cast.
        for (int i = 0; i < bindings.size(); i++) {
            JTableBinding tmp = (JTableBinding) bindings.get(i);
            tmp.setEditable(false);
        }

        // Set the RowCount for all JTable's
        refreshTableRowCounts();
        // A null UI delegate means the separator draws nothing, so it acts as invisible padding
        // whose size is set from toolbar resizes.
        jSeparator5.setUI(null);
    }

    // ------------------------
    // Main Window action stuff
    // ------------------------
    /*
     * This method is used to determine if a record in the audiobook JTable is
     * currently selected.
     */
    public boolean isRecordSelected() {

        // Checks the audiobook table only; the other seven tables are not considered.
        // getSelectedRow returns -1 when nothing is selected. Because the tables use
        // SINGLE_SELECTION, any other value is the one selected view row.
        return abkTable.getSelectedRow() != -1;
    }

    /*
     * Refresh the RowCounts of all JTabPanes
     */
    public void refreshTableRowCounts() {
        // Tab indices 0 to 7 must match the order of the addTab calls in initComponents (abk, ebk,
        // mov, mus, pic, sw, vid, bck). Reordering the tabs there without changing these indices
        // would put the wrong counts on the wrong tabs. JTable.getRowCount returns the sorter's
        // view row count, so during a search the title shows matches only. For example, 12
        // audiobooks with 3 matching gives the configured title followed by " (3)".
        jTabbedPane.setTitleAt(0, resourceMap.getString("abkScrollPane.TabConstraints.tabTitle") + " (" + abkTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(1, resourceMap.getString("ebkScrollPane.TabConstraints.tabTitle") + " (" + ebkTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(2, resourceMap.getString("movScrollPane.TabConstraints.tabTitle") + " (" + movTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(3, resourceMap.getString("musScrollPane.TabConstraints.tabTitle") + " (" + musTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(4, resourceMap.getString("picScrollPane.TabConstraints.tabTitle") + " (" + picTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(5, resourceMap.getString("swScrollPane.TabConstraints.tabTitle") + " (" + swTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(6, resourceMap.getString("vidScrollPane.TabConstraints.tabTitle") + " (" + vidTable.getRowCount() + ")");
        jTabbedPane.setTitleAt(7, resourceMap.getString("bckScrollPane.TabConstraints.tabTitle") + " (" + bckTable.getRowCount() + ")");
    }

    /*
     * This method is used to filter tables for a given string within any
     * field of the table.
     */
    @Action
    public void find() {
        // Get current search string
        final String searchString = searchTextField.getText().toLowerCase();

        // Create a filter that does search within any field of the table
        RowFilter<TableModel, Integer> tableFilter = new RowFilter<TableModel, Integer>() {

            // The same filter instance is installed on all eight sorters. It captures searchString
            // once, so each find() call builds a new filter for the current text.
            @Override
            public boolean include(Entry<? extends TableModel, ? extends Integer> entry) {
                String tableString;

                // Scans the row's columns from last to first and stops at the first column
                // containing the search text. Matching is case-insensitive because both sides are
                // lowercased. For example, "beat" or "Beat" includes a row whose title is "The
                // Beatles". An empty search string is contained in every value, so every row would
                // pass.
                for (int i = entry.getValueCount() - 1; i >= 0; i--) {
                    // Search for String type in table as well as for Date type
                    if (entry.getValue(i) instanceof java.util.Date) {
                        // Dates are matched in the default locale's date format, lowercased like
                        // the search string.
                        tableString = DateFormat.getDateInstance().format(entry.getValue(i)).toLowerCase();
                    } else {
                        // TableRowSorter supplies the cell as text here, and a null cell becomes
                        // an empty string, so a null never matches a non-empty search. Non-Date
                        // values go through this branch even if they are not strings.
                        tableString = entry.getStringValue(i).toLowerCase();
                    }

                    if (tableString.contains(searchString)) {

                        return true;
                    }
                }
                // Reached only when no column matched, which hides the row in that table's view.
                return false;
            }
        };

        // All Audiobooks
        abkSorter.setModel(abkTable.getModel());
        // Installing the field sorter replaces whatever sorter the table held before, including
        // its auto-created one. setModel runs again on every call, so the sorter always wraps the
        // table's current model.
        abkTable.setRowSorter(abkSorter);
        // Setting the filter makes the sorter re-filter at once, so the visible rows and
        // getRowCount change before refreshTableRowCounts reads them.
        abkSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        abkSorter.setSortKeys(null);

        // All Ebooks
        ebkSorter.setModel(ebkTable.getModel());
        // Same sequence as the audiobook table: attach the model, install the sorter, then filter.
        // Every table shares the one filter, so a search term hides or shows rows in all eight
        // tabs at once.
        ebkTable.setRowSorter(ebkSorter);
        ebkSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        ebkSorter.setSortKeys(null);

        // All Movies
        movSorter.setModel(movTable.getModel());
        movTable.setRowSorter(movSorter);
        movSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        movSorter.setSortKeys(null);

        // All Music
        musSorter.setModel(musTable.getModel());
        musTable.setRowSorter(musSorter);
        musSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        musSorter.setSortKeys(null);

        // All Picture
        picSorter.setModel(picTable.getModel());
        picTable.setRowSorter(picSorter);
        picSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        picSorter.setSortKeys(null);

        // All software
        swSorter.setModel(swTable.getModel());
        swTable.setRowSorter(swSorter);
        swSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        swSorter.setSortKeys(null);

        // All Videos
        vidSorter.setModel(vidTable.getModel());
        vidTable.setRowSorter(vidSorter);
        vidSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        vidSorter.setSortKeys(null);

        // All Backups
        bckSorter.setModel(bckTable.getModel());
        bckTable.setRowSorter(bckSorter);
        bckSorter.setRowFilter(tableFilter);

        // Reset the sort order and indicators when using filter        
        bckSorter.setSortKeys(null);

        // Refresh the tab headers
        refreshTableRowCounts();
    }

    /*
     *  Generate a new MediaCode and open the MediaView for it.
     */
    @Action
    public void createNewMediaView() {
        // This empty Mediacodes instance is passed into the generator dialog, which reports its
        // result through it. A non-null id afterwards means a code was created; a null id means
        // nothing was created.
        Mediacodes mediaCodeObject = new Mediacodes();
        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        // The id check below reads the object only after show() returns, so it depends on the
        // dialog having filled mediaCodeObject by then.
        dialog = new GalviFenMediaCodeGeneratorView(mainFrame, mediaCodeObject);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);

        // When the id is still null, for instance because the user cancelled, no media view opens
        // and only the table refresh follows.
        if (mediaCodeObject.getId() != null) {
            // Only open the view when the Mediacode dialog has set an id
            mainFrame = GalviFenApp.getApplication().getMainFrame();
            // The media view receives the same Mediacodes object that the generator just filled
            // in.
            dialog = new GalviFenMediaView(mainFrame, mediaCodeObject);
            dialog.setLocationRelativeTo(mainFrame);
            GalviFenApp.getApplication().show(dialog);
        }

        // Runs whether or not a media view was opened. It queries the database again so rows added
        // or changed in the dialogs appear in the tables and in the tab counts.
        refreshTables();
    }

    /*
     * Choose an existing MediaCode and open the MediaView to edit its media.
     */
    @Action
    public void editMediaView() {
        // The chooser dialog reports the code the user picked through this object, using the same
        // convention as createNewMediaView: a non-null id after the dialog means a code was
        // chosen.
        Mediacodes mediaCodeObject = new Mediacodes();
        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        // A chooser dialog is used here instead of the generator, so this path edits media under
        // an existing code and does not create a new one.
        dialog = new GalviFenMediaCodeChooserView(mainFrame, mediaCodeObject);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);

        if (mediaCodeObject.getId() != null) {
            // Only open the view when the Mediacode dialog has set an id
            mainFrame = GalviFenApp.getApplication().getMainFrame();
            dialog = new GalviFenMediaView(mainFrame, mediaCodeObject);
            dialog.setLocationRelativeTo(mainFrame);
            GalviFenApp.getApplication().show(dialog);
        }

        // Refreshes every list even when the user cancelled the chooser. Any changes from the
        // media view then appear in all tabs.
        refreshTables();
    }

    /*
     * Show an About-Box
     */
    @Action
    public void showAboutBox() {
        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        // The main frame is passed as the owner so the About box opens over the main window and
        // can be centred on it.
        dialog = new galvifen.GalviFenAboutBox(mainFrame, true);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the Helpviewer and open the helpview for the main window
     */
    @Action
    public void showHelp() {
        HelpSet hs;
        HelpBroker hb;
        URL hsURL;

        // getResourcesDir gives the ResourceMap's resource path, so master.hs is looked up beside
        // the .properties files and loaded through the application's class loader.
        String helpHS = resourceMap.getResourcesDir() + "master.hs";

        // The class loader of the application class resolves the help set as a classpath resource,
        // which also works when the application runs from a jar.
        ClassLoader cl = GalviFenApp.getApplication().getClass().getClassLoader();

        try {
            // findHelpSet returns null when the file is absent, and the HelpSet constructor then
            // throws. Any failure here ends up in the catch block below.
            hsURL = HelpSet.findHelpSet(cl, helpHS);
            hs = new HelpSet(null, hsURL);
        } catch (Exception e) {
            // On failure the method only prints to standard output and returns, so the user sees
            // no help window and no error dialog.
            System.out.println("HelpSet " + e.getMessage());
            System.out.println("HelpSet " + helpHS + " not found");
            return;
        }

        // A new broker is created on every call, and its title, size and position are set fresh
        // each time before it is displayed.
        hs.setTitle("GalviFen Help");
        hb = hs.createHelpBroker();

        // Calculate the docking position for the frame
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // The centre position is computed from the broker's size after setSize is applied. For
        // example, a 1920 px wide screen and a broker 700 px wide gives x = (1920 - 700) / 2 =
        // 610.
        hb.setSize(new Dimension(700, 600));
        int x = ((int) screenSize.getWidth() - (int) hb.getSize().getWidth()) / 2;
        int y = ((int) screenSize.getHeight() - (int) hb.getSize().getHeight()) / 2;
        hb.setLocation(new Point(x, y));
        // Displays the help window at the size and centred position computed above.
        hb.setDisplayed(true);
    }

    /*
     * Show the details view for the selected audiobook entry in the table
     */
    @Action
    public void showAbkDetailsView() {
        // View index of the row selected in the audiobook table, usually set by the right-click
        // handler just before this menu item is clicked.
        int row = abkTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        // The popup handler selects the row under the cursor before the menu offers this action.
        row = abkTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Audiobooks abk = audiobooksList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        // The dialog receives the entity object itself and the shared EntityManager, so its
        // changes apply to the same managed instance that the table row shows.
        dialog = new GalviFenAbkDetailsView(mainFrame, abk, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected ebook entry in the table
     */
    @Action
    public void showEbkDetailsView() {
        // Same lookup as the audiobook version: the view row is converted to a model row, which is
        // used as an index into ebooksList.
        int row = ebkTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        // Needed whenever the table is sorted or filtered. For example, if a search hides the
        // first two ebooks, view row 0 is model row 2, and using 0 directly would open the wrong
        // ebook.
        row = ebkTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Ebooks ebk = ebooksList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenEbkDetailsView(mainFrame, ebk, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected movie entry in the table
     */
    @Action
    public void showMovDetailsView() {
        // With SINGLE_SELECTION, getSelectedRow is the only selected row, or -1 when there is
        // none.
        int row = movTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        // The model index is also the index into moviesList, because the JTableBinding builds
        // model rows from the list in order.
        row = movTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Movies mov = moviesList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenMovDetailsView(mainFrame, mov, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected music entry in the table
     */
    @Action
    public void showMusDetailsView() {
        // Music rows have five columns, but only the row index matters here: it selects the whole
        // Music entity passed to the dialog.
        int row = musTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        row = musTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Music mus = musicList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenMusDetailsView(mainFrame, mus, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected picture entry in the table
     */
    @Action
    public void showPicDetailsView() {
        // Picture rows contain a Date column. Sorting by that column changes the view order, which
        // the conversion below undoes.
        int row = picTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        row = picTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Pictures pic = picturesList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenPicDetailsView(mainFrame, pic, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected software entry in the table
     */
    @Action
    public void showSwDetailsView() {
        // Used by the popup item named swMenuItem; the naming differs from the other popup items,
        // but the flow is the same.
        int row = swTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        row = swTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Software sw = softwareList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenSwDetailsView(mainFrame, sw, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected video entry in the table
     */
    @Action
    public void showVidDetailsView() {
        // The video dialog is built the same way as the other details dialogs: main frame as
        // owner, the selected entity, and the shared EntityManager.
        int row = vidTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        row = vidTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Videos vid = videosList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenVidDetailsView(mainFrame, vid, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Show the details view for the selected backup entry in the table
     */
    @Action
    public void showBckDetailsView() {
        // Backups have their own tab, list and dialog, but they follow the same
        // selection-to-entity path as every other media type.
        int row = bckTable.getSelectedRow();
        // No row is selected when the popup opened off the rows
        if (row == -1) {
            return;
        }
        row = bckTable.convertRowIndexToModel(row);
        // Get the selected row as entityobject
        Backups bck = backupsList.get(row);

        JFrame mainFrame = GalviFenApp.getApplication().getMainFrame();
        dialog = new GalviFenBckDetailsView(mainFrame, bck, entityManager);
        dialog.setLocationRelativeTo(mainFrame);
        GalviFenApp.getApplication().show(dialog);
    }

    /*
     * Export the whole database to a set of CSV files. One file for each
     * media type. This method uses the class Csv and calls the exporter
     * function.
     */
    @Action
    public void exportCsv() {
        // Created for each export. The rows come from the extract helpers, which read the bound
        // lists and not the JTables. A search filter or a column sort therefore has no effect on
        // what is written.
        Csv csvObj = new Csv();

        // Create a directory chooser
        JFileChooser c = new JFileChooser();
        // Only a directory can be picked, because the file names are fixed below.
        c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // With the "All files" filter turned off, the chooser offers only its directory mode.
        c.setAcceptAllFileFilterUsed(false);
        c.setDialogTitle("Select directory for the CSV-Files...");

        // Cancelling or closing the chooser returns a value other than APPROVE_OPTION, and the
        // method then does nothing.
        int rVal = c.showDialog(GalviFenApp.getApplication().getMainFrame(), "Export");

        // Writes eight files with fixed names into the chosen directory. Files of the same name
        // already there are handed to generateCsvFile with the same paths.
        if (rVal == JFileChooser.APPROVE_OPTION) {
            // Get path and add filesystem dependant separator to path string
            String directory = c.getSelectedFile().toString() + File.separatorChar;

            // Start exporter
            csvObj.generateCsvFile(directory + "Audiobooks.csv", extractAbkList());
            // The files are written one after another with no rollback. If one export throws, the
            // files already written stay in the directory and the later ones are not written.
            csvObj.generateCsvFile(directory + "Ebooks.csv", extractEbkList());
            csvObj.generateCsvFile(directory + "Movies.csv", extractMovList());
            csvObj.generateCsvFile(directory + "Music.csv", extractMusList());
            csvObj.generateCsvFile(directory + "Software.csv", extractSwList());
            csvObj.generateCsvFile(directory + "Pictures.csv", extractPicList());
            csvObj.generateCsvFile(directory + "Videos.csv", extractVidList());
            csvObj.generateCsvFile(directory + "Backups.csv", extractBckList());
        }

    }

    /*
     * Create several tables (Audiobooks, Ebooks, ...) in database by importing
     * CSV files. One file for each table/media type.
     * This method uses the Csv-Class and invokes the parser function.
     * Existing media codes are deleted before importing.
     */
    @Action
    public void importCsv() {

        // Ask user if he really want to overwrite all.
        if (JOptionPane.showConfirmDialog(GalviFenApp.getApplication().getMainFrame(), resourceMap.getString("importCsvDialog.text")) == JOptionPane.YES_OPTION) {
            // Only a YES answer gets here. NO, CANCEL or closing the confirmation dialog leaves
            // the data as it is.
            Csv csvObj = new Csv();

            // Create a directory chooser using JFileChooser
            JFileChooser c = new JFileChooser();
            // Directory mode again: the file names to read are fixed, and importCsv expects the
            // same eight names that exportCsv writes.
            c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            c.setAcceptAllFileFilterUsed(false);
            c.setDialogTitle("Select location of CSV-Files...");

            // Cancelling here happens after the confirmation but before anything is deleted, so no
            // data is lost.
            int rVal = c.showDialog(GalviFenApp.getApplication().getMainFrame(), "Import");

            // When this branch runs, the selected folder name is joined with the platform
            // separator, so every file is looked up directly inside that folder.
            if (rVal == JFileChooser.APPROVE_OPTION) {
                // Get path and add filesystem dependant separator to path string
                String directory = c.getSelectedFile().toString() + File.separatorChar;

                // Delete all previous data from table
                Query q = entityManager.createNamedQuery("Mediacodes.findAll");
                // Loads every Mediacodes entity through the named query Mediacodes.findAll. Only
                // Mediacodes rows are removed directly here.
                List<Mediacodes> mcodes = q.getResultList();
                int i;
                for (i = 0; i < mcodes.size(); i++) {
                    // Called outside a transaction, so the removals are only queued in the
                    // persistence context. They reach the database when the transaction below
                    // commits.
                    entityManager.remove(mcodes.get(i));
                }

                try {
                    // The transaction is empty apart from the removals queued above, which the
                    // commit flushes to the database.
                    entityManager.getTransaction().begin();
                    // If the database refuses the deletes, the commit throws RollbackException and
                    // the old data stays. Other runtime exceptions are not caught here and leave
                    // the method.
                    entityManager.getTransaction().commit();
                } catch (RollbackException rex) {
                    // A rollback keeps the old data, so nothing is imported on top of it.
                    System.out.print("Rollbackexception: Error deleting Media");
                    // Printed without a newline and not shown in the GUI, so the user gets no
                    // visible sign that the import did not run.
                    return;
                }

                // Detaches every managed entity, including the removed codes and the rows the
                // tables still show. The parsers then start with an empty persistence context. The
                // tables keep showing stale objects until refreshTables reloads the lists.
                entityManager.clear();

                // Import CSV Files
                csvObj.parseAbk(directory + "Audiobooks.csv", entityManager);
                // Each parser is given a fixed file name and the shared EntityManager. They run in
                // this order (audiobooks, ebooks, movies, music, pictures, software, videos,
                // backups), one after another.
                csvObj.parseEbk(directory + "Ebooks.csv", entityManager);
                csvObj.parseMov(directory + "Movies.csv", entityManager);
                csvObj.parseMus(directory + "Music.csv", entityManager);
                csvObj.parsePic(directory + "Pictures.csv", entityManager);
                csvObj.parseSw(directory + "Software.csv", entityManager);
                csvObj.parseVid(directory + "Videos.csv", entityManager);
                csvObj.parseBck(directory + "Backups.csv", entityManager);

                // Finally refresh all tables
                refreshTables();
            }
        }
    }

    // ---------------------------------
    // Extraction helper function for CSV
    // ---------------------------------
    /*
     * Extract all rows from table Audiobooks as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractAbkList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Author [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Title [1][0] | Author [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Title [2][0] | Author [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[audiobooksList.size() + 1][4];

        // Row 0 holds the column headers. That is why the array has size + 1 rows: two audiobooks
        // give a 3 by 4 array whose rows 1 and 2 hold them.
        exportArray[0][0] = "Title";
        exportArray[0][1] = "Author";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            // Row i holds list element i - 1, because the header takes row 0. A null field stays
            // null in the array and is passed to generateCsvFile as it is.
            exportArray[i][0] = audiobooksList.get(i - 1).getTitle();
            exportArray[i][1] = audiobooksList.get(i - 1).getAuthor();
            exportArray[i][2] = audiobooksList.get(i - 1).getDescription();
            exportArray[i][3] = audiobooksList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Ebooks as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractEbkList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Author [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Title [1][0] | Author [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Title [2][0] | Author [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[ebooksList.size() + 1][4];

        exportArray[0][0] = "Title";
        exportArray[0][1] = "Author";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = ebooksList.get(i - 1).getTitle();
            exportArray[i][1] = ebooksList.get(i - 1).getAuthor();
            exportArray[i][2] = ebooksList.get(i - 1).getDescription();
            exportArray[i][3] = ebooksList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Movies as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractMovList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Description [0][1] | MediaCode [0][2]
        //          Data from table row 0
        //        Title [1][0] | Description [1][1] | MediaCode [1][2]
        //          Data from table row 1
        //        Title [2][0] | Description [2][1] | MediaCode [2][2]
        //          Data from table row 2 ...
        String[][] exportArray = new String[moviesList.size() + 1][3];

        // Movies have three columns, so each row here is three elements wide, not four.
        exportArray[0][0] = "Title";
        exportArray[0][1] = "Description";
        exportArray[0][2] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = moviesList.get(i - 1).getTitle();
            exportArray[i][1] = moviesList.get(i - 1).getDescription();
            exportArray[i][2] = moviesList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Music as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractMusList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Album [0][1] | Artist [0][2] | Description [0][3] | MediaCode [0][4]
        //          Data from table row 0
        //        Title [1][0] | Album [1][1] | Artist [1][2] | Description [1][3] | MediaCode [1][4]
        //          Data from table row 1
        //        Title [2][0] | Album [2][1] | Artist [2][2] | Description [2][3] | MediaCode [2][4]
        //          Data from table row 2 ...
        String[][] exportArray = new String[musicList.size() + 1][5];

        // Music is the widest export at five columns: title, album, artist, description and media
        // code.
        exportArray[0][0] = "Title";
        exportArray[0][1] = "Album";
        exportArray[0][2] = "Artist";
        exportArray[0][3] = "Description";
        exportArray[0][4] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = musicList.get(i - 1).getTitle();
            exportArray[i][1] = musicList.get(i - 1).getAlbum();
            exportArray[i][2] = musicList.get(i - 1).getArtist();
            exportArray[i][3] = musicList.get(i - 1).getDescription();
            exportArray[i][4] = musicList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Software as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractSwList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Brand [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Title [1][0] | Brand [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Title [2][0] | Brand [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[softwareList.size() + 1][4];

        // Same layout as the book exports, with the brand in column 1 instead of an author.
        exportArray[0][0] = "Title";
        exportArray[0][1] = "Brand";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = softwareList.get(i - 1).getTitle();
            exportArray[i][1] = softwareList.get(i - 1).getBrand();
            exportArray[i][2] = softwareList.get(i - 1).getDescription();
            exportArray[i][3] = softwareList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Pictures as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractPicList() {
        // 2D String array
        //          Destination relation:
        //        Event [0][0] | Date [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Event [1][0] | Date [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Event [2][0] | Date [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[picturesList.size() + 1][4];

        // Picture exports begin with the event, not a title, in column 0.
        exportArray[0][0] = "Event";
        exportArray[0][1] = "Date";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = picturesList.get(i - 1).getEvent();
            // A missing date is written as an empty string, not null. A present date is formatted
            // with the default locale's date format, so the same picture can export different date
            // text under different locales.
            exportArray[i][1] = picturesList.get(i - 1).getDate() != null ? DateFormat.getDateInstance().format(picturesList.get(i - 1).getDate()) : "";
            exportArray[i][2] = picturesList.get(i - 1).getDescription();
            exportArray[i][3] = picturesList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Videos as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractVidList() {
        // 2D String array
        //          Destination relation:
        //        Event [0][0] | Date [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Event [1][0] | Date [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Event [2][0] | Date [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[videosList.size() + 1][4];

        exportArray[0][0] = "Event";
        exportArray[0][1] = "Date";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = videosList.get(i - 1).getEvent();
            // Video dates get the same handling as picture dates: an empty string when null,
            // otherwise the default locale's date format.
            exportArray[i][1] = videosList.get(i - 1).getDate() != null ? DateFormat.getDateInstance().format(videosList.get(i - 1).getDate()) : "";
            exportArray[i][2] = videosList.get(i - 1).getDescription();
            exportArray[i][3] = videosList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Extract all rows from table Backups as a string array to prepare the
     * export stuff.
     *
     * @return 2D String array with all table cells
     * @see galvifen.Csv#generateCsvFile
     */
    private String[][] extractBckList() {
        // 2D String array
        //          Destination relation:
        //        Title [0][0] | Date [0][1] | Description [0][2] | MediaCode [0][3]
        //          Data from table row 0
        //        Title [1][0] | Date [1][1] | Description [1][2] | MediaCode [1][3]
        //          Data from table row 1
        //        Title [2][0] | Date [2][1] | Description [2][2] | MediaCode [2][3]
        //          Data from table row 2 ...
        String[][] exportArray = new String[backupsList.size() + 1][4];

        exportArray[0][0] = "Title";
        exportArray[0][1] = "Date";
        exportArray[0][2] = "Description";
        exportArray[0][3] = "MediaCode";

        // Copy all data from the table to string array
        for (int i = 1; i < exportArray.length; i++) {
            exportArray[i][0] = backupsList.get(i - 1).getTitle();
            // Backup dates also use the locale-dependent format, with an empty string for a
            // missing date.
            exportArray[i][1] = backupsList.get(i - 1).getDate() != null ? DateFormat.getDateInstance().format(backupsList.get(i - 1).getDate()) : "";
            exportArray[i][2] = backupsList.get(i - 1).getDescription();
            exportArray[i][3] = backupsList.get(i - 1).getMediaCode();
        }

        // Return 2D string array        
        return exportArray;
    }

    /*
     * Refresh all Entity-/ObservableLists by querying data from database.
     * Also refresh the RowCount in the table headers
     */
    private void refreshTables() {
        // For each of the nine queries, in turn: run it, reload each returned entity, then swap
        // the list contents. The raw Collection lets one variable hold each entity type.
        Collection data = audiobooksQuery.getResultList();
        // getResultList can return instances already held in the persistence context with their
        // old state. Refreshing makes the rows show what is now in the database.
        refreshEm(data);
        // Clearing and refilling the same list object, not assigning a new one, keeps the list the
        // JTableBinding was bound to, so its change events reach the table. A new list would leave
        // the table showing the old rows.
        audiobooksList.clear();
        audiobooksList.addAll(data);
        data = ebooksQuery.getResultList();
        refreshEm(data);
        ebooksList.clear();
        ebooksList.addAll(data);
        data = moviesQuery.getResultList();
        refreshEm(data);
        moviesList.clear();
        moviesList.addAll(data);
        data = softwareQuery.getResultList();
        refreshEm(data);
        softwareList.clear();
        softwareList.addAll(data);
        data = musicQuery.getResultList();
        refreshEm(data);
        musicList.clear();
        musicList.addAll(data);
        data = picturesQuery.getResultList();
        refreshEm(data);
        picturesList.clear();
        picturesList.addAll(data);
        data = videosQuery.getResultList();
        refreshEm(data);
        videosList.clear();
        videosList.addAll(data);
        data = backupsQuery.getResultList();
        refreshEm(data);
        backupsList.clear();
        backupsList.addAll(data);
        // Mediacodes are reloaded as well, although no table here displays them.
        data = mediacodesQuery.getResultList();
        refreshEm(data);
        mediacodesList.clear();
        mediacodesList.addAll(data);

        // Refresh tabheaders
        refreshTableRowCounts();
    }

    /*
     * Reload the given entities from the database
     */
    private void refreshEm(Collection c) {
        // Calls EntityManager.refresh on every element. An element that is not a managed entity
        // makes refresh throw, and the remaining elements are then skipped.
        for (Object entity : c) {
            entityManager.refresh(entity);
        }
    }

    // -----------------------------
    // netbeans IDE generated stuff
    // -----------------------------
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The bindings created below are added to this group. The constructor later makes every
        // cell read-only through it.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        mainPanel = new javax.swing.JPanel();
        jTabbedPane = new javax.swing.JTabbedPane();
        abkScrollPane = new javax.swing.JScrollPane();
        abkTable = new javax.swing.JTable();
        ebkScrollPane = new javax.swing.JScrollPane();
        ebkTable = new javax.swing.JTable();
        movScrollPane = new javax.swing.JScrollPane();
        movTable = new javax.swing.JTable();
        musScrollPane = new javax.swing.JScrollPane();
        musTable = new javax.swing.JTable();
        picScrollPane = new javax.swing.JScrollPane();
        picTable = new javax.swing.JTable();
        swScrollPane = new javax.swing.JScrollPane();
        swTable = new javax.swing.JTable();
        vidScrollPane = new javax.swing.JScrollPane();
        vidTable = new javax.swing.JTable();
        bckScrollPane = new javax.swing.JScrollPane();
        bckTable = new javax.swing.JTable();
        jSeparator3 = new javax.swing.JSeparator();
        statusPanel = new javax.swing.JPanel();
        javax.swing.JSeparator statusPanelSeparator = new javax.swing.JSeparator();
        statusMessageLabel = new javax.swing.JLabel();
        statusAnimationLabel = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getResourceMap(GalviFenMainView.class);
        // Beans.isDesignTime is true only inside a GUI builder, so at runtime the EntityManager is
        // always created. The persistence unit name comes from the resource key
        // entityManager.persistenceUnit. If that unit cannot be opened, construction of the window
        // fails here.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory(resourceMap.getString("entityManager.persistenceUnit")).createEntityManager();
        // Each query is created once and kept in a field so that refreshTables can run it again
        // later.
        audiobooksQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT a FROM Audiobooks a");
        // Wrapping the query result with ObservableCollections.observableList lets the
        // JTableBinding see later clear and addAll calls. At design time an empty list is used
        // instead, so the builder can draw the table without a database.
        audiobooksList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(audiobooksQuery
    .getResultList());
    ebooksQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Ebooks e")
    ;
    ebooksList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(ebooksQuery
    .getResultList());
    moviesQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT m FROM Movies m")
    ;
    moviesList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(moviesQuery
    .getResultList());
    musicQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT m FROM Music m")
    ;
    musicList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(musicQuery
    .getResultList());
    softwareQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Software s")
    ;
    softwareList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(softwareQuery
    .getResultList());
    picturesQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Pictures p")
    ;
    picturesList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(picturesQuery
    .getResultList());
    videosQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT v FROM Videos v")
    ;
    videosList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(videosQuery
    .getResultList());
    backupsQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT b FROM Backups b")
    ;
    backupsList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(backupsQuery
    .getResultList());
    mediacodesQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT m FROM Mediacodes m")
    ;
    // This result is kept as it comes from the query and is not wrapped as observable, because no
    // binding here uses it.
    mediacodesList = java
        .beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : mediacodesQuery.getResultList();
    abkPopupMenu =
        new javax.swing.JPopupMenu();
    abkDetailsMenuItem =
        new javax.swing.JMenuItem();
    ebkPopupMenu =
        new javax.swing.JPopupMenu();
    ebkDetailsMenuItem =
        new javax.swing.JMenuItem();
    movPopupMenu =
        new javax.swing.JPopupMenu();
    movDetailsMenuItem =
        new javax.swing.JMenuItem();
    musPopupMenu =
        new javax.swing.JPopupMenu();
    musDetailsMenuItem =
        new javax.swing.JMenuItem();
    picPopupMenu =
        new javax.swing.JPopupMenu();
    picDetailsMenuItem =
        new javax.swing.JMenuItem();
    swPopupMenu =
        new javax.swing.JPopupMenu();
    swMenuItem =
        new javax.swing.JMenuItem();
    vidPopupMenu =
        new javax.swing.JPopupMenu();
    vidDetailsMenuItem =
        new javax.swing.JMenuItem();
    bckPopupMenu =
        new javax.swing.JPopupMenu();
    bckDetailsMenuItem =
        new javax.swing.JMenuItem();
    menuBar =
        new javax.swing.JMenuBar();
    jMenu1 =
        new javax.swing.JMenu();
    jMenuItem1 =
        new javax.swing.JMenuItem();
    jMenuItem2 =
        new javax.swing.JMenuItem();
    jSeparator2 =
        new javax.swing.JSeparator();
    jMenuItem3 =
        new javax.swing.JMenuItem();
    jMenuItem4 =
        new javax.swing.JMenuItem();
    jSeparator4 =
        new javax.swing.JSeparator();
    jMenuItem5 =
        new javax.swing.JMenuItem();
    helpMenu =
        new javax.swing.JMenu();
    tutorialItem =
        new javax.swing.JMenuItem();
    jSeparator1 =
        new javax.swing.JSeparator();
    aboutItem =
        new javax.swing.JMenuItem();
    jToolBar1 =
        new javax.swing.JToolBar();
    jButton1 =
        new javax.swing.JButton();
    jButton2 =
        new javax.swing.JButton();
    jSeparator5 =
        new javax.swing.JToolBar.Separator();
    jPanel1 =
        new javax.swing.JPanel();
    jLabel3 =
        new javax.swing.JLabel();
    searchTextField =
        new javax.swing.JTextField();

    mainPanel.setName("mainPanel")
    ;

    jTabbedPane.setName("jTabbedPane");

    abkScrollPane.setName("abkScrollPane");

    // This auto-created sorter gives header-click sorting until the first search, when find()
    // replaces it with abkSorter.
    abkTable.setAutoCreateRowSorter(true);
    abkTable.setName("abkTable");
    // Single selection guarantees that getSelectedRow identifies the one row the details action
    // acts on.
    abkTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    abkTable.setShowHorizontalLines(false);
    abkTable.setShowVerticalLines(false);

    // READ_WRITE is declared, but the constructor later makes every cell non-editable, so in
    // practice data flows only from the list to the table.
    org.jdesktop.swingbinding.JTableBinding jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, audiobooksList, abkTable);
    org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    // Declaring String as the column class makes the table sort and render these cells as text.
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${author}"));
    columnBinding
        .setColumnName("Author");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    // Added to the group the constructor walks over; every table binding must be added here to
    // become read-only.
    bindingGroup.addBinding(jTableBinding);

    // Binding now populates the table from audiobooksList, one row per list element in list order.
    jTableBinding.bind();
    // The listener catches both press and release because isPopupTrigger is true on press on some
    // platforms and on release on others.
    abkTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            abkTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            abkTablePopupHandler(evt);
        }
    }
        );
    abkScrollPane.setViewportView(abkTable);

    // The add order of the tabs fixes the indices used by refreshTableRowCounts; audiobooks come
    // first, at index 0.
    jTabbedPane.addTab(resourceMap.getString("abkScrollPane.TabConstraints.tabTitle"), abkScrollPane);

    ebkScrollPane.setName("ebkScrollPane");

    ebkTable.setAutoCreateRowSorter(true);
    ebkTable.setName("ebkTable");
    ebkTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    ebkTable.setShowHorizontalLines(false);
    ebkTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ebooksList, ebkTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${author}"));
    columnBinding
        .setColumnName("Author");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    ebkTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            ebkTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            ebkTablePopupHandler(evt);
        }
    }
        );
    ebkScrollPane.setViewportView(ebkTable);

    jTabbedPane.addTab(resourceMap.getString("ebkScrollPane.TabConstraints.tabTitle"), ebkScrollPane);

    movScrollPane.setName("movScrollPane");

    // Each table repeats the audiobook setup: auto row sorter, single selection, no grid lines, a
    // binding on its own list and a popup handler.
    movTable.setAutoCreateRowSorter(true);
    movTable.setName("movTable");
    movTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    movTable.setShowHorizontalLines(false);
    movTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, moviesList, movTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    movTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            movTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            movTablePopupHandler(evt);
        }
    }
        );
    movScrollPane.setViewportView(movTable);

    jTabbedPane.addTab(resourceMap.getString("movScrollPane.TabConstraints.tabTitle"), movScrollPane);

    musScrollPane.setName("musScrollPane");

    musTable.setAutoCreateRowSorter(true);
    musTable.setName("musTable");
    musTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    musTable.setShowHorizontalLines(false);
    musTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, musicList, musTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${album}"));
    columnBinding
        .setColumnName("Album");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${artist}"));
    columnBinding
        .setColumnName("Artist");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    musTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            musTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            musTablePopupHandler(evt);
        }
    }
        );
    musScrollPane.setViewportView(musTable);

    jTabbedPane.addTab(resourceMap.getString("musScrollPane.TabConstraints.tabTitle"), musScrollPane);

    picScrollPane.setName("picScrollPane");

    picTable.setAutoCreateRowSorter(true);
    picTable.setName("picTable");
    picTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    picTable.setShowHorizontalLines(false);
    picTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, picturesList, picTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${event}"));
    columnBinding
        .setColumnName("Event");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
    columnBinding
        .setColumnName("Date");
    // Declaring Date here lets the table sort and display real dates. It also sends these cells
    // into the Date branch of the search filter.
    columnBinding
        .setColumnClass(java.util.Date.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    picTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            picTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            picTablePopupHandler(evt);
        }
    }
        );
    picScrollPane.setViewportView(picTable);

    jTabbedPane.addTab(resourceMap.getString("picScrollPane.TabConstraints.tabTitle"), picScrollPane);

    swScrollPane.setName("swScrollPane");

    swTable.setAutoCreateRowSorter(true);
    swTable.setName("swTable");
    swTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    swTable.setShowHorizontalLines(false);
    swTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, softwareList, swTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${brand}"));
    columnBinding
        .setColumnName("Brand");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    swTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            swTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            swTablePopupHandler(evt);
        }
    }
        );
    swScrollPane.setViewportView(swTable);

    jTabbedPane.addTab(resourceMap.getString("swScrollPane.TabConstraints.tabTitle"), swScrollPane);

    vidScrollPane.setName("vidScrollPane");

    vidTable.setAutoCreateRowSorter(true);
    vidTable.setName("vidTable");
    vidTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    vidTable.setShowHorizontalLines(false);
    vidTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, videosList, vidTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${event}"));
    columnBinding
        .setColumnName("Event");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
    columnBinding
        .setColumnName("Date");
    columnBinding
        .setColumnClass(java.util.Date.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    vidTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            vidTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            vidTablePopupHandler(evt);
        }
    }
        );
    vidScrollPane.setViewportView(vidTable);

    jTabbedPane.addTab(resourceMap.getString("vidScrollPane.TabConstraints.tabTitle"), vidScrollPane);

    bckScrollPane.setName("bckScrollPane");

    bckTable.setAutoCreateRowSorter(true);
    bckTable.setName("bckTable");
    bckTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    bckTable.setShowHorizontalLines(false);
    bckTable.setShowVerticalLines(false);

    jTableBinding =
        org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, backupsList, bckTable);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
    columnBinding
        .setColumnName("Title");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
    columnBinding
        .setColumnName("Date");
    columnBinding
        .setColumnClass(java.util.Date.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
    columnBinding
        .setColumnName("Description");
    columnBinding
        .setColumnClass(String.class);
    columnBinding =
        jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mediaCode}"));
    columnBinding
        .setColumnName("Media Code");
    columnBinding
        .setColumnClass(String.class);
    bindingGroup.addBinding(jTableBinding);

    jTableBinding.bind();
    bckTable.addMouseListener(
        new java.awt.event.MouseAdapter() {

        public void mousePressed(java.awt.event
                .MouseEvent evt) {
            bckTablePopupHandler(evt);
        }

        public void mouseReleased(java.awt.event
                .MouseEvent evt) {
            bckTablePopupHandler(evt);
        }
    }
        );
    bckScrollPane.setViewportView(bckTable);

    jTabbedPane.addTab(resourceMap.getString("bckScrollPane.TabConstraints.tabTitle"), bckScrollPane);

    jSeparator3.setName("jSeparator3");

    javax.swing.GroupLayout mainPanelLayout = new javax.swing.GroupLayout(mainPanel);
    mainPanel.setLayout(mainPanelLayout);
    // The numbers are preferred sizes from the layout; Short.MAX_VALUE lets the tab pane and
    // separator grow with the window.
    mainPanelLayout.setHorizontalGroup(
        mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(jSeparator3, javax.swing.GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
        .addComponent(jTabbedPane, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
    );
    mainPanelLayout.setVerticalGroup(
        mainPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(mainPanelLayout.createSequentialGroup()
        .addComponent(jSeparator3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 573, Short.MAX_VALUE))
    );

    statusPanel.setName("statusPanel");

    statusPanelSeparator.setName("statusPanelSeparator");

    statusMessageLabel.setName("statusMessageLabel");

    statusAnimationLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    statusAnimationLabel.setName("statusAnimationLabel");

    jLabel2.setFont(resourceMap.getFont("jLabel2.font")
    );
    jLabel2.setText(resourceMap.getString("jLabel2.text"))
    ;
    jLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
    jLabel2.setName("jLabel2");

    javax.swing.GroupLayout statusPanelLayout = new javax.swing.GroupLayout(statusPanel);
    statusPanel.setLayout(statusPanelLayout);
    statusPanelLayout.setHorizontalGroup(
        statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(statusPanelSeparator, javax.swing.GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE)
        .addGroup(statusPanelLayout.createSequentialGroup()
        .addGap(64, 64, 64)
        .addComponent(statusMessageLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 587, Short.MAX_VALUE)
        .addComponent(statusAnimationLabel)
        .addContainerGap())
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, statusPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 641, Short.MAX_VALUE)
        .addContainerGap())
    );
    statusPanelLayout.setVerticalGroup(
        statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(statusPanelLayout.createSequentialGroup()
        .addComponent(statusPanelSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, 2, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, 13, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(statusPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(statusMessageLabel)
        .addComponent(statusAnimationLabel)))
    );

    abkPopupMenu.setName("abkPopupMenu");

    // The action map turns @Action method names into Swing Actions for this view, so each string
    // passed to get must match a method name exactly. An unknown name returns null, and the
    // control then has no action.
    org.jdesktop.application.ApplicationActionMap actionMap =
        org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getActionMap(GalviFenMainView.class, this);
    abkDetailsMenuItem.setAction(actionMap
        .get("showAbkDetailsView"));
    // The text is set after setAction, so the resource string replaces the text the action
    // supplied.
    abkDetailsMenuItem.setText(resourceMap.getString("abkDetailsMenuItem.text"))
    ;
    abkDetailsMenuItem.setName("abkDetailsMenuItem");
    abkPopupMenu.add(abkDetailsMenuItem);

    ebkPopupMenu.setName("ebkPopupMenu");

    ebkDetailsMenuItem.setAction(actionMap.get("showEbkDetailsView")
    );
    ebkDetailsMenuItem.setText(resourceMap.getString("ebkDetailsMenuItem.text"))
    ;
    ebkDetailsMenuItem.setName("ebkDetailsMenuItem");
    ebkPopupMenu.add(ebkDetailsMenuItem);

    movPopupMenu.setName("movPopupMenu");

    movDetailsMenuItem.setAction(actionMap.get("showMovDetailsView")
    );
    movDetailsMenuItem.setText(resourceMap.getString("movDetailsMenuItem.text"))
    ;
    movDetailsMenuItem.setName("movDetailsMenuItem");
    movPopupMenu.add(movDetailsMenuItem);

    musPopupMenu.setName("musPopupMenu");

    musDetailsMenuItem.setAction(actionMap.get("showMusDetailsView")
    );
    musDetailsMenuItem.setText(resourceMap.getString("musDetailsMenuItem.text"))
    ;
    musDetailsMenuItem.setName("musDetailsMenuItem");
    musPopupMenu.add(musDetailsMenuItem);

    picPopupMenu.setName("picPopupMenu");

    picDetailsMenuItem.setAction(actionMap.get("showPicDetailsView")
    );
    picDetailsMenuItem.setText(resourceMap.getString("picDetailsMenuItem.text"))
    ;
    picDetailsMenuItem.setName("picDetailsMenuItem");
    picPopupMenu.add(picDetailsMenuItem);

    swPopupMenu.setName("swPopupMenu");

    swMenuItem.setAction(actionMap.get("showSwDetailsView")
    );
    swMenuItem.setText(resourceMap.getString("swMenuItem.text"))
    ;
    swMenuItem.setName("swMenuItem");
    swPopupMenu.add(swMenuItem);

    vidPopupMenu.setName("vidPopupMenu");

    vidDetailsMenuItem.setAction(actionMap.get("showVidDetailsView")
    );
    vidDetailsMenuItem.setText(resourceMap.getString("vidDetailsMenuItem.text"))
    ;
    vidDetailsMenuItem.setName("vidDetailsMenuItem");
    vidPopupMenu.add(vidDetailsMenuItem);

    bckPopupMenu.setName("bckPopupMenu");

    bckDetailsMenuItem.setAction(actionMap.get("showBckDetailsView")
    );
    bckDetailsMenuItem.setText(resourceMap.getString("bckDetailsMenuItem.text"))
    ;
    bckDetailsMenuItem.setName("bckDetailsMenuItem");
    bckPopupMenu.add(bckDetailsMenuItem);

    menuBar.setName("menuBar");

    jMenu1.setText(resourceMap.getString("jMenu1.text"))
    ;
    jMenu1.setName("jMenu1");

    // The menu item and the toolbar button jButton1 share this one action, so both run
    // createNewMediaView.
    jMenuItem1.setAction(actionMap.get("createNewMediaView")
    );
    jMenuItem1.setIcon(resourceMap.getIcon("jMenuItem1.icon"));
    jMenuItem1.setText(resourceMap.getString("jMenuItem1.text"))
    ;
    jMenuItem1.setName("jMenuItem1");
    jMenu1.add(jMenuItem1);

    jMenuItem2.setAction(actionMap.get("editMediaView")
    );
    jMenuItem2.setIcon(resourceMap.getIcon("jMenuItem2.icon"));
    jMenuItem2.setText(resourceMap.getString("jMenuItem2.text"))
    ;
    jMenuItem2.setName("jMenuItem2");
    jMenu1.add(jMenuItem2);

    jSeparator2.setName("jSeparator2");
    jMenu1.add(jSeparator2);

    jMenuItem3.setAction(actionMap.get("exportCsv")
    );
    jMenuItem3.setText(resourceMap.getString("jMenuItem3.text"))
    ;
    jMenuItem3.setName("jMenuItem3");
    jMenu1.add(jMenuItem3);

    jMenuItem4.setAction(actionMap.get("importCsv")
    );
    jMenuItem4.setText(resourceMap.getString("jMenuItem4.text"))
    ;
    jMenuItem4.setName("jMenuItem4");
    jMenu1.add(jMenuItem4);

    jSeparator4.setName("jSeparator4");
    jMenu1.add(jSeparator4);

    // quit is not defined in this class; the action map supplies the Application framework's own
    // quit action under this name.
    jMenuItem5.setAction(actionMap.get("quit")
    );
    jMenuItem5.setText(resourceMap.getString("jMenuItem5.text"))
    ;
    jMenuItem5.setName("jMenuItem5");
    jMenu1.add(jMenuItem5);

    menuBar.add(jMenu1);

    helpMenu.setText(resourceMap.getString("helpMenu.text"))
    ;
    helpMenu.setName("helpMenu");

    tutorialItem.setAction(actionMap.get("showHelp")
    );
    tutorialItem.setText(resourceMap.getString("tutorialItem.text"))
    ;
    tutorialItem.setName("tutorialItem");
    helpMenu.add(tutorialItem);

    jSeparator1.setName("jSeparator1");
    helpMenu.add(jSeparator1);

    aboutItem.setAction(actionMap.get("showAboutBox")
    );
    aboutItem.setText(resourceMap.getString("aboutItem.text"))
    ;
    aboutItem.setName("aboutItem");
    helpMenu.add(aboutItem);

    menuBar.add(helpMenu);

    // A non-floatable toolbar stays docked, so its width follows the frame and the resize handler
    // can size the spacer from it.
    jToolBar1.setFloatable(false);
    jToolBar1.setName("jToolBar1");
    // Every toolbar resize recomputes the spacer width, so the search panel stays at the right
    // edge.
    jToolBar1.addComponentListener(
        new java.awt.event.ComponentAdapter() {

        public void componentResized(java.awt.event
                .ComponentEvent evt) {
            jToolBar1ComponentResized(evt);
        }
    }
        );
    // A second control for createNewMediaView, with its own icon and tooltip from the resources.
    jButton1.setAction(actionMap.get("createNewMediaView")
    );
    jButton1.setIcon(resourceMap.getIcon("jButton1.icon"));
    jButton1.setText(resourceMap.getString("jButton1.text"))
    ;
    jButton1.setToolTipText(resourceMap.getString("jButton1.toolTipText"))
    ;
    // Non-focusable toolbar buttons leave keyboard focus where it was, for example in the search
    // field.
    jButton1.setFocusable(false);
    jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton1.setName("jButton1");
    jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jToolBar1.add(jButton1);

    jButton2.setAction(actionMap.get("editMediaView")
    );
    jButton2.setIcon(resourceMap.getIcon("jButton2.icon"));
    jButton2.setText(resourceMap.getString("jButton2.text"))
    ;
    jButton2.setToolTipText(resourceMap.getString("jButton2.toolTipText"))
    ;
    jButton2.setFocusable(false);
    jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
    jButton2.setName("jButton2");
    jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
    jToolBar1.add(jButton2);

    // Vertical orientation; only its separator size is changed later to stretch it across the
    // toolbar.
    jSeparator5.setOrientation(javax.swing.SwingConstants.VERTICAL);
    jSeparator5.setName("jSeparator5");
    jToolBar1.add(jSeparator5);

    // Equal minimum and maximum sizes fix the search panel at 149 by 21. Its width is taken off
    // the toolbar width when the spacer is sized.
    jPanel1.setMaximumSize(new java.awt.Dimension(149, 21));
    jPanel1.setMinimumSize(new java.awt.Dimension(149, 21));
    jPanel1.setName("jPanel1");

    jLabel3.setFont(resourceMap.getFont("jLabel3.font")
    );
    jLabel3.setText(resourceMap.getString("jLabel3.text"))
    ;
    jLabel3.setName("jLabel3");

    // Four columns is only the field's preferred width; the layout may stretch it inside the
    // fixed-size panel.
    searchTextField.setColumns(4);
    searchTextField.setFont(resourceMap.getFont("searchTextField.font")
    );
    searchTextField.setText(resourceMap.getString("searchTextField.text"))
    ;
    searchTextField.setName("searchTextField");
    // keyReleased fires after the key has updated the text, so the handler reads the field's new
    // content.
    searchTextField.addKeyListener(
        new java.awt.event.KeyAdapter() {

        public void keyReleased(java.awt.event
                .KeyEvent evt) {
            searchKeyReleasedHandler(evt);
        }
    }
        );
    javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
        jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel1Layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jLabel3)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(searchTextField, javax.swing.GroupLayout.DEFAULT_SIZE, 99, Short.MAX_VALUE)
        .addContainerGap())
    );
    jPanel1Layout.setVerticalGroup(
        jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(jPanel1Layout.createSequentialGroup()
        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
        .addComponent(searchTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addComponent(jLabel3))
        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    )
    ;

    // Added after the stretched separator, so the panel is pushed to the right end of the toolbar.
    jToolBar1.add(jPanel1);

    // Registers the main panel, menu bar, status bar and toolbar with the FrameView, which places
    // them in the application frame.
    setComponent(mainPanel);
    setMenuBar(menuBar);
    setStatusBar(statusPanel);
    setToolBar(jToolBar1);
    // Binds the group as a whole once everything is built; the constructor later reads getBindings
    // from this group.
    bindingGroup.bind();

}// </editor-fold>

    /**
     * Opens the audiobook popup menu only for the platform's popup gesture. Ordinary left clicks
     * fall through and keep normal selection.
     */
    private void abkTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            // rowAtPoint gives a view index, or -1 when the click is below the last row.
            int rowNumber = abkTable.rowAtPoint(p);
            ListSelectionModel model = abkTable.getSelectionModel();
            // Selecting the clicked row first means showAbkDetailsView, reached from the menu,
            // reads the row under the cursor and not an earlier selection.
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the abkTable
            abkPopupMenu.show(abkTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Same as the audiobook handler, using the ebook table and its popup menu.
     */
    private void ebkTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            // The point is in table coordinates, so rowAtPoint and the popup position both use the
            // same origin.
            int rowNumber = ebkTable.rowAtPoint(p);
            ListSelectionModel model = ebkTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the ebkTable
            ebkPopupMenu.show(ebkTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the movie popup menu after moving the selection to the clicked row.
     */
    private void movTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = movTable.rowAtPoint(p);
            ListSelectionModel model = movTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the movTable
            movPopupMenu.show(movTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the music popup menu after moving the selection to the clicked row.
     */
    private void musTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = musTable.rowAtPoint(p);
            ListSelectionModel model = musTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the musTable
            musPopupMenu.show(musTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the picture popup menu after moving the selection to the clicked row.
     */
    private void picTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = picTable.rowAtPoint(p);
            ListSelectionModel model = picTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the picTable
            picPopupMenu.show(picTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the software popup menu, whose single item is swMenuItem.
     */
    private void swTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = swTable.rowAtPoint(p);
            ListSelectionModel model = swTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the swTable
            swPopupMenu.show(swTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the video popup menu after moving the selection to the clicked row.
     */
    private void vidTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = vidTable.rowAtPoint(p);
            ListSelectionModel model = vidTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the vidTable
            vidPopupMenu.show(vidTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Opens the backup popup menu after moving the selection to the clicked row.
     */
    private void bckTablePopupHandler(MouseEvent evt) {
        if (evt.isPopupTrigger()) {
            Point p = evt.getPoint();
            int rowNumber = bckTable.rowAtPoint(p);
            ListSelectionModel model = bckTable.getSelectionModel();
            model.setSelectionInterval(rowNumber, rowNumber);

            // Show popupmenu of the bckTable
            bckPopupMenu.show(bckTable, evt.getX(), evt.getY());
        }
    }

    /**
     * Runs after every key release in the search field, including arrow and modifier keys. Any
     * non-empty text therefore filters all tables again.
     */
    private void searchKeyReleasedHandler(KeyEvent evt) {
        // Empty text removes the filter from each of the eight sorters, which shows all rows
        // again, and then restores the full counts in the tab titles.
        if (searchTextField.getText().isEmpty()) {
            // Remove the row filter
            abkSorter.setRowFilter(null);
            ebkSorter.setRowFilter(null);
            movSorter.setRowFilter(null);
            musSorter.setRowFilter(null);
            swSorter.setRowFilter(null);
            picSorter.setRowFilter(null);
            vidSorter.setRowFilter(null);
            bckSorter.setRowFilter(null);

            // Reset the tabheaders
            refreshTableRowCounts();
        } else {
            // Perform action
            find();

            if (abkSorter.getViewRowCount() == 0) {
            }

        }
    }

    /**
     * The spacer width is the toolbar width minus the search panel and the two buttons. For
     * example, 661 - 149 - 60 - 60 = 392 px. A toolbar too narrow for the three controls gives a
     * negative value, which is clamped to 0.
     */
    private void jToolBar1ComponentResized(java.awt.event.ComponentEvent evt) {
        // Calculate the new size of the separator

        int sepWidth = jToolBar1.getWidth() - jPanel1.getWidth() - jButton1.getWidth() - jButton2.getWidth();

        // Create a tweak for very small window size
        if (sepWidth > 0) {
            jSeparator5.setSeparatorSize(new Dimension(sepWidth, 0));
        } else {
            jSeparator5.setSeparatorSize(new Dimension(0, 0));
        }
        // Revalidating the frame lays the toolbar out again with the new separator size.
        getFrame().validate();
    }
}
