/*
 * Draws one of two composables depending on kind, each fed the two stored objects and the Composer
 * from the first invoke argument. Kind 0 treats them as a Flow and a one-argument callback for
 * PackageOptionsKt.PackageFlow. Any other kind treats them as a Modifier and a review-and-pay
 * state for ReviewAndPayContent.PackageInfoSection.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.shipping3.ReviewAndPayContent;
import app.payment.shipping.ReviewAndPayInitialUserState;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierRenderer implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind is the third constructor argument and second is the fourth, so the argument order
     * differs from the field order.
     */
    public ModifierRenderer(Object first, int unused, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Flow flow = (Flow) this.first;
                Function1 callback = (Function1) this.second;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PackageOptionsKt.PackageFlow(flow, callback, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.first;
                ReviewAndPayInitialUserState state = (ReviewAndPayInitialUserState) this.second;
                Composer composer = (Composer) p1;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Here the flags come first, and the Composer comes before the modifier and the
                // state.
                ReviewAndPayContent.PackageInfoSection(flags, composer, modifier, state);
                return Unit.INSTANCE;
            }
        }
    }
}
