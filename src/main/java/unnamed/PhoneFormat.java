package unnamed;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.io.Serializable;

/**
 * A phone number split into its country's region code and its national number.
 */
public final class PhoneFormat implements Serializable {

    private String country;
    private String number;

    /**
     * Parses an international number, such as "+84912345678" into "VN" and "912345678". A number
     * that can't be parsed keeps its text as the number, with no country.
     */
    public PhoneFormat(String phone) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            Phonenumber.PhoneNumber parsed = util.parse(phone, null);
            this.country = util.getRegionCodeForNumber(parsed);
            this.number = util.getNationalSignificantNumber(parsed);
        } catch (NumberParseException e) {
            this.number = phone;
        }
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getNumber() {
        return this.number;
    }
}
