/*
 * Renders ContactScreensKt.ContactScreen from an upgrade event, a NavController, four MutableState
 * holders, a string, a UserDataPreference and an upgrade state. The constructor's flags are not
 * kept; invoke always passes the fixed 385.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserPreferenceFieldsContent implements Function2 {
    public final MutableState $emailError;
    public final MutableState $isEmailValid;
    public final UserDataPreference $keyData;
    public final NavController $onBackClick;
    public final UpgradeToUpsGroundState $onNewAddressClick;
    public final MutableState $phoneError;
    /**
     * A plain String, not a holder, passed fourth to ContactScreen between $isEmailValid and
     * $emailError.
     */
    public final String $phoneNumber;
    public final MutableState $requestMessage;
    public final UpgradeToUpsGroundEvent $useDarkColors;

    /**
     * Three MutableState parameters follow the String in a row. Because they share a type,
     * swapping them at a call site would still compile.
     */
    public UserPreferenceFieldsContent(UpgradeToUpsGroundEvent useDarkColors, NavController onBackClick, MutableState isEmailValid, String phoneNumber, MutableState emailError, MutableState phoneError, MutableState requestMessage, UserDataPreference keyData, UpgradeToUpsGroundState onNewAddressClick, int flags) {
        this.$useDarkColors = useDarkColors;
        this.$onBackClick = onBackClick;
        this.$isEmailValid = isEmailValid;
        this.$phoneNumber = phoneNumber;
        this.$emailError = emailError;
        this.$phoneError = phoneError;
        this.$requestMessage = requestMessage;
        this.$keyData = keyData;
        this.$onNewAddressClick = onNewAddressClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The fixed 385 is used regardless of the caller's changed value, which is only cast to
        // Number.
        ContactScreensKt.ContactScreen(this.$useDarkColors, this.$onBackClick, this.$isEmailValid, this.$phoneNumber, this.$emailError, this.$phoneError, this.$requestMessage, this.$keyData, this.$onNewAddressClick, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
