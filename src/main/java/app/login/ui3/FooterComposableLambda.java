/*
 * Renders PrivacyAndLegalKt.CookieSettingsRow with the Composer given to invoke and flags derived
 * from the constant 1; no state is captured.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterComposableLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        PrivacyAndLegalKt.CookieSettingsRow((Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
