/*
 * Replays an EditFullNameScreen call with the stored name edit view model and navigation
 * controller, supplying the composer it is invoked with.
 */
package app.membership3;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final NameEditViewModel viewModel;
    public final NavController navController2;

    public final int changed;

    public ScreenContentLambda(NameEditViewModel nameEditViewModel, NavController navController2, int i) {
        this.viewModel = nameEditViewModel;
        this.navController2 = navController2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is unboxed but not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // This two-value overload takes the stored flags with bit 1 set, so a stored 2 becomes 3.
        EditFullNameScreenKt.EditFullNameScreen(this.viewModel, this.navController2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
