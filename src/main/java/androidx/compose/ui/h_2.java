package androidx.compose.ui;

import androidx.compose.runtime.Composer;

/** Modifier materialisation for a layout node, under the name that the compiled-form callers use. */
public final class h_2 {
    private h_2() {
    }

    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
