/*
 * Replays PickContactButton with the captured Context, NavHostController, view model and string.
 * It uses the Composer passed to invoke and a changed mask derived from the stored int flags.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import addressbook.AddressBookViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextStringLambda implements Function2 {

    public final Context context;

    public final NavHostController navController;

    public final AddressBookViewModel viewModel;

    public final String text;

    /**
     * Holds the changed bits supplied by the caller; for example, 2 is stored as is and becomes 3
     * at replay.
     */
    public final int flags;

    public ContextStringLambda(Context context, NavHostController navController, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.context = context;
        this.navController = navController;
        this.viewModel = addressBookViewModel;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument fails with NullPointerException at getClass before
        // PickContactButton is called.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Keeps the caller's flags and forces the low bit, so a captured 0 becomes RecomposeScopeImplKt.updateChangedFlags(1).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.PickContactButton(this.context, this.navController, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
