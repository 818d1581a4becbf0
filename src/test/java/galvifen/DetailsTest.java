/*
 * The details job: right-click a row > Details; Apply saves and stays open, Close drops what was
 * not applied, OK saves and closes.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import com.toedter.calendar.JDateChooser;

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
        Object id = em.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(pic);
        em.close();

        GalviFenMainView v = onEdt(() -> new GalviFenMainView(app));
        JTable picTable = field(v, "picTable");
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
        run(() -> {
            try {
                ((JTextField) field(dialog, "picEventTextField")).setText("New Event");
                ((JDateChooser) field(dialog, "picDateChooser")).setDate(date);
                ((JButton) field(dialog, "jButton1")).doClick();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(dialog.isShowing());
        assertEquals("New Event", stored(id).getEvent());
        assertEquals("New Event", onEdt(() -> picTable.getValueAt(picTable.getSelectedRow(), 0)));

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
        assertEquals(DateFormat.getDateInstance().format(date), DateFormat.getDateInstance().format(saved.getDate()));
    }

    private Pictures stored(Object id) {
        EntityManager em = newEm();
        em.getEntityManagerFactory().getCache().evictAll();
        Pictures p = em.find(Pictures.class, id);
        em.close();
        return p;
    }
}
