/*
 * Replays AddressSourceContent with a captured boolean, NavHostController, Context, view model and
 * string, passing on the Composer it is invoked with. Every field is final, so all replays of one
 * instance render with the values captured at construction.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextFlagLambda implements Function2 {

    public final boolean flag;

    public final NavHostController navController;

    public final Context context;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * The trailing int is dropped, so every replay passes RecomposeScopeImplKt.updateChangedFlags(1) regardless of what the caller
     * supplied.
     */
    public ContextFlagLambda(boolean z7, NavHostController navController, Context context, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.flag = z7;
        this.navController = navController;
        this.context = context;
        this.viewModel = addressBookViewModel;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast throws ClassCastException if invoke is given anything else; the second
        // argument is only checked for null through getClass and is then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookContentsKt.AddressSourceContent(this.flag, this.navController, this.context, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
