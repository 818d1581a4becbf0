/*
 * Moves collection data between CSV files and the database. The parse methods read a file in this
 * program's column layout and persist one entity per data row, and generateCsvFile writes a table
 * of strings as a fully quoted UTF-8 CSV. Each parse method checks the first cell of the header
 * row. For every later row it resolves the media code through getMediaCode, builds the entity,
 * links it into that code's collection and persists it in its own transaction. mediaCodesList acts
 * as a cache shared by all parse calls on one instance, so a code that recurs across rows or files
 * becomes a single Mediacodes record.
 */
package galvifen;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.RollbackException;

import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

/**
 * Class that handles all operations related to CSV import and export
 */
public class Csv {

    /**
     * Mediacodes persisted or found by this instance, searched first by getMediaCode; it starts
     * empty, and records already in the database are looked up there.
     */
    private ArrayList<Mediacodes> mediaCodesList;
    /**
     * Delimiter and quoting rules given to every CsvListReader; generateCsvFile does not read it
     * and always writes commas and double quotes.
     */
    private CsvPreference csvPref;

    /**
     * Calls the main constructor and passes the CsvPreference.STANDARD_PREFERENCE constant
     */
    public Csv(){
        // Super CSV's standard preference is comma-separated with double-quote quoting.
        this(CsvPreference.STANDARD_PREFERENCE);
    }

    /**
     * Main constructor - saves the CSV preference and initializes the MediaCodes ArrayList
     * @param cP CSV Preference for this instance of GalviFen
     */
    public Csv(CsvPreference cP){
        csvPref = cP;
        mediaCodesList = new ArrayList<Mediacodes>();
    }


    /**
     * Generic import method for Audiobooks CSV files
     * @param sFileName CSV File to import from
     * @param em Entity Manager to write to
     */
    public void parseAbk(String sFileName, EntityManager em) {
        // Expected layout: a header row whose first cell is "Title", then rows of title, author,
        // description and media code in columns 0 to 3. A row with fewer than four cells throws,
        // and the outer catch ends the whole import, leaving earlier rows committed.
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            // Used only to tell the header (0) from data rows; while the third line of the file is
            // handled it holds 2.
            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            // read returns null at end of input, which ends the loop.
            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application

                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    // A first cell other than "Title" means the file is not in this layout, so
                    // nothing at all is imported.
                    return;
                }

