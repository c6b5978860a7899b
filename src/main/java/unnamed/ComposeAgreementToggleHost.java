/*
 * Re-runs the agreement item composable with the captured agreement, enabled flag, context and two
 * callbacks when Compose calls it with a Composer. The stored $changed, with its lowest bit set
 * and passed through updateChangedFlags, becomes the flags; the int argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import com.galberio.mobile.android.signup.usersignup.data.model.Agreement;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeAgreementToggleHost implements Function2 {
    public final Agreement agreement;
    /**
     * Passed straight to the item; the field is final, so showing a different state takes a new
     * host.
     */
    public final boolean enabled;
    public final Context context;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final int $changed;

    public ComposeAgreementToggleHost(Agreement agreement2, boolean enabled2, Context context2, Function1 onFirst2, Function1 onSecond2, int $changed2) {
        this.agreement = agreement2;
        this.enabled = enabled2;
        this.context = context2;
        this.onFirst = onFirst2;
        this.onSecond = onSecond2;
        this.$changed = $changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AgreementComponents.AgreementItem(this.agreement, this.enabled, this.context, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
