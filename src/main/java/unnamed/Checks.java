package unnamed;

/**
 * Null checks for parameters and expression results.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) {
            throw new IllegalStateException(expression + " must not be null");
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }
}
