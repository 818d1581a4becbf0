/*
 * Opens the media view on a stored code as the main window does, adds a movie with New, types its
 * title into the table and saves; then deletes it, adds another and saves again, and reads back
 * only the second under that code.
 */
package galvifen;

import static org.junit.Assert.assertEquals;

import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MediaViewTest extends GuiTestSupport {

    @Test
    public void addedItemIsSavedUnderTheCode() throws Exception {
        Mediacodes stored = storeCode("MediaViewTest-1");
        // The caller passes a detached object with only id and code set.
        Mediacodes passed = new Mediacodes();
        passed.setId(stored.getId());
        passed.setCode(stored.getCode());
        GalviFenMediaView dialog = onEdt(() -> new GalviFenMediaView(app.getMainFrame(), passed));
        SwingUtilities.invokeLater(() -> app.show(dialog));
        waitForWindow(GalviFenMediaView.class);

        JTabbedPane tabs = field(dialog, "jTabbedPane");
        JTable movTable = field(dialog, "movTable");
        run(() -> tabs.setSelectedIndex(2));
        click(field(dialog, "newButton"));
        run(() -> movTable.setValueAt("Saved Movie", 0, 0));
        click(field(dialog, "saveButton"));
        // A stored item deleted and a new one added, in one more save
        click(field(dialog, "newButton"));
        run(() -> movTable.setRowSelectionInterval(0, 0));
        click(field(dialog, "deleteButton"));
        run(() -> movTable.setValueAt("Kept Movie", 0, 0));
        click(field(dialog, "saveButton"));
        click(field(dialog, "closeButton"));
        waitForClose(GalviFenMediaView.class);

        List<Movies> movies = newEm().createQuery("SELECT m FROM Movies m WHERE m.mediaCodeObject.id = :id", Movies.class)
                .setParameter("id", stored.getId()).getResultList();
        assertEquals(1, movies.size());
        assertEquals("Kept Movie", movies.get(0).getTitle());
        assertEquals("MediaViewTest-1", movies.get(0).getMediaCode());
    }
}
