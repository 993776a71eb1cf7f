package app.model;

/**
 * Represents an item from a collection that has an identifier.
 *
 */
public interface Identifiable {
    /**
     * Gets the item's identifier.
     */
    String getId();
}
