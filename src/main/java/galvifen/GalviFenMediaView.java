/*
 * Modal dialog that edits the media filed under one media code. It opens its own EntityManager on
 * the program's persistence unit and looks up the stored code with the passed object's id, so the
 * code and its items are managed by that EntityManager. Each tab binds a table to one of the code's
 * item lists, wrapped as an observable list, so adding or removing through that list updates the
 * table and the code together, and cell edits write straight into the items. Nothing reaches the
 * database until save commits; cascade and orphan removal on Mediacodes then store new items and
 * delete removed ones. close drops whatever was not saved. The buttons reach the actions through
 * the framework's action map, keyed by method name.
 */
package galvifen;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.RollbackException;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.application.Action;

/**
 * Dialog to add, edit, import and delete the media of one media code
 * (Partially hand-coded [all actions...])
 */
public class GalviFenMediaView extends javax.swing.JDialog {

    /**
     * Own EntityManager of this dialog; it manages the code and its items until close.
     */
    private EntityManager em;
    /**
     * The stored media code, managed by em; not the caller's object, which only carries the id.
     */
    private Mediacodes mediacode;

    public GalviFenMediaView(java.awt.Frame parent, Mediacodes mediaCodeObject) { //Extra parameter: The Mediacodes Object

        // Modal, so show returns only after close and the caller then reloads its tables.
        super(parent, true);

        // The persistence unit name is the main view's resource, as it uses for its own manager.
        org.jdesktop.application.ResourceMap mainMap = org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getResourceMap(GalviFenMainView.class);
        em = Persistence.createEntityManagerFactory(mainMap.getString("entityManager.persistenceUnit")).createEntityManager();
        // Must run before initComponents, which binds the tables to this code's lists.
        mediacode = em.find(Mediacodes.class, mediaCodeObject.getId());

        initComponents();

        // The title resource holds a %s for the code's text.
        setTitle(org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getResourceMap(GalviFenMediaView.class).getString("title", mediacode.getCode())); // NOI18N

        // JTable has no editor of its own for Date cells
        picTable.setDefaultEditor(Date.class, new DateCellEditor());
        vidTable.setDefaultEditor(Date.class, new DateCellEditor());
        bckTable.setDefaultEditor(Date.class, new DateCellEditor());
    }

    /**
     * Action if "New" is clicked: add an empty item of the shown tab's kind to the code
     */
    @Action
    public void newItem() {

        CollectionTypesEntity item;

        // Tab indices follow the order in which initComponents adds the tabs, the main window's.
        switch (jTabbedPane.getSelectedIndex()) {
            case 0: item = new Audiobooks(); break;
            case 1: item = new Ebooks(); break;
            case 2: item = new Movies(); break;
            case 3: item = new Music(); break;
            case 4: item = new Pictures(); break;
            case 5: item = new Software(); break;
            case 6: item = new Videos(); break;
            default: item = new Backups();
        }

        addItem(item);
    }

    /**
     * Action if "Delete" is clicked: remove the selected item of the shown tab from the code
     */
    @Action
    public void deleteItem() {

        JTable table = selectedTable();
        int row = table.getSelectedRow();

        // -1 means no row is selected.
        if (row != -1) {
            stopEditing();
            // The selected row is a view index; sorting reorders the view, the list is in model
            // order.
            selectedList().remove(table.convertRowIndexToModel(row));
        }
    }

    /**
     * Action if "Import" is clicked: add the items found in a chosen folder tree to the code.
     * Only Audiobooks, E-Books and Music can be imported; on other tabs it does nothing.
     */
    @Action
    public void importItems() {

        CollectionImporter importer = new CollectionImporter(this);
        List<? extends CollectionTypesEntity> items = null;

        switch (jTabbedPane.getSelectedIndex()) {
            case 0: items = importer.importAbk(); break;
            case 1: items = importer.importEbk(); break;
            case 3: items = importer.importMus(); break;
        }

        // null means the folder chooser was cancelled.
        if (items != null) {
            for (CollectionTypesEntity item : items) {
                addItem(item);
            }
        }
    }

    /**
     * Action if "Save" is clicked: write the code with all its items to the database
     */
    @Action
    public void save() {

        // A cell still being edited has not written its value into the item yet.
        stopEditing();

        try {
            // The code is managed, so the commit alone writes edited items, persists new ones
            // and deletes removed ones.
            em.getTransaction().begin();
            em.getTransaction().commit();
        }
        catch(RollbackException rex){
            System.out.print("Rollbackexception: Error saving Media");} //Rollback.. TODO: Exception message
    }

