/*
 * Replays StatusBanners.SuccessBanner, which takes only the Composer and a flag word, so nothing
 * is captured; the flag word is always updateChangedFlags(1).
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyContentUpdater implements Function2 {
    @Override
    public final Object invoke(Object label, Object backgroundColor) { Composer composer = (Composer) label; ((Integer) backgroundColor).intValue(); StatusBanners.SuccessBanner(composer, RecomposeScopeImplKt.updateChangedFlags(1)); return Unit.INSTANCE; }
}
