/*
 * Recomposition entry that redraws SupportScreenKt.WebsiteButton with the captured modifier,
 * context and text, using the Composer passed to invoke.
 */
package app.home;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextTextForwarder implements Function2 {
    public final Context context;
    public final Modifier modifier;
    public final String text;

    /**
     * The changed argument is not kept, because invoke always uses fixed flags.
     */
    public ContextTextForwarder(Modifier modifier, Context context, String text, int changed) {
        this.modifier = modifier;
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The constant 7 is fed through updateChangedFlags, so every recomposition passes
        // identical flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        SupportScreenKt.WebsiteButton(this.modifier, this.context, this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
