/*
 * Holds one interaction source and one interaction. invoke casts the source to
 * MutableInteractionSource and calls tryEmit with the stored interaction.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion handler: emits the stored interaction to the source once the job finishes.
 */
public final class Y_2 implements Function1 {
    public final /* synthetic */ InteractionSource a;
    public final /* synthetic */ Interaction b;

    public /* synthetic */ Y_2(InteractionSource source, Interaction interaction) {
        this.a = source;
        this.b = interaction;
    }

    @Override
    public final Object invoke(Object object) {
        // The Throwable is cast but never read, so the emit happens for any argument, including
        // null; a source that is not mutable throws ClassCastException.
        Throwable error = (Throwable)object;
        ((MutableInteractionSource)this.a).tryEmit(this.b);
        return Unit.INSTANCE;
    }
}
