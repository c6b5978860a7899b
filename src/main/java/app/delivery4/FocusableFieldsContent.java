/*
 * Renders ContactScreensKt.RequesterFields from four MutableState holders, a state object and a
 * FocusManager, all captured at construction. The holders themselves are passed, not their current
 * values, so anything set on them after this object is built reaches the composable on its next
 * run.
 */
package app.delivery4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusManager;

import app.upgrade.state.UpgradeToUpsGroundState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusableFieldsContent implements Function2 {
    public final MutableState $emailError;
    public final MutableState $phoneNumber;
    public final MutableState $requestMessage;
    public final MutableState $selectedTime;
    public final UpgradeToUpsGroundState $useDarkColors;
    public final FocusManager $value;

    /**
     * The int argument is dropped, and invoke always uses updateChangedFlags(1). The four holders
     * are passed to RequesterFields in the same order they are taken here.
     */
    public FocusableFieldsContent(MutableState requestMessage, MutableState selectedTime, MutableState phoneNumber, MutableState emailError, UpgradeToUpsGroundState useDarkColors, FocusManager value, int flags) {
        this.$requestMessage = requestMessage;
        this.$selectedTime = selectedTime;
        this.$phoneNumber = phoneNumber;
        this.$emailError = emailError;
        this.$useDarkColors = useDarkColors;
        this.$value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The FocusManager stored in $value is passed last, just before the Composer.
        ContactScreensKt.RequesterFields(this.$requestMessage, this.$selectedTime, this.$phoneNumber, this.$emailError, this.$useDarkColors, this.$value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
