package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parseReadsProfileThatCanBeSerialized() throws Exception {
        UserInfo user = UserInfo.Companion.parse("{\"userId\":\"u1\",\"locationMode\":2,\"driverInfo\":{},"
                + "\"phoneFormat\":{\"country\":\"VN\",\"number\":\"912345678\"}}");

        assertEquals("u1", user.getUserId());
        assertEquals(Integer.valueOf(2), user.getLocationMode());
        assertEquals(Integer.valueOf(-1), user.getGender());
        assertEquals("912345678", user.getPhoneFormat().getNumber());
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(user);

        assertThrows(NullPointerException.class, () -> UserInfo.Companion.parse(null));
        assertThrows(IllegalStateException.class, () -> UserInfo.Companion.parse(""));
    }

    @Test
    public void phoneLoginSendsStoredPhoneFormatAndAppFields() throws Exception {
        JSONObject json = UserInfo.Companion.parse("{\"phone\":\"+84912345678\",\"password\":\"pw\","
                + "\"fleetId\":\"f1\",\"imei\":\"3569\",\"phoneFormat\":{\"country\":\"US\",\"number\":\"2015550123\"}}")
                .getUserLogin(false, context);

        assertEquals("{\"country\":\"US\",\"number\":\"2015550123\"}", json.getJSONObject("phone").toString());
        assertFalse(json.has("username"));
        assertEquals("pw", json.getString("password"));
        assertEquals("f1", json.getString("fleetId"));
        assertEquals("driver", json.getString("appType"));
        assertEquals("3569", json.getString("ime"));
    }

    @Test
    public void phoneLoginBuildsFormatFromPhoneWhenNoneIsStored() throws Exception {
        assertEquals("{\"country\":\"VN\",\"number\":\"912345678\"}", UserInfo.Companion.parse("{\"phone\":\"+84912345678\"}")
                .getUserLogin(false, context).getJSONObject("phone").toString());
        assertEquals("{\"number\":\"12ab\"}", UserInfo.Companion.parse("{\"phone\":\"12ab\"}")
                .getUserLogin(false, context).getJSONObject("phone").toString());
    }

    @Test
    public void usernameLoginSendsUsernameWithoutPhone() throws Exception {
        JSONObject json = UserInfo.Companion.parse("{\"userName\":\"ann\",\"phone\":\"+84912345678\"}")
                .getUserLogin(true, context);

        assertEquals("ann", json.getString("username"));
        assertFalse(json.has("phone"));
    }

    @Test
    public void missingImeiBecomesDeviceId() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        for (String imei : new String[] {null, "", "UnKnown"}) {
            JSONObject json = UserInfo.Companion.buildLoginJson(context, true, null, null, "ann", "pw", "f1", "t1", imei);
            assertEquals("device-42", json.getString("ime"));
        }
    }

    @Test
    public void loginWithoutPhoneFormatOrPhoneFails() {
        assertThrows(NullPointerException.class, () -> new UserInfo().getUserLogin(true, context));
    }
}
