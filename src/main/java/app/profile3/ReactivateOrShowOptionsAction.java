/*
 * Serves two separate actions chosen by mode, reusing three untyped fields whose meaning depends
 * on it. Mode 0 closes a dialog, reports the reactivate option and tracks the click. Any other
 * mode, when package protection is not yet applied, tracks the click in a coroutine, serializes
 * shipping details and applied options to JSON, resolves an account number and navigates to the
 * additional options screen.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.moremenu.actions.ProfileMenuTrackerKt;
import app.payment.shipping.ReviewAndPayInitialUserState;
import app.shipping3.PackageProtectionClickTracker;
import app.support.AppUtilsKt;
import app.support.ErrorMessages;
import app.support.PreferenceOption;
import app.nav.Logger2;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.ShipDestination;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReactivateOrShowOptionsAction implements Function0 {
    public final int mode;
    /**
     * Holds a MutableState in mode 0 and a ReviewAndPayInitialUserState otherwise; onSelect holds
     * a Function1 or a CoroutineScope, and navigator holds a UserDataPreference or a
     * NavHostController, so a mismatched mode throws ClassCastException.
     */
    public final Object state;
    public final Object onSelect;
    public final Object navigator;

    public ReactivateOrShowOptionsAction(Object state, Object onSelect, Object navigator, int i) {
        this.mode = i;
        this.state = state;
        this.onSelect = onSelect;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState dialogVisible = (MutableState) this.state;
                Function1 onSelect = (Function1) this.onSelect;
                UserDataPreference userPreference = (UserDataPreference) this.navigator;
                dialogVisible.setValue(Boolean.FALSE);
                onSelect.invoke(PreferenceOption.PREFERENCE_REACTIVATE_MEMBERSHIP);
                ProfileMenuTrackerKt.trackProfileMenuEvent(userPreference, "Profile Menu (known): Home Screen - MC Card Options Menu - Reactivate membership CTA");
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState userState = (ReviewAndPayInitialUserState) this.state;
                CoroutineScope scope = (CoroutineScope) this.onSelect;
                NavHostController navigator = (NavHostController) this.navigator;
                // When protection is already applied, nothing is launched or navigated and Unit is
                // returned.
                if (!userState.appliedOptions.getValue().isPackageProtectionApplied()) {
                    try {
                        // The tracker is launched before serialization, so it stays launched even
                        // if a later step throws and navigation is skipped.
                        CoroutineLauncher.launch(scope, null, null, new PackageProtectionClickTracker(userState), 3);
                        String json = AppUtilsKt.toJson(userState.shipPackageDetails.getValue());
                        String json2 = AppUtilsKt.toJson(userState.appliedOptions.getValue());
                        String accountNumber = userState.account.getValue().getAccountNumber();
                        // An empty account number falls back to the shipper account
                        if (accountNumber == null || accountNumber.length() <= 0) {
                            accountNumber = null;
                        }
                        // Also reached when the getter returned null, so both null and "" take
                        // valroRen's value, while an account number such as "A12" is kept as is.
                        if (accountNumber == null) {
                            accountNumber = userState.valroRen.getValue();
                        }
                        int paymentType = ((Number) userState.paymentType.getValue()).intValue();
                        navigator.navigate(new ShipDestination.AdditionalOptionsUI(Integer.valueOf(3), json, accountNumber, json2, Integer.valueOf(paymentType)));
                    } catch (Exception e) {
                        Logger2.debug(ErrorMessages.messageOf(e), e);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
