package app.profile2;

import F0.U0_2;

import W2.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Recomposition entry that calls ConfirmDialog with the stored navigation controller.
 */
public final class SingleArgContent implements Function2 {
    public final c0_2 navController;

    public SingleArgContent(c0_2 navController, int i) {
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are always built from 1.
        int flags = U0_2.a(1);
        EditFullNameScreenKt.ConfirmDialog(this.navController, composer, flags);
        return Unit.a;
    }
}
