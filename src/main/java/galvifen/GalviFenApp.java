/*
 * Entry point: main silences the SessionStorage logger and then starts the Swing application
 * framework, whose startup hook shows the main view; getApplication hands other classes the single
 * running instance.
 */
package galvifen;

import java.awt.Window;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdesktop.application.Application;
import org.jdesktop.application.SessionStorage;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class GalviFenApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // Runs after launch; show wraps the view in the framework's main frame.
        show(new GalviFenMainView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of GalviFenApp
     */
    public static GalviFenApp getApplication() {
        // The framework keeps a single instance per application class, so every caller gets the
        // same object.
        return Application.getInstance(GalviFenApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        Logger logger = Logger.getLogger( SessionStorage.class.getName());
        // Turned off before launch so session-state messages do not reach the console.
        logger.setLevel( Level.OFF );
        launch(GalviFenApp.class, args);
    }
}
