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

    /**
     * Title, author and description are the columns of the media dialog's e-book tab, which writes
     * cell edits back through these setters.
     */
    private String title;
    private String author;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // Reading the old title first lets the fired change carry both values, so views bound to
        // this item refresh.
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        String oldAuthor = this.author;
        this.author = author;
        changeSupport.firePropertyChange("author", oldAuthor, author);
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
