package app.dropdown;

import androidx.compose.runtime.Composer;

import resources.DimensionResources;

public final class FloatGroupHelper {
    // Resolves a dimension inside a group opened on composerImpl and closed again afterwards.
    public static float resolveFloatInGroup(Composer composerImpl, int groupKey, int dimensionId, Composer composer, boolean endGroupFlag) {
        composerImpl.startReplaceGroup(groupKey);
        float resolveDimension = DimensionResources.resolveDimension(composer, dimensionId);
        composerImpl.endReplaceGroup();
        return resolveDimension;
    }
}
