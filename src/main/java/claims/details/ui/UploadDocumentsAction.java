/*
 * Click handler for the upload-documents button. It records the upload analytics event, then reads
 * the user's registration number from the view model's user data. With a number it navigates
 * straight to the add-documents flow; without one it launches a RegistrationNumberLoader in the
 * given coroutine scope, handing it the context, navigation controller and claim details.
 */
package claims.details.ui;

import coroutines.CoroutineLauncher;
import android.content.Context;

import com.galberio.mobile.android.claims.details.model.ClaimDetails;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.State;
import strings.StringUtils2;

public final class UploadDocumentsAction implements Function0 {
    public final ClaimsViewModel claimViewModel;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final ClaimDetails claimDetails;
    public final NavHostController navController;

    public UploadDocumentsAction(ClaimsViewModel claimViewModel, CoroutineScope coroutineScope, NavHostController navController, ClaimDetails claimDetails, Context context) {
        this.claimViewModel = claimViewModel;
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.claimDetails = claimDetails;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Tracking always comes first, before the branch on the registration number.
        AnalyticsEvent event = AnalyticsEvent.E8_14_2_11_CLAIM_DETAILS_UPLOAD_DOCUMENTS_CTA;
        ClaimsViewModel vm = claimViewModel;
        State userData = vm != null ? vm.getUserDataStateFlow() : null;
        ClaimsEventTracker.track(event, userData != null ? (UserDataPreference) userData.getValue() : null);
        
        // The user data flow is read a second time here; with a null view model the registration
        // number ends up null.
        State registrationState = vm != null ? vm.getUserDataStateFlow() : null;
        UserDataPreference userDataValue = registrationState != null ? (UserDataPreference) registrationState.getValue() : null;
        String registrationNumber = userDataValue != null ? userDataValue.getRegistrationNumber() : null;
        // A null number is replaced with an empty string so that the isEmpty check below always
        // gets a string.
        if (registrationNumber == null) {
            registrationNumber = "";
        }
        
        // When StringUtils2.isEmpty reports the number empty, including the null case mapped
        // above, the work moves into a coroutine instead of navigating now.
        if (StringUtils2.isEmpty(registrationNumber)) {
            // Registration number missing: launch the loader in the scope
            RegistrationNumberLoader loader = new RegistrationNumberLoader(context, navController, claimDetails, null);
            // The launch returns at once, so invoke returns Unit before the loader finishes.
            CoroutineLauncher.launch(coroutineScope, null, null, loader, 3);
        } else {
            // Registration number available, navigate directly
            ClaimDetailsContent4.navigateToAddDocuments(navController, claimDetails, registrationNumber);
        }
        
        return Unit.INSTANCE;
    }
}
