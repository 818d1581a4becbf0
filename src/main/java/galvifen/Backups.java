/*
 * Backups entry: a backup, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity class Backups
 */
@Entity
public class Backups extends CollectionTypesEntity {

    /**
     * Title, date and description fill the Title, Date and Description columns of the media
     * dialog's backup tab, which writes cell edits back through these setters.
     */
    private String title;
    // DATE is a reserved word in Derby
    @Column(name = "MEDIA_DATE")
    @Temporal(TemporalType.DATE)
    private Date date;
    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public Date getDate() {
        return date;
    }

    /**
     * A null date is allowed here; the dialog's date editor hands over null when the cell text is
     * cleared.
     */
    public void setDate(Date date) {
        // Keeping the old date before the assignment lets the change event carry both values, so
        // bound tables show the new one.
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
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
