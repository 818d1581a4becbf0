/*
 * Help > About shows the about box and Close closes it; Help > Tutorial opens the help viewer on
 * the help set's home page, and each contents entry opens a page that exists.
 */
package galvifen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.help.JHelp;
import javax.help.TOCItem;
import javax.help.TOCView;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class HelpAboutTest extends GuiTestSupport {

    @Test
    public void aboutShowsAndCloses() throws Exception {
        startAction(view, "showAboutBox");
        GalviFenAboutBox box = waitForWindow(GalviFenAboutBox.class);
        // The label text is read on the event thread through reflection on the box's private
        // field.
        assertEquals("GalviFen", onEdt(() -> GuiTestSupport.<JLabel>field(box, "appTitleLabel").getText()));
        click(field(box, "closeButton"));
        waitForClose(GalviFenAboutBox.class);
    }

    @Test
    public void tutorialOpensHomeAndContentsPages() throws Exception {
        startAction(view, "showHelp");
        JHelp h = waitFor(JHelp.class);
        assertEquals("main", onEdt(() -> h.getModel().getCurrentID().getIDString()));
        DefaultMutableTreeNode toc = ((TOCView) h.getModel().getHelpSet().getNavigatorView("TOC")).getDataAsTree();
        // The contents tree must have five top-level entries, and only these are visited, not
        // nested ones.
        assertEquals(5, toc.getChildCount());
        for (int i = 0; i < toc.getChildCount(); i++) {
            TOCItem item = (TOCItem) ((DefaultMutableTreeNode) toc.getChildAt(i)).getUserObject();
            // Changing the model's current ID on the event thread makes the viewer resolve that
            // entry's page URL.
            onEdt(() -> { h.getModel().setCurrentID(item.getID()); return null; });
            // Each page is read in full with the platform's default charset and must contain an h2
            // heading, so a page that cannot be opened fails at openStream.
            assertTrue(new String(onEdt(() -> h.getModel().getCurrentURL()).openStream().readAllBytes()).contains("<h2>"));
        }
        // The help window is disposed so that it does not stay open for later tests.
        run(() -> SwingUtilities.getWindowAncestor(h).dispose());
    }
}
