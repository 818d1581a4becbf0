/*
 * The start and search jobs: stored rows show in their tabs under their code, and the search field
 * filters every tab at once.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class MainViewTest extends GuiTestSupport {

    /** Stores a code with a movie and a dated picture, then opens a main view on the database. */
    private GalviFenMainView viewWithRows(String code, String title, Date date) throws Exception {
        Mediacodes mc = new Mediacodes();
        mc.setCode(code);
        // The movie and picture are linked to the code from both sides, and only the code is
        // persisted.
        Movies mov = new Movies();
        mov.setTitle(title);
        mov.setMediaCodeObject(mc);
        mc.getMovies().add(mov);
        Pictures pic = new Pictures();
        pic.setEvent("Party of " + title);
        pic.setDate(date);
        pic.setMediaCodeObject(mc);
        mc.getPictures().add(pic);
        EntityManager em = newEm();
        em.getTransaction().begin();
        em.persist(mc);
        em.getTransaction().commit();
        em.close();
        // The new main view is built on the event thread after the commit.
        return onEdt(() -> new GalviFenMainView(app));
    }

    @Test
    public void startShowsStoredRowsInTheirTabs() throws Exception {
        assertEquals(8, ((JTabbedPane) field(view, "jTabbedPane")).getTabCount());
        assertEquals(2, view.getMenuBar().getMenuCount());

        GalviFenMainView v = viewWithRows("START-CODE", "Start Movie", null);
        JTable movTable = field(v, "movTable");
        JTabbedPane tabs = field(v, "jTabbedPane");
        // Keeps the last row whose title matches; if none matches, row stays -1 and the lookup
        // below throws.
        int row = -1;
        for (int i = 0; i < movTable.getRowCount(); i++) {
            row = "Start Movie".equals(movTable.getValueAt(i, 0)) ? i : row;
        }
        // Column 2 of the movie table holds the code, and the Movies tab title carries the table's
        // current row count.
        assertEquals("START-CODE", movTable.getValueAt(row, 2));
        assertEquals("Movies (" + movTable.getRowCount() + ")", tabs.getTitleAt(2));
    }

    @Test
    public void searchFiltersEveryTabAndEmptyFieldShowsAll() throws Exception {
        Date date = new Date(1000000000000L);
        GalviFenMainView v = viewWithRows("SEARCH-CODE", "Zebra Crossing", date);
        JTextField search = field(v, "searchTextField");
        JTable movTable = field(v, "movTable");
        JTable picTable = field(v, "picTable");
        JTabbedPane tabs = field(v, "jTabbedPane");
        // Counted before any filtering, so it can be compared once the field is cleared.
        int allMovies = movTable.getRowCount();

        // Mixed case is typed deliberately: the search ignores case and matches only the new
        // movie.
        type(search, "ZEBRA crossing");
        assertEquals(1, movTable.getRowCount());
        assertEquals("Movies (1)", tabs.getTitleAt(2));
        // The picture matches too, through its event text "Party of Zebra Crossing".
        assertEquals(1, picTable.getRowCount());
        assertEquals(0, ((JTable) field(v, "abkTable")).getRowCount());

        // Dates match in the locale's format, whatever the case typed
        type(search, DateFormat.getDateInstance().format(date).toUpperCase());
        assertEquals(1, picTable.getRowCount());
        // Searching for the date keeps the picture and no movie, and the Pictures tab at index 4
        // counts one row.
        assertEquals(0, movTable.getRowCount());
        assertTrue(tabs.getTitleAt(4).endsWith("(1)"));

        // An empty field brings back every row counted before the search.
        type(search, "");
        assertEquals(allMovies, movTable.getRowCount());
        assertEquals("Movies (" + allMovies + ")", tabs.getTitleAt(2));
    }

    /** Sets the field's text and releases a key in it, as typing does. */
    private void type(JTextField field, String text) throws Exception {
        run(() -> {
            field.setText(text);
            // A KEY_RELEASED event for key A is built by hand and passed to each listener, because
            // setText alone fires no key events.
            KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_A, 'a');
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(released);
            }
        });
    }
}
