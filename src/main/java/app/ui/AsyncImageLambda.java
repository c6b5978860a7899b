/*
 * Captures the arguments of one ImageContent call so Compose can run it again later. When invoked
 * with a Composer and an Integer, it replays the stored painter, description, modifier, content
 * scale and alignment unchanged. The Integer's value is not used; it only has to be a non-null
 * Integer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AsyncImageLambda implements Function2 {
    public final Alignment alignment;
    public final Modifier modifier;
    public final int changedFlags;
    public final AsyncImagePainter painter;
    public final int defaultFlags;
    public final String contentDescription;
    public final ContentScale contentScale;

    public AsyncImageLambda(AsyncImagePainter asyncImagePainter, String str, Modifier modifier, ContentScale contentScale, Alignment e2, int i, int i2) {
        this.painter = asyncImagePainter;
        this.contentDescription = str;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.alignment = e2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The lowest bit (value 1) is set on the saved changed flags before updateChangedFlags, as
        // Compose restart scopes do. defaultFlags goes through as given, so the replay keeps the
        // original call's default-parameter bookkeeping.
        AsyncImageKt.ImageContent(this.painter, this.contentDescription, this.modifier, this.contentScale, this.alignment, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
