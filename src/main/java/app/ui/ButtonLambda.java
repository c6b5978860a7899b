/*
 * Holds the arguments of a DialogWidgets.showDialog call and replays them whenever Compose invokes
 * it with a Composer. The Integer second argument is only checked to be a non-null Integer; its
 * value is never used.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final long color;
    public final Function0 onClick;
    public final SheetState colors;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final String text;

    public ButtonLambda(String str, Function0 function0, SheetState colors, long j, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        this.text = str;
        this.onClick = function0;
        this.colors = colors;
        this.color = j;
        this.shape = composableLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flag value is a fixed constant run through updateChangedFlags, not one taken from
        // the constructor, so every replay passes the same flags no matter how the instance was
        // built.
        DialogWidgets.showDialog(this.text, this.onClick, this.colors, this.color, this.shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
