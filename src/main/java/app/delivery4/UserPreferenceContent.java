/*
 * Renders ContactScreensKt.ContactSubmitButton and forwards the stored flags with the low bit set.
 * Its inputs are a Modifier, a NavController, a string, an upgrade event, three MutableState
 * holders, a UserDataPreference and an upgrade state. The fields are passed in constructor order,
 * so constructor and call line up one for one.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserPreferenceContent implements Function2 {
    public final int $$flags;
    public final String $emailError;
    /**
     * Holds the Modifier, which is passed first to ContactSubmitButton.
     */
    public final Modifier $isEmailValid;
    public final UserDataPreference $keyData;
    public final NavController $onBackClick;
    public final UpgradeToUpsGroundState $onNewAddressClick;
    /**
     * $phoneError, $phoneNumber and $requestMessage are holders, not values, so anything set on
     * them later reaches the button when it next runs.
     */
    public final MutableState $phoneError;
    public final MutableState $phoneNumber;
    public final MutableState $requestMessage;
    public final UpgradeToUpsGroundEvent $useDarkColors;

    public UserPreferenceContent(Modifier isEmailValid, NavController onBackClick, String emailError, UpgradeToUpsGroundEvent useDarkColors, MutableState phoneNumber, MutableState phoneError, MutableState requestMessage, UserDataPreference keyData, UpgradeToUpsGroundState onNewAddressClick, int flags) {
        this.$isEmailValid = isEmailValid;
        this.$onBackClick = onBackClick;
        this.$emailError = emailError;
        this.$useDarkColors = useDarkColors;
        this.$phoneNumber = phoneNumber;
        this.$phoneError = phoneError;
        this.$requestMessage = requestMessage;
        this.$keyData = keyData;
        this.$onNewAddressClick = onNewAddressClick;
        // Kept so invoke can OR it with 1 for the button's changed flags.
        this.$$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        int i = this.$$flags;
        // For flags 4 the button receives updateChangedFlags(5); for flags 5 the value stays 5.
        ContactScreensKt.ContactSubmitButton(this.$isEmailValid, this.$onBackClick, this.$emailError, this.$useDarkColors, this.$phoneNumber, this.$phoneError, this.$requestMessage, this.$keyData, this.$onNewAddressClick, composer, RecomposeScopeImplKt.updateChangedFlags(1 | i));
        return Unit.INSTANCE;
    }
}
