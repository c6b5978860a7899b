/*
 * Replays a HandleAuthenticationMethods call with the stored navigation controller, list, name
 * edit view model and string, adding the composer it is invoked with.
 */
package app.membership3;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSectionLambda implements Function2 {
    public final NavController navController2;
    /**
     * The list is held by reference, so changes made to it after construction show up in later
     * calls.
     */
    public final List list;
    public final NameEditViewModel viewModel;
    public final String string;

    public final int changed;

    public ListSectionLambda(NavController navController2, List list, NameEditViewModel nameEditViewModel, String str, int i) {
        this.navController2 = navController2;
        this.list = list;
        this.viewModel = nameEditViewModel;
        this.string = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer matters; the second argument is unboxed and discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags with bit 1 set, so 8 becomes 9, go through updateChangedFlags.
        EditFullNameScreenKt.HandleAuthenticationMethods(this.navController2, this.list, this.viewModel, this.string, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
