/*
 * Videos entry: a set of videos, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity class Videos
 */
@Entity
public class Videos extends CollectionTypesEntity {

    /**
     * Event and description are free text kept as given; the date below is stored in the renamed
     * MEDIA_DATE column without its time of day.
     */
    private String event;
    // DATE is a reserved word in Derby
    @Column(name = "MEDIA_DATE")
    @Temporal(TemporalType.DATE)
    private Date date;
    private String description;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        String oldEvent = this.event;
        this.event = event;
        changeSupport.firePropertyChange("event", oldEvent, event);
    }

    public Date getDate() {
        return date;
    }

    /**
     * Keeps the given Date object, not a copy, and fires "date" with the old and new references; a
     * null date clears the field.
     */
    public void setDate(Date date) {
        Date oldDate = this.date;
        this.date = date;
        changeSupport.firePropertyChange("date", oldDate, date);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Description follows the same order: read the old value, assign, then fire.
     */
    public void setDescription(String description) {
        String oldDescription = this.description;
        this.description = description;
        changeSupport.firePropertyChange("description", oldDescription, description);
    }
}
