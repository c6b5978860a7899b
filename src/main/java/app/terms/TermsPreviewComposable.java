/*
 * Renders ReAcceptUtaScreens.TermsLinkSection with the given composer and a fixed changed value of
 * updateChangedFlags(1). It holds no state of its own.
 */
package app.terms;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TermsPreviewComposable implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        ReAcceptUtaScreens.TermsLinkSection(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
