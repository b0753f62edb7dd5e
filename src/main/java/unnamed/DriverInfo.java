package unnamed;

import java.io.Serializable;

/**
 * The driver's part of a user profile.
 */
public final class DriverInfo implements Serializable {
}