                //Continue if it is not the first line of the CSV File

                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object

                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);

                    // Create an Audiobooks Object, fill all Fields and Persist it

                    Audiobooks abk = new Audiobooks();
                    // The media code is resolved before the entity is built; a new code is
                    // committed in its own transaction first, so the row can refer to a stored
                    // record.
                    abk.setMediaCodeObject(mediaCodeObject);
                    abk.setTitle(strList.get(0));
                    abk.setAuthor(strList.get(1));
                    abk.setDescription(strList.get(2));
                    // Adding the entity to the code's own collection keeps the in-memory relation
                    // consistent from both sides, because the entity side was set just above.
                    mediaCodeObject.getAudiobooks().add(abk);

                    // One transaction per row: a RollbackException from commit is reported and the
                    // loop moves on to the next row.
                    try {
                        em.getTransaction().begin();
                        em.persist(abk);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) { //TODO: Exception messages
                // Any other failure, such as a missing file or a short row, stops the import here;
                // rows committed before it stay in the database.
                System.err.println("parseAbk Error: " + e.getMessage());
        }
    }


    /**
     * Generic import method for E-Books CSV files
     * @param sFileName CSV file to import from
     * @param em Entity Manager to write to
     */
    public void parseEbk(String sFileName, EntityManager em) {
        // Same layout and flow as parseAbk: title, author, description and media code in columns 0
        // to 3, after a "Title" header.
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application

                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File

                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object

                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);

                    // Create an E-Book Object, fill all Fields and Persist it

                    Ebooks ebk = new Ebooks();
                    ebk.setMediaCodeObject(mediaCodeObject);
                    ebk.setTitle(strList.get(0));
                    ebk.setAuthor(strList.get(1));
                    ebk.setDescription(strList.get(2));
                    // Keeps the code's e-book collection in step with the entity's own reference.
                    mediaCodeObject.getEbooks().add(ebk);

                    try {
                        em.getTransaction().begin();
                        em.persist(ebk);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {

                System.err.println("Error: " + e.getMessage()); //TODO: Exception messages
        }
    }


    /*
     * All further method do basically the same thing
     */


    public void parseMov(String sFileName, EntityManager em) {
        // Movies have three columns: title, description and media code at index 2, after a "Title"
        // header.
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(2), em);


                    Movies mov = new Movies();
                    mov.setMediaCodeObject(mediaCodeObject);
                    mov.setTitle(strList.get(0));
                    mov.setDescription(strList.get(1));
                    mediaCodeObject.getMovies().add(mov);

                    try {
                        em.getTransaction().begin();
                        em.persist(mov);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {

                System.err.println("Error: " + e.getMessage()); // TODO: Exception messages
        }
    }


    /**
     * Music has five columns: title, album, artist, description and media code at index 4, after a
     * "Title" header.
     */
    public void parseMus(String sFileName, EntityManager em) {
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(4), em);


                    Music mus = new Music();
                    mus.setMediaCodeObject(mediaCodeObject);
                    mus.setTitle(strList.get(0));
                    mus.setAlbum(strList.get(1));
                    mus.setArtist(strList.get(2));
                    mus.setDescription(strList.get(3));
                    mediaCodeObject.getMusic().add(mus);

                    try {
                        em.getTransaction().begin();
                        em.persist(mus);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {

                System.err.println("Error: " + e.getMessage()); // TODO: Exception messages
        }
    }


    /**
     * Pictures use "Event" as the header check, with columns event, date, description and media
     * code.
     */
    public void parsePic(String sFileName, EntityManager em) {
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Event".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);


                    Pictures pic = new Pictures();
                    pic.setMediaCodeObject(mediaCodeObject);
                    pic.setEvent(strList.get(0));
                    // An empty or unparsable date becomes null through convertStringToDate, and
                    // the row is still imported without a date.
                    pic.setDate(convertStringToDate(strList.get(1)));
                    pic.setDescription(strList.get(2));
                    mediaCodeObject.getPictures().add(pic);

                    try {
                        em.getTransaction().begin();
                        em.persist(pic);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {
                System.err.println("Error: " + e.getMessage()); //TODO: Exception message
        }
    }


    /**
     * Software has columns title, brand, description and media code, after a "Title" header.
     */
    public void parseSw(String sFileName, EntityManager em) {
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);


                    Software sw = new Software();
                    sw.setMediaCodeObject(mediaCodeObject);
                    sw.setTitle(strList.get(0));
                    sw.setBrand(strList.get(1));
                    sw.setDescription(strList.get(2));
                    mediaCodeObject.getSoftware().add(sw);

                    try {
                        em.getTransaction().begin();
                        em.persist(sw);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
        }
    }


    /**
     * Same layout as parsePic: an "Event" header, then event, date, description and media code.
     */
    public void parseVid(String sFileName, EntityManager em) {
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Event".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);


                    Videos vid = new Videos();
                    vid.setMediaCodeObject(mediaCodeObject);
                    vid.setEvent(strList.get(0));
                    vid.setDate(convertStringToDate(strList.get(1)));
                    vid.setDescription(strList.get(2));
                    mediaCodeObject.getVideos().add(vid);

                    try {
                        em.getTransaction().begin();
                        em.persist(vid);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
        }
    }


    /**
     * Backups have columns title, date, description and media code, after a "Title" header; the
     * date is handled as in parsePic.
     */
    public void parseBck(String sFileName, EntityManager em) {
        try {
            CsvListReader csvListReader = new CsvListReader(new InputStreamReader(new FileInputStream(sFileName), "UTF-8"), csvPref);

            int rowCounter = 0; // Current row + 1
            List<String> strList; //Splitted CSV Row

            while ((strList = csvListReader.read()) != null) {
                strList.replaceAll(cell -> cell == null ? "" : cell); // Super CSV reads an empty cell as null

                //Check if it is really a File from this application
                if (rowCounter == 0 && !"Title".equals(strList.get(0))){

                    return;
                }

                //Continue if not the first line in the CSV File
                if (rowCounter > 0){

                    // Call method to retrieve a Mediacodes Object
                    Mediacodes mediaCodeObject = getMediaCode(strList.get(3), em);


                    Backups bck = new Backups();
                    bck.setMediaCodeObject(mediaCodeObject);
                    bck.setTitle(strList.get(0));
                    bck.setDate(convertStringToDate(strList.get(1)));
                    bck.setDescription(strList.get(2));
                    mediaCodeObject.getBackups().add(bck);

                    try {
                        em.getTransaction().begin();
                        em.persist(bck);
                        em.getTransaction().commit();}
                    catch(RollbackException rex){
                        System.out.print("Rollbackexception: Error importing Audiobook");} //Rollback.. TODO: Exception message

                }
                rowCounter++;
            }
        } catch (Exception e) {
                System.err.println("Error: " + e.getMessage());
        }
    }


    /**
     * Method to generate a CSV File
     * @param sFileName Export filename
     * @param list String array in which every array [x][...] is handled as a row and every array [...][y] as a column
     */
    public void generateCsvFile(String sFileName, String[][] list)
    {
        // Opens (or truncates) the file and encodes characters as UTF-8 instead of the platform
        // default; the writer is closed however the block ends.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(sFileName), "UTF-8"))) //Make a new Bufferedwriter with Unicode enabled
        {

            //Go through the rows and columns with Field Names and Values

            for(int i = 0; i < list.length; i++){

                // Each inner array is one output line; its cells are quoted and joined by commas,
                // so {"a","b"} becomes "a","b". A zero-length row gives an empty line.
                for (int j = 0; j < list[i].length; j++){

                    // A comma follows every cell except the last, so no row ends in a comma.
                    if (j < list[i].length -1){

                        writer.append(createQuotedString(list[i][j]));
                        writer.append(',');
                    }

                    else if (j == list[i].length -1) {
                        writer.append(createQuotedString(list[i][j]));
                    }
                }

                // newLine uses the platform line separator, not the CRLF of the reading
                // preference.
                writer.newLine();
            }

            // Closing flushes and releases the file; if a write throws first, the writer is still
            // closed and the catch below prints the trace.
            writer.flush();
            writer.close();
        }
        catch(IOException e)
        {
             e.printStackTrace(); //TODO: Exception message - StackTrace as main message is probably not appropriate
        }
    }

    /**
     * Sanitizes Strings before writing them to a CSV File
     * @param s String to be sanitized
     * @return Sanitized String
     */
    private String createQuotedString(String s) {

        // Null and empty cells are both written as nothing, so {"", "x"} becomes ,"x" and the two
        // cannot be told apart on reading.
        if (s != null && !s.isEmpty()) {

            if (s.contains("\"")) { //Check if the field contains a "

                // Doubles every embedded quote, so He said "hi" is written as "He said ""hi""" and
                // a CSV reader gets the original back.
                s = s.replaceAll("\"", "\"\""); //Regex: If a String contains a " it gets replaced with ""

                return "\"" + s + "\""; //The String becomes "String"
            }

            else {

                return "\"" + s + "\""; // If a String does not contain a " it is only quoted
            }
        }
        else {

            return "";
        }
    }

    /**
     * Used to convert Strings to Date Formats to work with JDateChooser und other Classes which use Date objects
     * @param dateString String to be converted
     * @return Converted Date object
     */
    private Date convertStringToDate(String dateString) {

        // Null or empty input skips parsing and gives null, which the import methods store as "no
        // date".
        if (dateString != null && !"".equals(dateString)){

            // Medium style in the default locale, so the text must match how this JVM's locale
            // formats dates; a file written under another locale may fail to parse.
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM); // Medium date format is shorter than "LONG" and longer than "SHORT"
            try {
                return df.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace(); //TODO: Exception message
                // A parse failure prints the trace and returns null instead of throwing, so the
                // import goes on with an empty date.
                return null;
            }

        }
        return null;
    }

    /**
     * To be only used by the import methods!
     * Matches existing Mediacodes to MediaTypes. If such a Mediacode does not exist it will be created.
     * @param mediaCodeString String representation of the Mediacode to be matched
     * @param em EntityManager for persisting newly created Mediacodes
     * @return A Matching or newly created MediaCode // Null if the Mediacode could not be created
     */
    private Mediacodes getMediaCode(String mediaCodeString, EntityManager em){

        // Iterate over the MediaCodes List

        for (int i = 0; i < mediaCodesList.size(); i++){

            // In case a Mediacodes entry matches with the Original String return it
            if (mediaCodesList.get(i).getCode().equals(mediaCodeString)){

                // Linear search with an exact, case-sensitive match, so "CD" and "cd" become two
                // separate codes.
                return mediaCodesList.get(i);
            }
        }

        // Match a Mediacode already in the database, stored before this instance ran

        List<Mediacodes> storedCodes = em.createQuery("SELECT m FROM Mediacodes m WHERE m.code = :code", Mediacodes.class).setParameter("code", mediaCodeString).getResultList();
        if (!storedCodes.isEmpty()) {
            mediaCodesList.add(storedCodes.get(0));
            return storedCodes.get(0);
        }

        // Create a new Mediacode if it did not exist

        Mediacodes mediaCodeObject = new Mediacodes();
        // Unknown code: a new record is created from the raw string.
        mediaCodeObject.setCode(mediaCodeString);

        //Persist this Mediacodes to the DB

        try {
            // The code is committed in its own transaction before the caller's entity, and it is
            // cached only after the commit succeeds.
            em.getTransaction().begin();
            em.persist(mediaCodeObject);
            em.getTransaction().commit();

            // Write the new Mediacodes to the ArrayList
            mediaCodesList.add(mediaCodeObject);

            // Return the created Mediacodes

            return mediaCodeObject;
        }
        catch(Exception e) {
            System.out.println("CSV-Importer: Error creating Mediacode");
            // A failed persist leaves the transaction open, which would stop every later begin.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }

        // Reached only when persisting failed. Nothing was cached, so the next row with the same
        // string tries to create it again.
        return null;

    }
}
