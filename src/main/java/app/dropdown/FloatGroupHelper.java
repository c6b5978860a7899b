package app.dropdown;

import androidx.compose.runtime.ComposerImpl;

import resources.DimensionResources;

public final class FloatGroupHelper {
    // Resolves a dimension inside a group opened on composerImpl and closed again afterwards.
    public static float resolveFloatInGroup(ComposerImpl composerImpl, int groupKey, int dimensionId, ComposerImpl composer, boolean endGroupFlag) {
        composerImpl.M(groupKey);
        float resolveDimension = DimensionResources.resolveDimension(composer, dimensionId);
        composerImpl.Y(endGroupFlag);
        return resolveDimension;
    }
}
