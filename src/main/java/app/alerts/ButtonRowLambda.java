/*
 * Re-runs the composable TextNotificationsKt.ModalBottomSheetContent with the sheet state, the
 * three color states and the view model captured at construction, taking only a Composer from the
 * caller.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sms.PreferencesButtonsModel;

public final class ButtonRowLambda
implements Function2 {
    /**
     * Held by reference, so the content reads whatever the sheet state holds at the moment invoke
     * runs.
     */
    public final SheetState $dialogState;
    public final MutableState $sheetColor;
    public final PreferencesButtonsModel $viewModel;
    public final MutableState $tertiaryColor;
    public final MutableState $fontColor;

    public ButtonRowLambda(SheetState dialogState, MutableState sheetColor, PreferencesButtonsModel viewModel, MutableState tertiaryColor, MutableState fontColor, int changed) {
        this.$dialogState = dialogState;
        this.$sheetColor = sheetColor;
        this.$viewModel = viewModel;
        this.$tertiaryColor = tertiaryColor;
        this.$fontColor = fontColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The constant 1 goes through updateChangedFlags; in Compose the low bit of a changed mask
        // marks the call as forced, so the sheet content is recomposed rather than skipped.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        TextNotificationsKt.ModalBottomSheetContent(this.$dialogState, this.$sheetColor, this.$viewModel, this.$tertiaryColor, this.$fontColor, composer, n);
        return Unit.INSTANCE;
    }
}
