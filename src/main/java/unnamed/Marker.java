package unnamed;

/**
 * The type of the marker argument of default constructors; it is always passed as null.
 */
public final class Marker {

    private Marker() {
    }
}
