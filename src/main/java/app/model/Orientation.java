/*
 * Maps the three orientations to lowercase text and back. Parsing is delegated to
 * CollectionFactory, and fromString is the same lookup under a second name.
 */
package app.model;

import java.util.List;

/**
 * Screen orientation; value is its form in the config and registration payloads.
 */
public enum Orientation {
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    AUTO("auto");

    /**
     * List.of gives an unmodifiable list in declaration order.
     */
    public static final List<Orientation> entries = List.of(values());

    public final String value;

    Orientation(String value) {
        this.value = value;
    }

    // Case-insensitive lookup in declaration order; unmatched or null input gives LANDSCAPE.
    public static Orientation parseOrientation(String value) {
        return app.player.CollectionFactory.parseOrientation(value);
    }

    public static Orientation fromString(String value) {
        return parseOrientation(value);
    }

    /**
     * Returns the stored text, so LANDSCAPE gives "landscape".
     */
    public final String toApiModel() {
        return value;
    }
}
