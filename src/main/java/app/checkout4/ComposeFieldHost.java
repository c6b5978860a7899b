/*
 * Re-invokes the payment screen composable with the captured value, state, handler and profile
 * whenever Compose calls it with a Composer; the second argument is ignored.
 */
package app.checkout4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import pellarel.PellaRelState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeFieldHost implements Function2 {
    public final Object value;
    public final MutableState state;
    public final PellaRelState handler;
    public final UserDataPreference profile;
    public final int ratio;
    /**
     * Passed unchanged as the last argument, unlike ratio, which is adjusted first.
     */
    public final int variablesSize;

    public ComposeFieldHost(Object value, MutableState state, PellaRelState handler, UserDataPreference profile, int ratio, int variablesSize) {
        this.value = value;
        this.state = state;
        this.handler = handler;
        this.profile = profile;
        this.ratio = ratio;
        this.variablesSize = variablesSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the stored flags is set before updateChangedFlags, so each re-run
        // passes adjusted flags rather than the raw ones.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.ratio | 1);
        SpaPaymentKt.SpaPaymentScreen(this.value, this.state, this.handler, this.profile, composer, i, this.variablesSize);
        return Unit.INSTANCE;
    }
}
