/*
 * Replays one EditFullNameScreenContent call with the seven values captured at construction: a
 * callback, a navigation controller, a boxed flag, the name edit view model, a context, a label
 * string and a three-argument function. Each invoke passes them in that order along with the given
 * composer.
 */
package app.membership3;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContextualFieldLambda implements Function2 {
    public final Function1 function1;
    public final NavController navController2;
    /**
     * Boxed and passed on as is, so a null here reaches the content composable unchanged.
     */
    public final Boolean bool;
    public final NameEditViewModel viewModel;
    public final Context context;
    public final String label;
    public final Function3 function3;

    public final int changed;

    public ContextualFieldLambda(Function1 function1, NavController navController2, Boolean bool, NameEditViewModel nameEditViewModel, Context context, String str, Function3 function3, int i) {
        this.function1 = function1;
        this.navController2 = navController2;
        this.bool = bool;
        this.viewModel = nameEditViewModel;
        this.context = context;
        this.label = str;
        this.function3 = function3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed and dropped; a null there throws before the
        // content is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest flag bit is forced on: a stored 2 becomes 3.
        EditFullNameScreenKt.EditFullNameScreenContent(this.function1, this.navController2, this.bool, this.viewModel, this.context, this.label, this.function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
