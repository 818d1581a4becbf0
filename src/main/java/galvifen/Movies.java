/*
 * Movies entry: a movie, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import javax.persistence.Entity;

/**
 * Entity class Movies
 */
@Entity
public class Movies extends CollectionTypesEntity {

    /**
     * Both fields are stored exactly as given, null included; this class checks neither length nor
     * content.
     */
    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    /**
     * The old value is read before the field is overwritten, so the event on changeSupport,
     * inherited from CollectionTypesEntity, carries both the previous and the new title.
     */
    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }
}
