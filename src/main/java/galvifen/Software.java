/*
 * Software entry: a piece of software, filed under a media code through CollectionTypesEntity.
 */
package galvifen;

import javax.persistence.Entity;

/**
 * Entity class Software
 */
@Entity
public class Software extends CollectionTypesEntity {

    /**
     * Title, brand and description are strings kept as given, null included, and this class does
     * not validate them.
     */
    private String title;
    private String brand;
    private String description;

    public String getTitle() {
        return title;
    }

    /**
     * The previous title is read before assignment, so the change event on the inherited
     * changeSupport carries the old and new values.
     */
    public void setTitle(String title) {
        String oldTitle = this.title;
        this.title = title;
        changeSupport.firePropertyChange("title", oldTitle, title);
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Brand follows the same order under the property name "brand".
     */
    public void setBrand(String brand) {
        String oldBrand = this.brand;
        this.brand = brand;
        changeSupport.firePropertyChange("brand", oldBrand, brand);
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
