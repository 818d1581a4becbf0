/*
 * File > Export writes the eight CSV files; File > Import replaces every stored code with what the
 * files hold, empty cells and dates included, and skips a file whose header is not this program's.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The tests share the main window and Derby database that GuiTestSupport launches once, so codes
 * stored by other tests may already be present.
 */
public class CsvTest extends GuiTestSupport {

    @Test
    public void exportWritesEightFiles() throws Exception {
        Mediacodes mc = new Mediacodes();
        mc.setCode("EXPORT-CODE");
        Backups bck = new Backups();
        // The embedded quotes test escaping: the exported cell must read "Say ""hi""", with each
        // inner quote doubled.
        bck.setTitle("Say \"hi\"");
        bck.setDate(new Date(1300000000000L));
        bck.setMediaCodeObject(mc);
        mc.getBackups().add(bck);
        EntityManager em = newEm();
        em.getTransaction().begin();
        em.persist(mc);
        em.getTransaction().commit();
        em.close();

        GalviFenMainView v = onEdt(() -> new GalviFenMainView(app));
        File dir = Files.createTempDirectory("export").toFile();
        // The action is only queued; approveChooser then waits for the chooser it opens and picks
        // the temporary folder.
        startAction(v, "exportCsv");
        approveChooser(dir);
        File backups = new File(dir, "Backups.csv");
        // An empty task on the event thread returns only after the events queued before it have
        // run; the test relies on this before it reads the files.
        run(() -> { });
        assertEquals(8, dir.list().length);
        List<String> lines = Files.readAllLines(backups.toPath(), StandardCharsets.UTF_8);
        assertEquals("\"Title\",\"Date\",\"Description\",\"MediaCode\"", lines.get(0));
        String date = DateFormat.getDateInstance().format(bck.getDate());
        // The expected row is the quoted title with doubled quotes, then the date in the default
        // locale format, then an empty unquoted description, then the quoted code.
        assertTrue(lines.contains("\"Say \"\"hi\"\"\",\"" + date + "\",,\"EXPORT-CODE\""));
    }

    @Test
    public void importReplacesAllCodesWithTheFiles() throws Exception {
        storeCode("OLD-CODE");
        File dir = Files.createTempDirectory("import").toFile();
        String date = DateFormat.getDateInstance().format(new Date(1400000000000L));
        // These headers are unquoted, empty cells sit between commas, and the umlaut checks that
        // text is read as UTF-8.
        write(dir, "Audiobooks.csv", "Title,Author,Description,MediaCode", "Book,,,CD-1", "Book 2,Ann,M\u00fche,CD-2");
        // The date is quoted because a locale's date format may contain a comma; the second row
        // leaves the date empty.
        write(dir, "Pictures.csv", "Event,Date,Description,MediaCode", "Trip,\"" + date + "\",,CD-1", "Fair,,Fun,CD-2");
        // The first header cell here is Name, not Title, so the file is not recognised and no
        // movie comes from it.
        write(dir, "Movies.csv", "Name,Description,MediaCode", "Film,,CD-1");

        startAction(view, "importCsv");
        JOptionPane confirm = waitFor(JOptionPane.class);
        run(() -> confirm.setValue(JOptionPane.YES_OPTION));
        approveChooser(dir);
        run(() -> { });

        EntityManager em = newEm();
        List<Mediacodes> codes = em.createQuery("SELECT m FROM Mediacodes m ORDER BY m.code", Mediacodes.class).getResultList();
        assertEquals(2, codes.size());
        assertEquals("CD-1", codes.get(0).getCode());
        Audiobooks book = codes.get(0).getAudiobooks().get(0);
        assertEquals("Book", book.getTitle());
        // An empty text cell becomes an empty string, while an empty date cell, checked below,
        // becomes null.
        assertEquals("", book.getAuthor());
        assertEquals("Ann", codes.get(1).getAudiobooks().get(0).getAuthor());
        assertEquals("M\u00fche", codes.get(1).getAudiobooks().get(0).getDescription());
        assertEquals(date, DateFormat.getDateInstance().format(codes.get(0).getPictures().get(0).getDate()));
        assertNull(codes.get(1).getPictures().get(0).getDate());
        // No movies remain at all: the Movies file was skipped, and the movies under older codes
        // were replaced with those codes.
        assertEquals(0, em.createQuery("SELECT m FROM Movies m").getResultList().size());
        em.close();
        // The shared main view refreshes its tab titles; tab 0 counts the two imported audiobooks.
        assertEquals("Audiobooks (2)", ((javax.swing.JTabbedPane) field(view, "jTabbedPane")).getTitleAt(0));
    }

    @Test
    public void importMatchesCodesAlreadyStored() throws Exception {
        storeCode("STORED-CODE");
        File dir = Files.createTempDirectory("stored").toFile();
        write(dir, "Movies.csv", "Title,Description,MediaCode", "Film,,STORED-CODE");
        EntityManager em = newEm();
        new Csv().parseMov(new File(dir, "Movies.csv").toString(), em);
        List<Mediacodes> codes = em.createQuery("SELECT m FROM Mediacodes m WHERE m.code = 'STORED-CODE'", Mediacodes.class).getResultList();
        // A single row shows that the movie was attached to the stored code and no second code
        // with the same text was made.
        assertEquals(1, codes.size());
        assertEquals(1, codes.get(0).getMovies().size());
        em.close();
    }

    private static void write(File dir, String name, String... lines) throws Exception {
        Files.write(new File(dir, name).toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }
}
