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

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
