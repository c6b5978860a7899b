/*
 * Wraps ErrorDialog as a two-argument composable function, passing the captured view model and
 * text with the Composer from the first invoke argument.
 */
package app.editpassword.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final CommPrefsSearchViewModel viewModel;
    public final String text;
    public final int changed;

    public TextLambda(CommPrefsSearchViewModel commPrefsSearchViewModel, String str, int i) {
        this.viewModel = commPrefsSearchViewModel;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the fixed-flag wrappers, this uses the stored changed value ORed with 1, so
        // changed 4 becomes 5.
        EditPasswordScreenKt.ErrorDialog(this.viewModel, this.text, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
