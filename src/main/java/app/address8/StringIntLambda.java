package app.address8;

import F0.U0_2;

import W2.c0_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressBookHeader that keeps the caller's flags.
 */
public final class StringIntLambda implements Function2 {

    public final c0_2 navController;

    public final String text;

    public final int flags;

    public StringIntLambda(c0_2 navController, String str, int i) {
        this.navController = navController;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured flags are ORed with 1 before conversion, so the low bit is always set on
        // replay.
        int changed = U0_2.a(this.flags | 1);
        AddressBookContentsKt.AddressBookHeader(this.navController, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
