/*
 * Re-runs the consent sections composable with the captured list and context when Compose calls it
 * with a Composer; the int argument is ignored, and the flags come from a fixed value on every
 * run.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContextListHost implements Function2 {
    public final List items;
    public final Context context;

    public ComposeContextListHost(int changed, Context context2, List items2) {
        this.items = items2;
        this.context = context2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AgreementComponents.KoreanConsentSections(this.items, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
