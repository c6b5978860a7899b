/*
 * Composable lambda that draws TermsScreensKt.TermsNotice, passing on the caller's Composer along
 * with flags from updateChangedFlags(1) instead of the incoming value.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TermsScreensKt.TermsNotice(composer, changedFlags);
        return Unit.INSTANCE;
    }
}
