/*
 * Callback that decides, from the enrollment info in the preferences, whether to raise a flag or
 * mark the phone number as verified. Nothing happens when the preferences or their enrollments
 * response is null. Otherwise the flag is set only when exactly one address is listed and the
 * delivery address has an empty first line. Every other case sets isPhoneNumberVerified to true.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import membership.emailedit.PhoneNumberViewModel;

public final class EnrollmentAddressCheck implements Function0 {
    public final PreferencesDataModel preferences;
    public final List addresses;
    public final MutableState flag;
    public final PhoneNumberViewModel viewModel;

    public EnrollmentAddressCheck(PreferencesDataModel preferencesDataModel, List list, MutableState mutableState, PhoneNumberViewModel phoneNumberViewModel) {
        this.preferences = preferencesDataModel;
        this.addresses = list;
        this.flag = mutableState;
        this.viewModel = phoneNumberViewModel;
    }

    @Override
    public Object invoke() {
        PreferencesDataModel pref = preferences;
        GetEnrollmentsInfoResponse info = null;
        DeliveryAddress address = null;
        // address stays null when either the preferences or their enrollments response is null.
        if (pref != null && (info = pref.getGetEnrollmentsInfoResponse()) != null) {
            address = info.getDeliveryAddress();
        }
        // The response is read again here. A null response ends the callback without changing
        // either state.
        if ((pref != null ? pref.getGetEnrollmentsInfoResponse() : null) != null) {
            List addrList = addresses;
            if (addrList != null && addrList.size() == 1 && address != null) {
                String line = address.getAddressLine1();
                // A null line is not treated as empty. It falls through to marking the phone
                // number verified.
                if (line != null && line.length() == 0) {
                    flag.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                viewModel.isPhoneNumberVerified().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            viewModel.isPhoneNumberVerified().setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
