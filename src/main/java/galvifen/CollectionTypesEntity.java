package galvifen;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;
import javax.persistence.Transient;

/**
 * All possible implementations of this class are common Media Format Entities
 */
@MappedSuperclass
public abstract class CollectionTypesEntity {

    /**
     * Tells the bound tables of changed values, so an edit in a details dialog shows at once.
     */
    @Transient
    protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    @ManyToOne
    @JoinColumn(name = "MEDIACODE_ID")
    private Mediacodes mediaCodeObject;

    public void setMediaCodeObject(Mediacodes mediaCodeObject) {
        this.mediaCodeObject = mediaCodeObject;
    }

    /**
     * The text of the media code this item is filed under.
     */
    public String getMediaCode() {
        return mediaCodeObject == null ? null : mediaCodeObject.getCode();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }
}
