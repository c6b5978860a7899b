/*
 * Invokes AddressFormScreen.InfoBanner on the supplied Composer with flags from
 * updateChangedFlags(7) and returns Unit. It captures no state, so every call is identical.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PreviewWrapper implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        AddressFormScreen.InfoBanner(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
