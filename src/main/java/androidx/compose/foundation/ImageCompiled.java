package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/**
 * Image (the painter form) in its compiled form, for Kotlin callers that hold an explicit Composer
 * (Kotlin cannot name ImageKt): the arguments, then the composer, the changed flags and the default
 * mask, whose set bits leave a parameter at its default (alignment 8, contentScale 16, alpha 32,
 * colorFilter 64).
 */
public final class ImageCompiled {
    private ImageCompiled() {
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed,
            int mask) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer,
                changed, mask);
    }
}
