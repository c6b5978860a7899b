/*
 * Plays two roles, chosen by constructor. The int constructor sets kind 0 and replays
 * AsyncImageKt.ProgressIndicator with flags of 1. The no-argument constructor sets kind 1 and
 * builds a two-element array that it hands to jr.g_2.d.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverKt$Saver$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SaverLambda implements Function2 {
    public final int kind;

    /**
     * Kind is 0 whatever int is passed in.
     */
    public SaverLambda(int i) {
        this.kind = 0;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                AsyncImageKt.ProgressIndicator((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Object[] values = new Object[2];
                values[0] = ((q1.y_2) obj2).a;
                SaverKt$Saver$1 saver = q1.Z_2.a_5;
                values[1] = new q1.i_2(0);
                return jr.g_2.d(values);
        }
    }

    public SaverLambda() {
        this.kind = 1;
    }
}
