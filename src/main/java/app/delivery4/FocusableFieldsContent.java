package app.delivery4;

import F0.U0_2;
import F0.u0_2;

import androidx.compose.ui.focus.o_2;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays RequesterFields with four state holders, the state object and a focus value.
 */
public final class FocusableFieldsContent implements Function2 {
    public final u0_2 $emailError;
    public final u0_2 $phoneNumber;
    public final u0_2 $requestMessage;
    public final u0_2 $selectedTime;
    public final UpgradeToUpsGroundState $useDarkColors;
    public final o_2 $value;

    public FocusableFieldsContent(u0_2 requestMessage, u0_2 selectedTime, u0_2 phoneNumber, u0_2 emailError, UpgradeToUpsGroundState useDarkColors, o_2 value, int flags) {
        this.$requestMessage = requestMessage;
        this.$selectedTime = selectedTime;
        this.$phoneNumber = phoneNumber;
        this.$emailError = emailError;
        this.$useDarkColors = useDarkColors;
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObj;
        ((Number) changedObj).intValue();
        // Always passes 1, because the flags given to the constructor are never stored.
        ContactScreensKt.RequesterFields(this.$requestMessage, this.$selectedTime, this.$phoneNumber, this.$emailError, this.$useDarkColors, this.$value, composer, U0_2.a(1));
        return Unit.INSTANCE;
    }
}
