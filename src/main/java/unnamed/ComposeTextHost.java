/*
 * Re-runs the section header composable for the captured text when Compose calls it with a
 * Composer; the int argument is ignored, and the flags come from a fixed value.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextHost implements Function2 {
    public final String text;

    public ComposeTextHost(String text, int changed) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AgreementComponents.SectionHeader(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
