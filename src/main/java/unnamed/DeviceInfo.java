package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifies the device the app runs on.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The device's own identifier, used where no IMEI is stored.
     */
    public static String imei(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