    /**
     * Bound to the Close button and the window frame's close; it discards what was not saved.
     */
    @Action
    public void close() {

        dispose();
        em.close();
    }

    /**
     * Files the item under the code and adds it to the shown tab's list, which updates the table.
     */
    @SuppressWarnings("unchecked")
    private void addItem(CollectionTypesEntity item) {

        item.setMediaCodeObject(mediacode);
        selectedList().add(item);
    }

    /**
     * The list bound to the shown tab's table.
     */
    @SuppressWarnings("rawtypes")
    private List selectedList() {

        List[] lists = {audiobooksList, ebooksList, moviesList, musicList, picturesList, softwareList, videosList, backupsList};
        return lists[jTabbedPane.getSelectedIndex()];
    }

    private JTable selectedTable() {

        return (JTable) ((JScrollPane) jTabbedPane.getSelectedComponent()).getViewport().getView();
    }

    /**
     * Ends cell editing on every tab, since an edit left open on a hidden tab is still pending.
     */
    private void stopEditing() {

        for (java.awt.Component tab : jTabbedPane.getComponents()) {
            JTable table = (JTable) ((JScrollPane) tab).getViewport().getView();
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
        }
    }

    /**
     * Text editor for Date cells in the default locale's date format, the one the table shows;
     * an empty text clears the date, and a text that does not parse keeps the editor open.
     */
    private static class DateCellEditor extends javax.swing.DefaultCellEditor {

        private DateFormat format = DateFormat.getDateInstance();
        private Date date;

        DateCellEditor() {
            super(new javax.swing.JTextField());
        }

        @Override
        public java.awt.Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            return super.getTableCellEditorComponent(table, value == null ? "" : format.format((Date) value), isSelected, row, column);
        }

        @Override
        public boolean stopCellEditing() {
            String text = ((javax.swing.JTextField) getComponent()).getText().trim();
            try {
                date = text.isEmpty() ? null : format.parse(text);
            } catch (ParseException ex) {
                return false;
            }
            return super.stopCellEditing();
        }

