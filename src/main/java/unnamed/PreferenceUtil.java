package unnamed;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.Map;

import app.support.TransIdGenerator;

public final class PreferenceUtil {
    /**
     * For example, 2 with result 0 and prime 31 gives 62.
     */
    public static int hashCombineLong(int result, int prime, long value) {
        return (result + Long.hashCode(value)) * prime;
    }

    public static DeliveryAlert getDeliveryAlert(PreferencesDataModel responseData, int alertType) {
        // Throws if alertType is out of range or if any step in the chain returns null.
        return responseData.getGetEnrollmentsInfoResponse().getSyleRix().get(alertType);
    }

    /**
     * Puts two pairs in order, so if p1 equals p3, p4 overwrites p2, then returns a new
     * transaction id.
     */
    public static String putPairsAndGetId(String p1, String p2, String p3, String p4, Map<String, String> headers) {
        headers.put(p1, p2);
        headers.put(p3, p4);
        return TransIdGenerator.INSTANCE.generateTransId();
    }
}
