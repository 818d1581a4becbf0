/*
 * Test helper: launches the program once per test run on a temporary Derby folder and drives its
 * windows the way a user does (actions, buttons, dialogs), waiting on the event thread.
 */
package galvifen;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Application;
import org.junit.BeforeClass;

public abstract class GuiTestSupport {

    static GalviFenApp app;
    static GalviFenMainView view;

    @BeforeClass
    public static void launchApp() throws Exception {
        if (app != null) {
            return;
        }
        System.setProperty("derby.system.home", Files.createTempDirectory("galvifen").toString());
        Application.launch(GalviFenApp.class, new String[0]);
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            GalviFenApp a = onEdt(() -> GalviFenApp.getApplication());
            if (onEdt(() -> a.getMainView().getFrame().isShowing())) {
                app = a;
                view = (GalviFenMainView) a.getMainView();
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("main window did not open");
    }

    /** A new EntityManager on the program's persistence unit. */
    static EntityManager newEm() {
        return Persistence.createEntityManagerFactory("GalviFenPU").createEntityManager();
    }

    /** Stores a new media code through its own EntityManager. */
    static Mediacodes storeCode(String code) {
        EntityManager em = newEm();
        Mediacodes mc = new Mediacodes();
        mc.setCode(code);
        em.getTransaction().begin();
        em.persist(mc);
        em.getTransaction().commit();
        em.close();
        return mc;
    }

    static <T> T onEdt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<T>();
        AtomicReference<Exception> e = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                e.set(ex);
            }
        });
        if (e.get() != null) {
            throw e.get();
        }
        return r.get();
    }

    static void run(Runnable r) throws Exception {
        onEdt(() -> {
            r.run();
            return null;
        });
    }

    /** Starts the named @Action of target later on the event thread, as a click does. */
    static void startAction(Object target, String name) {
        javax.swing.Action a = app.getContext().getActionMap(target.getClass(), target).get(name);
        SwingUtilities.invokeLater(() -> a.actionPerformed(new ActionEvent(target, ActionEvent.ACTION_PERFORMED, name)));
    }

    /** Waits for a showing window of the given class. */
    static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window w : onEdt(() -> Window.getWindows())) {
                if (type.isInstance(w) && onEdt(() -> w.isShowing())) {
                    return type.cast(w);
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + type.getSimpleName());
    }

    /** Waits until no window of the given class is showing. */
    static void waitForClose(Class<? extends Window> type) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            boolean open = false;
            for (Window w : onEdt(() -> Window.getWindows())) {
                open |= type.isInstance(w) && onEdt(() -> w.isShowing());
            }
            if (!open) {
                SwingUtilities.invokeAndWait(() -> { });
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " still open");
    }

    /** A private field of an object, such as a generated widget. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    /** The first component of the given class inside a container, searched depth-first. */
    static <T extends Component> T find(Container c, Class<T> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                T t = find((Container) child, type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for a component of the given class in any showing window, such as a file chooser. */
    static <T extends Component> T waitFor(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (Window w : onEdt(() -> Window.getWindows())) {
                T t = onEdt(() -> w.isShowing() ? find(w, type) : null);
                if (t != null) {
                    return t;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Picks a folder in the showing file chooser, as the approve button does. */
    static void approveChooser(File dir) throws Exception {
        JFileChooser fc = waitFor(JFileChooser.class);
        run(() -> {
            fc.setSelectedFile(dir);
            fc.approveSelection();
        });
    }

    /** Clicks a button later on the event thread. */
    static void click(AbstractButton b) {
        SwingUtilities.invokeLater(b::doClick);
    }
}
