/*
 * Replays ItemSections.ViewAllHeader with the stored action and changed flags whenever Compose
 * invokes it with a Composer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FunctionLambda implements Function2 {
    public final int changedFlags;
    public final Function0 action;

    public FunctionLambda(int i, Function0 function0) {
        this.action = function0;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Unboxing the second argument first makes a null fail before the call. The saved flags
        // then gain their lowest bit before updateChangedFlags.
        ItemSections.ViewAllHeader(this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
