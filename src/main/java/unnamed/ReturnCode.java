/*
 * Wraps one serializable int code, which is 0 until the release-suffixed setter stores a value.
 */
package unnamed;

import java.io.Serializable;

public final class ReturnCode implements Serializable {

    private int returnCode;

    public final int getReturnCode() {
        return this.returnCode;
    }

    public final void setReturnCode$app_a1driverRelease(int value) {
        this.returnCode = value;
    }
}
