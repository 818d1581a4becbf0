/*
 * The details job: right-click a row > Details; Apply saves and stays open, Close drops what was
 * not applied, OK saves and closes, and stays open when the save fails.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.junit.Test;

import com.toedter.calendar.JDateChooser;

/**
 * Both tests work through the real dialogs and check results in a separate EntityManager, so they
 * see only what was committed.
 */
public class DetailsTest extends GuiTestSupport {

    @Test
    public void appliedEditsReachTheDatabase() throws Exception {
        Mediacodes mc = new Mediacodes();
        mc.setCode("DETAILS-CODE");
        Pictures pic = new Pictures();
        pic.setEvent("Old Event");
        pic.setMediaCodeObject(mc);
        mc.getPictures().add(pic);
        EntityManager em = newEm();
        em.getTransaction().begin();
        em.persist(mc);
        em.getTransaction().commit();
        // The generated id is read after the commit, so the stored picture can be reloaded by key
        // later.
        Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(pic);
        em.close();

        GalviFenMainView v = onEdt(() -> new GalviFenMainView(app));
        JTable picTable = field(v, "picTable");
        // Selects the row whose first column holds the event, because the Details action works on
        // the selected row.
        run(() -> {
            for (int i = 0; i < picTable.getRowCount(); i++) {
                if ("Old Event".equals(picTable.getValueAt(i, 0))) {
                    picTable.setRowSelectionInterval(i, i);
                }
            }
        });
        startAction(v, "showPicDetailsView");
        GalviFenPicDetailsView dialog = waitForWindow(GalviFenPicDetailsView.class);
        Date date = new Date(1200000000000L);
        // The widgets are private, so they are reached by reflection on the event thread; jButton1
        // is expected to save while leaving the dialog open.
        run(() -> {
            try {
                ((JTextField) field(dialog, "picEventTextField")).setText("New Event");
                ((JDateChooser) field(dialog, "picDateChooser")).setDate(date);
                ((JButton) field(dialog, "jButton1")).doClick();
            } catch (Exception e) {
                // Runnable cannot throw checked exceptions, so reflection failures are rethrown
                // unchecked and reach the test through onEdt.
                throw new RuntimeException(e);
            }
        });
        assertTrue(dialog.isShowing());
        // Reading through an evicted cache proves the new event reached the database, and the next
        // check shows that the main table row displays it too.
        assertEquals("New Event", stored(id).getEvent());
        assertEquals("New Event", onEdt(() -> picTable.getValueAt(picTable.getSelectedRow(), 0)));

        // Text that is typed but not applied before Close must be discarded.
        run(() -> {
            try {
                ((JTextField) field(dialog, "picEventTextField")).setText("Dropped Event");
                ((JButton) field(dialog, "closeButton")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitForClose(GalviFenPicDetailsView.class);
        Pictures saved = stored(id);
        assertEquals("New Event", saved.getEvent());
        // Dates are compared as formatted days because the column keeps no time of day.
        assertEquals(DateFormat.getDateInstance().format(date), DateFormat.getDateInstance().format(saved.getDate()));
    }

    @Test
    public void failedSaveKeepsTheDialogOpenAndTheRowUnchanged() throws Exception {
        storeCode("FAILED-SAVE");
        EntityManager em = newEm();
        Backups bck = new Backups();
        bck.setTitle("Kept Backup");
        // The code is looked up in this EntityManager, so the new backup refers to a managed
        // instance when it is persisted.
        bck.setMediaCodeObject(em.createQuery("SELECT m FROM Mediacodes m WHERE m.code = 'FAILED-SAVE'", Mediacodes.class).getSingleResult());
        em.getTransaction().begin();
        em.persist(bck);
        em.getTransaction().commit();
        em.close();

        GalviFenMainView v = onEdt(() -> new GalviFenMainView(app));
        JTable bckTable = field(v, "bckTable");
        // A popup opened off the rows selects none: Details opens nothing
        run(() -> {
            bckTable.clearSelection();
            // Called directly, not through startAction, so it has finished before the row is
            // selected below.
            v.showBckDetailsView();
        });
        run(() -> {
            for (int i = 0; i < bckTable.getRowCount(); i++) {
                if ("Kept Backup".equals(bckTable.getValueAt(i, 0))) {
                    bckTable.setRowSelectionInterval(i, i);
                }
            }
        });
        startAction(v, "showBckDetailsView");
        GalviFenBckDetailsView dialog = waitForWindow(GalviFenBckDetailsView.class);
        // A description longer than its column fails the commit
        run(() -> {
            try {
                ((JTextField) field(dialog, "bckTitleTextField")).setText("Changed Backup");
                ((JTextPane) field(dialog, "bckDescriptionTextPane")).setText("x".repeat(300));
                ((JButton) field(dialog, "saveButton")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // After the failed commit the dialog stays open and the main table still shows the old
        // title.
        assertTrue(dialog.isShowing());
        assertEquals("Kept Backup", onEdt(() -> bckTable.getValueAt(bckTable.getSelectedRow(), 0)));

        // With a short description the same dialog saves and closes.
        run(() -> {
            try {
                ((JTextPane) field(dialog, "bckDescriptionTextPane")).setText("short");
                ((JButton) field(dialog, "saveButton")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        waitForClose(GalviFenBckDetailsView.class);
        List<Backups> saved = newEm().createQuery("SELECT b FROM Backups b WHERE b.mediaCodeObject.code = 'FAILED-SAVE'", Backups.class).getResultList();
        // One backup under the code shows that the retried save updated the row and did not add
        // another.
        assertEquals(1, saved.size());
        assertEquals("Changed Backup", saved.get(0).getTitle());
    }

    private Pictures stored(Object id) {
        EntityManager em = newEm();
        // Evicting the shared cache forces find to read the row from the database and not a cached
        // copy.
        em.getEntityManagerFactory().getCache().evictAll();
        Pictures p = em.find(Pictures.class, id);
        em.close();
        return p;
    }
}
