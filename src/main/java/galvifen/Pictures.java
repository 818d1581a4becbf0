/*
 * Pictures entry: a set of pictures, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entity class Pictures
 */
@Entity
public class Pictures extends CollectionTypesEntity {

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
        this.event = event;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
