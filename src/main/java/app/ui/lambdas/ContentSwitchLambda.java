/*
 * Composable lambda that forwards to one of three small composables chosen by mode, reading the
 * single stored content object differently for each. Mode 0 treats it as a Modifier for
 * ClickableTextRow, mode 1 as a caption string for DateDetailsCard.showCaption, and any other mode
 * as a NavHostController for EditEmailScreenKt.ErrorDialog.
 */
package app.ui.lambdas;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.deleteprofile.EditEmailScreenKt;

import app.ui.address.DateDetailsCard;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSwitchLambda implements Function2 {
    public final int mode;
    public final Object content;

    public ContentSwitchLambda(int i, int mode, Object content) {
        this.mode = mode;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.mode;
        Object content = this.content;
        // The Composer cast and the changed-flags cast run before the switch, so a second argument
        // of the wrong type fails in every mode.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                ConsentSettingsComposablesKt.ClickableTextRow((Modifier) content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                DateDetailsCard.showCaption((String) content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Modes 2 and 9 both reach the error dialog, and a content object of another type
            // throws ClassCastException here.
            default:
                EditEmailScreenKt.ErrorDialog((NavHostController) content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
