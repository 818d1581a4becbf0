/*
 * Music entry: a piece of music, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import javax.persistence.Entity;

/**
 * Entity class Music
 */
@Entity
public class Music extends CollectionTypesEntity {

    /**
     * All four fields are plain strings kept exactly as given, null included, and each setter
     * announces its change under the field's own name.
     */
    private String title;
    private String album;
    private String artist;
    private String description;

    public String getTitle() {
        return title;
    }

    /**
     * Captures the old title before assigning, so the event on the inherited changeSupport carries
     * both values; the setters below keep the same order.
     */
    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        String oldAlbum = this.album;
        this.album = album;
        changeSupport.firePropertyChange("album", oldAlbum, album);
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        String oldArtist = this.artist;
        this.artist = artist;
        changeSupport.firePropertyChange("artist", oldArtist, artist);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Description follows the same steps: read the old value, assign, then fire the event named
     * "description".
     */
    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }
}
