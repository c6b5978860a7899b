/*
 * Holds two actions behind one Function0. Branch 0 records a profile-menu cancel event and pops
 * the back stack. The default branch turns a Google Pay config Resource into a new Resource that
 * wraps a GooglePayLoadingState, and returns it instead of Unit.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import app.moremenu.actions.ProfileMenuTrackerKt;

import app.payment.gpay.GooglePayLoadingState;

import app.screen.compose.DataState;

import app.userlogin.flow.LoginViewModel;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.payment.gpay.model.GooglePayConfig;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceMapperAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int switching_field;

    public ResourceMapperAction(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Reads the current user data preference from the login view model for tracking,
                // then navigates back; the event is recorded before the pop.
                ProfileMenuTrackerKt.trackProfileMenuEvent((UserDataPreference) ((LoginViewModel) this.first).getUserDataPreferenceState().getValue(), "Profile Menu (known):  (PI) Edit Password - Cancel");
                ((NavController) this.second).popBackStack();
                return Unit.INSTANCE;
            default:
                // first supplies the config data; second supplies only the response code used on
                // success.
                Resource resource = (Resource) this.first;
                Resource resource2 = (Resource) this.second;
                GooglePayLoadingState googlePayLoadingState = new GooglePayLoadingState((GooglePayConfig) resource.getData());
                GooglePayConfig googlePayConfig = (GooglePayConfig) resource.getData();
                Response response;
                // Any null along config, response or error list gives null errors, which counts as
                // success.
                List<Errors> errors = (googlePayConfig == null || (response = googlePayConfig.getResponse()) == null) ? null : response.getErrors();
                Resource responseResource;
                // Null or empty errors produce Success with state SUCCESS and the config set.
                // Otherwise the result is Error with state ERROR and no config set.
                if (errors == null || errors.isEmpty()) {
                    googlePayLoadingState.setDataState(DataState.SUCCESS);
                    googlePayLoadingState.setConfig(googlePayConfig);
                    responseResource = new Resource.Success(resource2.getResponseCode(), googlePayLoadingState, null);
                } else {
                    googlePayLoadingState.setDataState(DataState.ERROR);
                    // Only the first error is reported. For errors [e1, e2], the result carries
                    // e1's message and code, and e2 is dropped.
                    responseResource = new Resource.Error(null, googlePayLoadingState, errors.get(0).getMessage(), errors.get(0).getCode());
                }
                return responseResource;
        }
    }
}
