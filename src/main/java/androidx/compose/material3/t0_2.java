package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * [TextButton] in the compiled form that the callers use: onClick, modifier, enabled, shape,
 * colours, elevation, border and content, then the composer, the changed word and the default
 * mask, both in TextButton's own parameter numbering (content padding and interaction source
 * always take their defaults).
 */
public final class t0_2 {
    private t0_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, Function3 content, Composer composer, int changed, int mask) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, null, null, content,
                composer, changed, mask | 0x180);
    }
}
