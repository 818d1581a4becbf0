package galvifen;

/**
 * All possible implementations of this class are common Media Format Entities
 */
public abstract class CollectionTypesEntity {

}
