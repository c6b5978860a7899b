/*
 * Re-runs the agreement text composable for the captured agreement and context when Compose calls
 * it with a Composer. The flags passed are the stored $changed with its lowest bit set, adjusted
 * by updateChangedFlags; the int argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import com.galberio.mobile.android.signup.usersignup.data.model.Agreement;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAgreementHost implements Function2 {
    public final Agreement agreement;
    public final Context context;
    public final int $changed;

    public ComposeAgreementHost(Agreement agreement2, Context context2, int $changed2) {
        this.agreement = agreement2;
        this.context = context2;
        this.$changed = $changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AgreementComponents.AgreementText(this.agreement, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
