package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * CanvasKt under the name that the compiled-form callers use: {@link #a} is Canvas(modifier,
 * onDraw) with the composer and the changed flags, so that Kotlin code holding an explicit
 * Composer can call it.
 */
public final class E_2 {
    private E_2() {
    }

    public static void a(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }
}
