package app.terms;

import compose.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Preview wrapper that renders the terms link section with fixed changed flags of 1.
 */
public final class TermsPreviewComposable implements Function2<Composer, Integer, Unit> {
    @Override
    public final Unit invoke(Composer composer, Integer num) {
        ReAcceptUtaScreens.TermsLinkSection(composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
