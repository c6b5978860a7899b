/*
 * Resolves a dimension resource id to a float using the first Composer, passes the float and the
 * companion modifier to V0_2.g, and hands that result with the second Composer to X0_2.a.
 */
package evtazo.ui;

import androidx.compose.foundation.layout.V0_2;
import androidx.compose.foundation.layout.X0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.DimensionResources;

public final class SpacerLayoutKt {
    public static void addSpacer(int i, Composer composerImpl, Modifier.Companion companion, Composer composerImpl2) {
        float dimension = DimensionResources.dimension(composerImpl, i);
        X0_2.a(composerImpl2, V0_2.g(companion, dimension));
    }
}
