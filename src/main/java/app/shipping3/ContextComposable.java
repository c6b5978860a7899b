/*
 * Stores the text and Context so showLoginContext can be re-run with only a Composer; the Integer
 * passed to invoke is unboxed and ignored.
 */
package app.shipping3;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LoginComposablesKt.showLoginContext with the captured text and context.
 */
public final class ContextComposable implements Function2 {
    public final String text;
    public final Context context;

    /**
     * The Context comes first here, while showLoginContext takes the text first; changed is not
     * kept.
     */
    public ContextComposable(Context context, String text, int changed) {
        this.text = text;
        this.context = context;
    }

    @Override public Object invoke(Object p1, Object p2) {
        Composer value = (Composer)p1;
        ((Integer)p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        LoginComposablesKt.showLoginContext(this.text, this.context, value, flags);
        return Unit.INSTANCE;
    }
}
