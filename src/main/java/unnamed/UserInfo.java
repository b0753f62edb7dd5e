/*
 * Holds a user's profile and login credentials, which Companion.parse fills from JSON through
 * Gson, and turns them into a login request body. getUserLogin reads the number and country from
 * getPhoneFormat, which builds a PhoneFormat from phone when none was set. It then passes them,
 * with the username, password, fleet ID, device token and IMEI, to buildLoginJson. The builder
 * picks phone or username identification and adds fixed app fields. It also replaces a missing or
 * "unknown" IMEI with one read from the device through the Context.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements Serializable {

    public static final Companion Companion = new Companion(null);

    private String email;
    private String userId;
    private String userName;
    private String firstName;
    private String lastName;
    private String phone;
    private String avatar;
    private String deviceToken;
    private String fleetId;
    private Integer gender;
    private String dispatch;
    private String dispatchv2;
    private String map;
    private String imei;
    private String password;
    private String report;
    private boolean agreement;
    private DriverInfo driverInfo;
    private String driver_signup;
    private Integer locationMode;
    private PhoneFormat phoneFormat;

    public UserInfo() {
        // gender starts as -1 rather than null. Gson uses this no-arg constructor, so a parsed
        // JSON object with no gender field keeps -1.
        this.gender = -1;
    }

    public final void setPhoneFormat(PhoneFormat phoneFormat) {
        this.phoneFormat = phoneFormat;
    }

    public final PhoneFormat getPhoneFormat() {
        PhoneFormat phoneFormat = this.phoneFormat;

        // The fallback object is not stored, so each call while phoneFormat is unset builds a
        // fresh PhoneFormat from phone. With both phoneFormat and phone null, this fails through
        // Checks.throwNpe instead.
        if (phoneFormat == null) {
            if (this.phone == null) {
                Checks.throwNpe();
            }
            phoneFormat = new PhoneFormat(this.phone);
        }
        return phoneFormat;
    }

    public final String getUserId() {
        return this.userId;
    }
    public final void setUserId(String value) {
        this.userId = value;
    }

    public final String getUserName() {
        return this.userName;
    }
    public final void setUserName(String value) {
        this.userName = value;
    }

    public final String getDeviceToken() {
        return this.deviceToken;
    }
    public final void setDeviceToken(String value) {
        this.deviceToken = value;
    }

    public final String getFleetId() {
        return this.fleetId;
    }
    public final void setFleetId(String value) {
        this.fleetId = value;
    }

    public final String getEmail() {
        return this.email;
    }
    public final void setEmail(String value) {
        this.email = value;
    }

    public final String getFirstName() {
        return this.firstName;
    }
    public final void setFirstName(String value) {
        this.firstName = value;
    }

    public final String getLastName() {
        return this.lastName;
    }
    public final void setLastName(String value) {
        this.lastName = value;
    }
    
    public final Integer getGender() {
        return this.gender;
    }
    public final void setGender(Integer value) {
        this.gender = value;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getDispatch() {
        return this.dispatch;
    }

    public final String getDispatchv2() {
        return this.dispatchv2;
    }
    public final void setDispatchv2(String value) {
        this.dispatchv2 = value;
    }

    public final String getMap() {
        return this.map;
    }

    public final String getAvatar() {
        return this.avatar;
    }
    public final void setAvatar(String value) {
        this.avatar = value;
    }

    public final String getPassword() {
        return this.password;
    }
    public final void setPassword(String value) {
        this.password = value;
    }

    public final String getImei() {
        return this.imei;
    }
    public final void setImei(String value) {
        this.imei = value;
    }

    public final boolean getAgreement() {
        return this.agreement;
    }
    public final void setAgreement(boolean value) {
        this.agreement = value;
    }

    public final DriverInfo getDriverInfo() {
        return this.driverInfo;
    }
    public final void setDriverInfo(DriverInfo value) {
        this.driverInfo = value;
    }

    public final String getReport() {
        return this.report;
    }

    public final void setReport(String value) {
        this.report = value;
    }

    public final String getDriver_signup() {
        return this.driver_signup;
    }
    public final void setDriver_signup(String value) {
        this.driver_signup = value;
    }

    public final Integer getLocationMode() {
        return this.locationMode;
    }
    public final void setLocationMode(Integer value) {
        this.locationMode = value;
    }

    /**
     * context is required because buildLoginJson may read the device IMEI from it. isUsername true
     * sends userName, and false sends the phone number and country taken from the phone format.
     */
    public final JSONObject getUserLogin(boolean isUsername, Context context) throws JSONException {
        Checks.checkParameter(context, "context");
        PhoneFormat phoneFormat = this.getPhoneFormat();
        String number = phoneFormat != null ? phoneFormat.getNumber() : null;
        // When no format was set, this second call builds a separate PhoneFormat from the same
        // phone, so number and country come from two equivalent objects.
        phoneFormat = this.getPhoneFormat();
        String country = phoneFormat != null ? phoneFormat.getCountry() : null;
        return Companion.buildLoginJson(
                context, isUsername, number, country, this.userName, this.password, this.fleetId,
                this.deviceToken, this.imei);

    }

    public static final class Companion {

        /**
         * data must be non-null. Gson maps JSON keys onto the fields of the same name, such as
         * "userId" onto userId.
         */
        public final UserInfo parse(String data) {
            Checks.checkParameter(data, "data");
            UserInfo userInfo = new Gson().fromJson(data, UserInfo.class);
            Checks.checkExpression(userInfo, "Gson().fromJson(data, UserInfo::class.java)");
            return userInfo;
        }

        public final JSONObject buildLoginJson(Context context, boolean isUsername, String phone, String country, String userName, String password, String fleetId, String deviceToken, String imei) throws JSONException {
            Checks.checkParameter(context, "context");
            JSONObject json = new JSONObject();

            // For isUsername false the body holds {"phone":{"country":c,"number":n}, ...}; for
            // true it holds {"username":u, ...}. It never holds both. With org.json, putting a
            // null value removes the key, so a null country or number is left out of the body.
            if (!isUsername) {
                JSONObject phoneJson = new JSONObject();
                phoneJson.put("country", country);
                phoneJson.put("number", phone);
                json.put("phone", phoneJson);

            } else {
                json.put("username", userName);
            }

            json.put("password", password);
            json.put("fleetId", fleetId);
            json.put("deviceToken", deviceToken);
            // These constant fields are sent unchanged on every login, whatever the user.
            json.put("appType", "driver");
            json.put("platform", "android");
            json.put("rv", "4.6.4404");
            json.put("appName", "samplefleet_d");
            json.put("packageId", "com.samplefleet.driver");
            // An IMEI of null, "" or "unknown" in any letter case (for example "UNKNOWN" or
            // "Unknown") triggers the fallback. Any other value, such as "0", is sent as given
            // under the key "ime".
            boolean imeiMissing = imei == null || imei.length() == 0;
            // Fall back to the device's own identifier when no usable IMEI is stored
            if (imeiMissing || Strings.equalsIgnoreCase(imei, "unknown", true)) {
                imei = DeviceInfo.imei(context);
            }

            json.put("ime", imei);
            return json;
        }

        private Companion() {
        }

        /**
         * Only delegates to the private constructor. The single Companion instance is created this
         * way with a null marker.
         */
        public Companion(Marker defaultConstructorMarker) {
            this();
        }

    }

}
