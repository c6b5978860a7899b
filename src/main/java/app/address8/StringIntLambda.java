/*
 * Replays ManualAddressButton with the captured NavHostController and string, using the Composer
 * passed to invoke and the stored flags with the low bit forced on.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringIntLambda implements Function2 {

    public final NavHostController navController;

    public final String text;

    public final int flags;

    public StringIntLambda(NavHostController navController, String str, int i) {
        this.navController = navController;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The OR with 1 keeps the other bits: flags 0 gives 1 and flags 6 gives 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AddressBookContentsKt.ManualAddressButton(this.navController, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