        @Override
        public Object getCellEditorValue() {
            return date;
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Each list wraps the code's own list, so changes through it reach the code as well.
        audiobooksList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getAudiobooks());
        ebooksList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getEbooks());
        moviesList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getMovies());
        musicList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getMusic());
        picturesList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getPictures());
        softwareList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getSoftware());
        videosList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getVideos());
        backupsList = org.jdesktop.observablecollections.ObservableCollections.observableList(mediacode.getBackups());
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
        newButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        // Closing the window frame behaves like Close, which also closes the EntityManager.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        // The framework keeps a window's size and place by its name; without one, Swing's
        // numbered default would give this dialog the size another dialog left.
        setName("mediaView"); // NOI18N
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                close();
            }
        });

        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getResourceMap(GalviFenMediaView.class);
        // The table columns are the main window's, less Media Code, which is the same for all rows
        // here; the bindings are editable, so cell edits are written into the items.
        abkTable.setAutoCreateRowSorter(true);
        abkTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, audiobooksList, abkTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${author}"));
        columnBinding.setColumnName("Author");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        abkScrollPane.setViewportView(abkTable);

        jTabbedPane.addTab(resourceMap.getString("abkScrollPane.TabConstraints.tabTitle"), abkScrollPane); // NOI18N

        ebkTable.setAutoCreateRowSorter(true);
        ebkTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, ebooksList, ebkTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${author}"));
        columnBinding.setColumnName("Author");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        ebkScrollPane.setViewportView(ebkTable);

        jTabbedPane.addTab(resourceMap.getString("ebkScrollPane.TabConstraints.tabTitle"), ebkScrollPane); // NOI18N

        movTable.setAutoCreateRowSorter(true);
        movTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, moviesList, movTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        movScrollPane.setViewportView(movTable);

        jTabbedPane.addTab(resourceMap.getString("movScrollPane.TabConstraints.tabTitle"), movScrollPane); // NOI18N

        musTable.setAutoCreateRowSorter(true);
        musTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, musicList, musTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${album}"));
        columnBinding.setColumnName("Album");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${artist}"));
        columnBinding.setColumnName("Artist");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        musScrollPane.setViewportView(musTable);

        jTabbedPane.addTab(resourceMap.getString("musScrollPane.TabConstraints.tabTitle"), musScrollPane); // NOI18N

        picTable.setAutoCreateRowSorter(true);
        picTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, picturesList, picTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${event}"));
        columnBinding.setColumnName("Event");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        picScrollPane.setViewportView(picTable);

        jTabbedPane.addTab(resourceMap.getString("picScrollPane.TabConstraints.tabTitle"), picScrollPane); // NOI18N

        swTable.setAutoCreateRowSorter(true);
        swTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, softwareList, swTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${brand}"));
        columnBinding.setColumnName("Brand");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        swScrollPane.setViewportView(swTable);

        jTabbedPane.addTab(resourceMap.getString("swScrollPane.TabConstraints.tabTitle"), swScrollPane); // NOI18N

        vidTable.setAutoCreateRowSorter(true);
        vidTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, videosList, vidTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${event}"));
        columnBinding.setColumnName("Event");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        vidScrollPane.setViewportView(vidTable);

        jTabbedPane.addTab(resourceMap.getString("vidScrollPane.TabConstraints.tabTitle"), vidScrollPane); // NOI18N

        bckTable.setAutoCreateRowSorter(true);
        bckTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);

        jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, backupsList, bckTable);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${title}"));
        columnBinding.setColumnName("Title");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${date}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        bindingGroup.addBinding(jTableBinding);
        bckScrollPane.setViewportView(bckTable);

        jTabbedPane.addTab(resourceMap.getString("bckScrollPane.TabConstraints.tabTitle"), bckScrollPane); // NOI18N

        // Looks up the @Action methods of this instance by name.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(galvifen.GalviFenApp.class).getContext().getActionMap(GalviFenMediaView.class, this);
        newButton.setAction(actionMap.get("newItem")); // NOI18N
        newButton.setText(resourceMap.getString("newButton.text")); // NOI18N

        deleteButton.setAction(actionMap.get("deleteItem")); // NOI18N
        deleteButton.setText(resourceMap.getString("deleteButton.text")); // NOI18N

        importButton.setAction(actionMap.get("importItems")); // NOI18N
        importButton.setText(resourceMap.getString("importButton.text")); // NOI18N
        importButton.setToolTipText(resourceMap.getString("importButton.toolTipText")); // NOI18N

        saveButton.setAction(actionMap.get("save")); // NOI18N
        saveButton.setText(resourceMap.getString("saveButton.text")); // NOI18N

        closeButton.setAction(actionMap.get("close")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N

        // The tabs fill the dialog and grow with it; the item buttons sit on the left below them,
        // Save and Close on the right.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jTabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(newButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(deleteButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(importButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(saveButton)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(closeButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(newButton)
                    .add(deleteButton)
                    .add(importButton)
                    .add(saveButton)
                    .add(closeButton))
                .addContainerGap())
        );

        // This binds the whole group once, after every JTableBinding has been added to it.
        bindingGroup.bind();

        pack();
    }// </editor-fold>
    // Variables declaration - do not modify
    private javax.swing.JScrollPane abkScrollPane;
    private javax.swing.JTable abkTable;
    private java.util.List<galvifen.Audiobooks> audiobooksList;
    private java.util.List<galvifen.Backups> backupsList;
    private javax.swing.JScrollPane bckScrollPane;
    private javax.swing.JTable bckTable;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JScrollPane ebkScrollPane;
    private javax.swing.JTable ebkTable;
    private java.util.List<galvifen.Ebooks> ebooksList;
    private javax.swing.JButton importButton;
    private javax.swing.JTabbedPane jTabbedPane;
    private javax.swing.JScrollPane movScrollPane;
    private javax.swing.JTable movTable;
    private java.util.List<galvifen.Movies> moviesList;
    private javax.swing.JScrollPane musScrollPane;
    private javax.swing.JTable musTable;
    private java.util.List<galvifen.Music> musicList;
    private javax.swing.JButton newButton;
    private javax.swing.JScrollPane picScrollPane;
    private javax.swing.JTable picTable;
    private java.util.List<galvifen.Pictures> picturesList;
    private javax.swing.JButton saveButton;
    private java.util.List<galvifen.Software> softwareList;
    private javax.swing.JScrollPane swScrollPane;
    private javax.swing.JTable swTable;
    private java.util.List<galvifen.Videos> videosList;
    private javax.swing.JScrollPane vidScrollPane;
    private javax.swing.JTable vidTable;
    // End of variables declaration
}
