/*
 * Wraps HandleSnackBar as a two-argument composable function. It captures the view model, two
 * flags, text, a content function and a callback, and passes them with the Composer taken from the
 * first invoke argument.
 */
package app.editpassword.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToggleFieldLambda implements Function2 {
    public final CommPrefsSearchViewModel viewModel;
    public final boolean firstFlag;
    public final String text;
    public final Function3 function3;
    public final boolean secondFlag;
    public final Function0 function0;

    /**
     * The trailing int is ignored.
     */
    public ToggleFieldLambda(CommPrefsSearchViewModel commPrefsSearchViewModel, boolean z, String str, Function3 function3, boolean z2, Function0 function0, int i) {
        this.viewModel = commPrefsSearchViewModel;
        this.firstFlag = z;
        this.text = str;
        this.function3 = function3;
        this.secondFlag = z2;
        this.function0 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments go out in constructor order, followed by the composer and constant flags
        // RecomposeScopeImplKt.updateChangedFlags(1).
        EditPasswordScreenKt.HandleSnackBar(this.viewModel, this.firstFlag, this.text, this.function3, this.secondFlag, this.function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
