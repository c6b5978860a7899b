package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import W2.m;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.upgrade.state.UpgradeToUpsGroundEvent;
import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ContactScreen with nine captured values. The names do not match the types here, so go by
 * position.
 */
public final class UserPreferenceFieldsContent implements Function2 {
    public final u0_2 $emailError;
    public final u0_2 $isEmailValid;
    public final UserDataPreference $keyData;
    public final m $onBackClick;
    public final UpgradeToUpsGroundState $onNewAddressClick;
    public final u0_2 $phoneError;
    public final String $phoneNumber;
    public final u0_2 $requestMessage;
    public final UpgradeToUpsGroundEvent $useDarkColors;

    public UserPreferenceFieldsContent(UpgradeToUpsGroundEvent useDarkColors, m onBackClick, u0_2 isEmailValid, String phoneNumber, u0_2 emailError, u0_2 phoneError, u0_2 requestMessage, UserDataPreference keyData, UpgradeToUpsGroundState onNewAddressClick, int flags) {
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
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // The constant 385 is used; the constructor's flags are discarded.
        ContactScreensKt.ContactScreen(this.$useDarkColors, this.$onBackClick, this.$isEmailValid, this.$phoneNumber, this.$emailError, this.$phoneError, this.$requestMessage, this.$keyData, this.$onNewAddressClick, composer, U0_2.a(385));
        return Unit.INSTANCE;
    }
}
