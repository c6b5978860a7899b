/*
 * Recomposition callback that redraws the tutorial image through HomeTutorialKt.TutorialImage,
 * using the captured painter, the int flags value, the description and the modifier.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImagePainterRenderer implements Function2 {
    public ImagePainterRenderer(AsyncImagePainter painter, int flags, String description, Modifier modifier, int changed) {
        this.painter = painter;
        this.flags = flags;
        this.description = description;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changedArg) {
        Composer composer = (Composer)rawComposer;
        ((Number)changedArg).intValue();
        // The changed-flags come from the captured changed field, not from flags, which is passed
        // through as an ordinary argument. For example, changed 0 becomes 1 before
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeTutorialKt.TutorialImage(this.painter, this.flags, this.description, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }

    public final AsyncImagePainter painter;
    public final int flags;
    public final String description;
    public final Modifier modifier;
    public final int changed;
}
