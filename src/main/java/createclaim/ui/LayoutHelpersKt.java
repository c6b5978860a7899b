/*
 * Resolves a dimension resource and hands a modifier built from it by V0_2.g to X0_2.a.
 */
package createclaim.ui;

import androidx.compose.foundation.layout.V0_2;
import androidx.compose.foundation.layout.X0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import resources.DimensionResources;

public final class LayoutHelpersKt {
    public static final void applyPaddedRow(int paddingRes, Composer composer, Modifier.Companion companion, Composer layoutComposer) {
        // The dimension is read through composer while X0_2.a receives layoutComposer, so the two
        // may differ.
        X0_2.a(layoutComposer, V0_2.g(companion, DimensionResources.getDimension(composer, paddingRes)));
    }

    /** The same spacer under the name that the compiled-form screens call. */
    public static void addSpacer(int paddingRes, Composer composer, Modifier.Companion companion, Composer layoutComposer) {
        applyPaddedRow(paddingRes, composer, companion, layoutComposer);
    }
}
