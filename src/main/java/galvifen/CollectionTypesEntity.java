package galvifen;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * All possible implementations of this class are common Media Format Entities
 */
@MappedSuperclass
public abstract class CollectionTypesEntity {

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
}
