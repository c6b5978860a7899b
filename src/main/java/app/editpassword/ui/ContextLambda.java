/*
 * Wraps a call to HandleEditPasswordState as a two-argument composable function. The edit state,
 * context, navigation controller, content function and view model are captured at construction,
 * and the first invoke argument supplies the Composer.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.profile.editpassword.EditPwdState;

import app.editpassword.CommPrefsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextLambda implements Function2 {
    public final EditPwdState editPwdState;
    public final Context context;
    public final NavController navController;
    public final Function3 function3;
    public final CommPrefsSearchViewModel viewModel;

    /**
     * The trailing int is accepted but not stored, so it has no effect on the call.
     */
    public ContextLambda(EditPwdState editPwdState, Context context, NavController navController, Function3 function3, CommPrefsSearchViewModel commPrefsSearchViewModel, int i) {
        this.editPwdState = editPwdState;
        this.context = context;
        this.navController = navController;
        this.function3 = function3;
        this.viewModel = commPrefsSearchViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // navController must really be a NavHostController or this cast fails. The second invoke
        // argument is ignored, and the flags are always updateChangedFlags(1).
        EditPasswordScreenKt.HandleEditPasswordState(this.editPwdState, this.context, (androidx.navigation.NavHostController) this.navController, this.function3, this.viewModel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
