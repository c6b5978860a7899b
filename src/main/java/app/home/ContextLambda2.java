/*
 * Re-runs SectionComposablesKt.handleStartupStatus with the text, view model, Android context and
 * mutable state captured at construction. Invoke expects a Composer and an Integer, and it reads
 * the Integer and then drops it.
 */
package app.home;

import android.content.Context;
import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextLambda2 implements Function2 {
    public final String $text;
    public final HomeViewModel $callbackState;
    public final Context $context;
    public final MutableState $view;
    public final int $i;

    /**
     * The arguments are stored in the order invoke passes them on, and i is kept as the caller's
     * changed mask.
     */
    public ContextLambda2(String text, HomeViewModel callbackState, Context context, MutableState view, int i) {
        this.$text = text;
        this.$callbackState = callbackState;
        this.$context = context;
        this.$view = view;
        this.$i = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Bit 0 is set on the captured mask before updateChangedFlags, which is the same step the
        // other restart wrappers here take.
        SectionComposablesKt.handleStartupStatus(this.$text, this.$callbackState, this.$context, this.$view, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1));
        return Unit.INSTANCE;
    }
}
