package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a Closeable after a block, keeping the block's own failure as the one that propagates.
 */
public final class Closer {

    private Closer() {
    }

    /**
     * With no cause a failure of close propagates; with a cause it is added to the cause as
     * suppressed. A null closeable is left alone.
     */
    public static void closeWith(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
