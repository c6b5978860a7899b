/*
 * Builds a Modifier from a dimension resolved through DimensionResources and opens a replace group
 * on the composer.
 */
package app.auth.ui;

import androidx.compose.foundation.layout.D0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.DimensionResources;

public final class ModifierFactory {
    public static Modifier paddedModifier(int i, Composer composerImpl, Modifier.Companion companion, int i2) {
        float dimension = DimensionResources.resolve(composerImpl, i);
        Modifier modifier = D0_2.f(companion, dimension);
        // The group is started after the modifier is built and left open, so the caller must close
        // it with a matching endReplaceGroup.
        composerImpl.startReplaceGroup(i2);
        return modifier;
    }
}
