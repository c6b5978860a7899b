/*
 * Builds a Modifier that clips the given companion to a shape whose size comes from a dimension
 * resource read through the composer.
 */
package claims.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import resources.DimensionResources;

public final class ShapeModifiers {
    public static Modifier shapeModifier(int shapeResId, Composer composer, Modifier.Companion companion) {
        // The dimension resource gives the radius, and e_2.b turns it into the shape that
        // ClipKt.clip applies.
        float radius = DimensionResources.getDimension(composer, shapeResId);
        return ClipKt.clip(companion, androidx.compose.foundation.shape.e_2.b(radius));
    }
}
