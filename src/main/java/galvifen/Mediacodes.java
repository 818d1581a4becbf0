/*
 * A media code: the label of the disc or drive that holds media. Every media item belongs to one
 * code, and the code lists its items of each kind. Removing a code removes all of its items, and
 * items added to a stored code's lists are stored with it.
 */
package galvifen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

/**
 * Entity class Mediacodes
 */
@Entity
@NamedQuery(name = "Mediacodes.findAll", query = "SELECT m FROM Mediacodes m")
public class Mediacodes implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;
    private String code;
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Audiobooks> audiobooks = new ArrayList<Audiobooks>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Ebooks> ebooks = new ArrayList<Ebooks>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Movies> movies = new ArrayList<Movies>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Music> music = new ArrayList<Music>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Pictures> pictures = new ArrayList<Pictures>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Software> software = new ArrayList<Software>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Videos> videos = new ArrayList<Videos>();
    @OneToMany(mappedBy = "mediaCodeObject", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Backups> backups = new ArrayList<Backups>();

    /**
     * Null until the code is stored.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<Audiobooks> getAudiobooks() {
        return audiobooks;
    }

    public List<Ebooks> getEbooks() {
        return ebooks;
    }

    public List<Movies> getMovies() {
        return movies;
    }

    public List<Music> getMusic() {
        return music;
    }

    public List<Pictures> getPictures() {
        return pictures;
    }

    public List<Software> getSoftware() {
        return software;
    }

    public List<Videos> getVideos() {
        return videos;
    }

    public List<Backups> getBackups() {
        return backups;
    }
}
