/*
 * Keeps one string and, when invoked with a Composer and an Integer, draws it as an account bullet
 * item with a mask of updateChangedFlags(1); the constructor's int is dropped.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextArgumentScreen implements Function2 {
    public final String text;

    public TextArgumentScreen(String str, int i) {
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        AccountScreens.INSTANCE.showBulletItem(this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
