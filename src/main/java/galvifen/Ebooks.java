/*
 * Ebooks entry: an e-book, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import javax.persistence.Entity;

/**
 * Entity class Ebooks
 */
@Entity
public class Ebooks extends CollectionTypesEntity {

    private String title;
    private String author;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
