/*
 * Captures one AsyncImage call so Compose can replay it. The stored model, description, modifier,
 * placeholder, content scale and alignment are passed back in the same order they were received.
 * The Integer argument is only checked to be a non-null Integer.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {
    public final Alignment alignment;
    public final Modifier modifier;
    public final int changedFlags;
    public final Object model;
    public final int defaultFlags;
    public final String contentDescription;
    public final Integer placeholder;
    public final ContentScale contentScale;

    public ImageContentLambda(Object obj, String str, Modifier modifier, Integer num, ContentScale contentScale, Alignment e2, int i, int i2) {
        this.model = obj;
        this.contentDescription = str;
        this.modifier = modifier;
        this.placeholder = num;
        this.contentScale = contentScale;
        this.alignment = e2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Placeholder is a boxed Integer, so a null stored value is forwarded as null. Changed
        // flags get their lowest bit before updateChangedFlags, and defaultFlags passes through
        // unchanged.
        AsyncImageKt.AsyncImage(this.model, this.contentDescription, this.modifier, this.placeholder, this.contentScale, this.alignment, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
