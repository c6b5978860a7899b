/*
 * Wraps EditPasswordSubmit as a two-argument composable function. It forwards the captured
 * callback, two flags, view model and three strings in constructor order, with the Composer taken
 * from the first invoke argument.
 */
package app.editpassword.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.editpassword.CommPrefsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SubmitFieldLambda implements Function2 {
    public final Function0 function0;
    public final boolean firstFlag;
    public final CommPrefsSearchViewModel viewModel;
    /**
     * The three strings are passed positionally, so swapping constructor arguments silently swaps
     * them in EditPasswordSubmit.
     */
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean secondFlag;

    /**
     * The trailing int is not kept.
     */
    public SubmitFieldLambda(Function0 function0, boolean z, CommPrefsSearchViewModel commPrefsSearchViewModel, String str, String str2, String str3, boolean z2, int i) {
        this.function0 = function0;
        this.firstFlag = z;
        this.viewModel = commPrefsSearchViewModel;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.secondFlag = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Constant flags RecomposeScopeImplKt.updateChangedFlags(1) are passed regardless of the caller's changed value.
        EditPasswordScreenKt.EditPasswordSubmit(this.function0, this.firstFlag, this.viewModel, this.firstText, this.secondText, this.thirdText, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
