package unnamed;

import androidx.compose.runtime.Composer;

import resources.DimensionResources;

public final class ComposeDimensionUtil {
    // Reads the dimension inside a group keyed by the given key
    public static float measureDimension(Composer $composer, int $dirty, int resId, Composer composer) {
        $composer.startReplaceGroup($dirty);
        float result = DimensionResources.dimensionResource(composer, resId);
        $composer.endReplaceGroup();
        return result;
    }
}
