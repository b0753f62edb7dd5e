package unnamed;

/**
 * Null-safe string comparison.
 */
public final class Strings {

    private Strings() {
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
