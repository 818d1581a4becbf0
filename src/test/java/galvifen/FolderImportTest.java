/*
 * Imports a music folder tree (root/Artist/Album/file) through the media view's Import button and
 * the importer's folder chooser, saves, and reads the music back under the code; a cancelled
 * chooser first must add nothing.
 */
package galvifen;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FolderImportTest extends GuiTestSupport {

    @Test
    public void musicFolderTreeIsImported() throws Exception {
        File root = Files.createTempDirectory("music").toFile();
        // Builds root/Artist A/Album B/01 Song.mp3, whose folder names and file name become the
        // expected artist, album and title.
        new File(root, "Artist A/Album B").mkdirs();
        new File(root, "Artist A/Album B/01 Song.mp3").createNewFile();
        Mediacodes stored = storeCode("FolderImportTest-1");
        GalviFenMediaView dialog = onEdt(() -> new GalviFenMediaView(app.getMainFrame(), stored));
        // The dialog is shown later on the event thread, so this thread can go on to wait for it.
        SwingUtilities.invokeLater(() -> app.show(dialog));
        waitForWindow(GalviFenMediaView.class);
        JTabbedPane tabs = field(dialog, "jTabbedPane");
        JTable musTable = field(dialog, "musTable");
        // Selects the fourth tab, the one whose table musTable the assertions read.
        run(() -> tabs.setSelectedIndex(3));

        click(field(dialog, "importButton"));
        JFileChooser chooser = waitFor(JFileChooser.class);
        // Cancelling the first chooser must leave the music table empty.
        run(chooser::cancelSelection);
        assertEquals(0, (int) onEdt(musTable::getRowCount));

        click(field(dialog, "importButton"));
        JFileChooser chooser2 = waitFor(JFileChooser.class);
        run(() -> {
            chooser2.setSelectedFile(root);
            chooser2.approveSelection();
        });
        // Save is clicked before Close, and the query below finds only what was saved.
        click(field(dialog, "saveButton"));
        click(field(dialog, "closeButton"));
        waitForClose(GalviFenMediaView.class);

        // Reads the music by the code's id in a new EntityManager, so only committed rows count.
        List<Music> music = newEm().createQuery("SELECT m FROM Music m WHERE m.mediaCodeObject.id = :id", Music.class)
                .setParameter("id", stored.getId()).getResultList();
        assertEquals(1, music.size());
        assertEquals("Artist A", music.get(0).getArtist());
        assertEquals("Album B", music.get(0).getAlbum());
        // The title is the file name without its extension: "01 Song.mp3" gives "01 Song".
        assertEquals("01 Song", music.get(0).getTitle());
    }
}
