/*
 * Builds unsaved Audiobooks, Ebooks and Music objects from a folder tree that the user picks in a
 * file chooser, taking author, artist, album and title from folder and file names. Each import
 * method first calls selectRootDir and returns null when no folder was chosen. Otherwise it walks
 * a fixed number of levels below that folder and collects one object per matching entry in a new
 * list. Only names are read, and nothing is persisted here. The parent view is kept only so the
 * dialog has an owner window.
 */
package galvifen;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;

/**
 * Class to generate Media Type Entities from existing directories of media files
 */

public class CollectionImporter {

    /**
     * Owner component passed to showDialog, so the chooser opens over this view.
     */
    GalviFenMediaView parent;

    public CollectionImporter(GalviFenMediaView parent){
        this.parent = parent;
    }

    /**
     * Two levels: each folder under the root is an author and each folder inside it is a title, so
     * root/AuthorA/BookB/ gives author "AuthorA", title "BookB". Files at either level are
     * skipped, and list order follows listFiles, which guarantees none.
     */
    public ArrayList<Audiobooks> importAbk() {

        File rootDir = selectRootDir();

        if (rootDir != null) {
            ArrayList<Audiobooks> generatedAbkList = new ArrayList<Audiobooks>();

            // Lists the chosen root's entries; the author and title names below come from this
            // listing and the nested listFiles call, never from file contents. A folder that cannot
            // be read lists as null and is skipped.
            File[] dirContents = rootDir.listFiles();

            for (int i = 0; dirContents != null && i < dirContents.length; i++) {

                // For all author directories

                if (dirContents[i].isDirectory()) {

                    File[] subDirContents = dirContents[i].listFiles();

                    for (int j = 0; subDirContents != null && j < subDirContents.length; j++) {

                        // For all sub directories (titles)

                        if (subDirContents[j].isDirectory()) {

                            Audiobooks abk = new Audiobooks();

                            abk.setAuthor(dirContents[i].getName());
                            abk.setTitle(subDirContents[j].getName());
                            generatedAbkList.add(abk);

                        }
                    }
                }
            }

            return generatedAbkList;
        }

        return null;
    }

    /**
     * Like importAbk, but the titles are files, not folders, one level under each author folder.
     * For example root/AuthorA/Book.pdf gives title "Book" with the extension cut off, and
     * subfolders are ignored.
     */
    public ArrayList<Ebooks> importEbk() {

        File rootDir = selectRootDir();

        if (rootDir != null) {
            ArrayList<Ebooks> generatedEbkList = new ArrayList<Ebooks>();

            File[] dirContents = rootDir.listFiles();

            for (int i = 0; dirContents != null && i < dirContents.length; i++) {

                // For all author directories

                if (dirContents[i].isDirectory()) {

                    File[] subDirContents = dirContents[i].listFiles();

                    for (int j = 0; subDirContents != null && j < subDirContents.length; j++) {

                        // For all files (titles)

                        if (subDirContents[j].isFile()) {
                            Ebooks ebk = new Ebooks();

                            ebk.setAuthor(dirContents[i].getName());
                            ebk.setTitle(getFilenameWithoutExtension(subDirContents[j].getName()));
                            generatedEbkList.add(ebk);

                        }
                    }
                }
            }

            return generatedEbkList;
        }

        return null;
    }

    /**
     * Three levels: artist folder, album folder, then one Music per file in the album. For example
     * root/ArtistA/AlbumB/01 Song.mp3 gives artist "ArtistA", album "AlbumB", title "01 Song".
     * Files at artist level and folders inside albums are skipped.
     */
    public ArrayList<Music> importMus() {

        File rootDir = selectRootDir();

        if (rootDir != null) {
            ArrayList<Music> generatedMusList = new ArrayList<Music>();

            File[] dirContents = rootDir.listFiles();

            for (int i = 0; dirContents != null && i < dirContents.length; i++) {

                // For all artist directories

                if (dirContents[i].isDirectory()) {

                    File[] subDirContents = dirContents[i].listFiles();

                    for (int j = 0; subDirContents != null && j < subDirContents.length; j++) {

                        // For all sub directories (albums)

                        if (subDirContents[j].isDirectory()) {

                            File[] subSubDirContents = subDirContents[j].listFiles();

                            for (int k = 0; subSubDirContents != null && k < subSubDirContents.length; k++){

                                if ( subSubDirContents[k].isFile() ) {
                                    Music mus = new Music();

                                    mus.setArtist(dirContents[i].getName());
                                    mus.setAlbum(subDirContents[j].getName());
                                    mus.setTitle(getFilenameWithoutExtension(subSubDirContents[k].getName()));
                                    generatedMusList.add(mus);
                                }
                            }
                        }
                    }
                }
            }

            return generatedMusList;
        }

        return null;

    }

    // File chooser for dir to be imported

    private File selectRootDir(){

        // A directories-only mode without the all-files filter means only a folder can be
        // approved.
        JFileChooser c = new JFileChooser();
        c.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        c.setAcceptAllFileFilterUsed(false);
        c.setDialogTitle("Select the import directory...");


        // Modal; "Import" replaces the approve button text, and the call blocks until the user
        // closes the dialog.
        int rVal = c.showDialog(parent, "Import");

        if (rVal == JFileChooser.APPROVE_OPTION){

            return c.getSelectedFile();



        }
        else if (rVal == JFileChooser.CANCEL_OPTION){

            return null;
        }

        // Any other result, such as ERROR_OPTION when the dialog is dismissed, also yields null,
        // so callers only ever see a folder or null.
        return null;


    }

    /**
     * Cuts the name at its last dot: "archive.tar.gz" gives "archive.tar", while "README" (index
     * -1) and ".hidden" (index 0) come back unchanged.
     */
    private String getFilenameWithoutExtension(String filename) {
        int dot = filename.lastIndexOf(".");

        // No extension, or a name that only starts with a dot
        if (dot <= 0){

            return filename;
        }
        else{

        return filename.substring(0, dot);
        }
    }
}
