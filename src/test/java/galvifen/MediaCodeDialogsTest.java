/*
 * File > New and File > Edit through the main view's actions: the media code dialogs store or
 * choose a code, the media view opens for it on OK, and Cancel stores and opens nothing.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;

import javax.persistence.EntityManager;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

public class MediaCodeDialogsTest extends GuiTestSupport {

    @Test
    public void newStoresCodeAndOpensMediaView() throws Exception {
        GalviFenMediaCodeGeneratorView gen = openNew("MCD-New-OK");
        // OK is clicked later on the event thread, and the media view opening shows that it was
        // accepted.
        click(field(gen, "okButton"));
        GalviFenMediaView media = waitForWindow(GalviFenMediaView.class);
        // The generator's private mediaCode field holds the code it stored, and its id is looked
        // up to prove that the row was committed.
        Mediacodes passed = field(gen, "mediaCode");
        EntityManager em = newEm();
        assertEquals("MCD-New-OK", em.find(Mediacodes.class, passed.getId()).getCode());
        em.close();
        // The media view is closed through its close action, so the next part starts with none
        // showing.
        startAction(media, "close");
        waitForClose(GalviFenMediaView.class);

        gen = openNew("MCD-New-Cancel");
        // Cancel must store nothing and open no media view.
        click(field(gen, "cancelButton"));
        waitForClose(GalviFenMediaCodeGeneratorView.class);
        em = newEm();
        // COUNT yields a Long, hence 0L.
        assertEquals(0L, em.createQuery("SELECT COUNT(m) FROM Mediacodes m WHERE m.code = :code")
                .setParameter("code", "MCD-New-Cancel").getSingleResult());
        em.close();
        assertFalse(mediaViewShowing());
    }

    @Test
    public void editOpensChosenCode() throws Exception {
        // A code is stored first so the chooser list has MCD-Edit to pick.
        Mediacodes stored = storeCode("MCD-Edit");
        GalviFenMediaCodeChooserView ch = openEdit();
        click(field(ch, "okButton"));
        GalviFenMediaView media = waitForWindow(GalviFenMediaView.class);
        // The chooser's mediaCode field must hold the stored code, compared by id.
        assertEquals(stored.getId(), ((Mediacodes) field(ch, "mediaCode")).getId());
        startAction(media, "close");
        waitForClose(GalviFenMediaView.class);

        ch = openEdit();
        click(field(ch, "cancelButton"));
        waitForClose(GalviFenMediaCodeChooserView.class);
        // After Cancel the chooser's mediaCode has no id, so no stored code was chosen.
        assertNull(((Mediacodes) field(ch, "mediaCode")).getId());
        assertFalse(mediaViewShowing());
    }

    private static GalviFenMediaCodeGeneratorView openNew(String code) throws Exception {
        startAction(view, "createNewMediaView");
        GalviFenMediaCodeGeneratorView gen = waitForWindow(GalviFenMediaCodeGeneratorView.class);
        // The code is typed on the event thread once the generator is showing.
        onEdt(() -> { GuiTestSupport.<JTextField>field(gen, "codeTextField").setText(code); return null; });
        return gen;
    }

    /** Opens File > Edit and picks MCD-Edit in the list. */
    private static GalviFenMediaCodeChooserView openEdit() throws Exception {
        startAction(view, "editMediaView");
        GalviFenMediaCodeChooserView ch = waitForWindow(GalviFenMediaCodeChooserView.class);
        // Selects by value without scrolling; this depends on MCD-Edit already being stored.
        onEdt(() -> { GuiTestSupport.<JList>field(ch, "codeList").setSelectedValue("MCD-Edit", false); return null; });
        return ch;
    }

    private static boolean mediaViewShowing() throws Exception {
        // Scans every window on the event thread for a media view that is showing.
        return onEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof GalviFenMediaView && w.isShowing()) {
                    return true;
                }
            }
            return false;
        });
    }
}
