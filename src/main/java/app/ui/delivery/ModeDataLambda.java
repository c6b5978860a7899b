/*
 * Composer callback that pairs a captured Object with a captured boolean. Selector 0 draws
 * AddressSummary for a return-to-sender view model; any other selector calls J0_2.c with an E0_2.
 * Both calls pass the boolean second and use flags derived from 1.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.text.J0_2;
import androidx.compose.foundation.text.selection.E0_2;

import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModeDataLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;

    /**
     * The boolean comes first in the parameters but is stored in f$1; the Object goes to f$0, and
     * the last int picks the branch.
     */
    public /* synthetic */ ModeDataLambda(boolean z, Object obj, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ReturnToSenderViewModel returnToSenderViewModel = (ReturnToSenderViewModel) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                AddressCardComposablesKt.AddressSummary(returnToSenderViewModel, this.f$1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Casting f$0 to E0_2 throws if the object was meant for the AddressSummary branch.
            default:
                E0_2 textSelectionHandler = (E0_2) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                J0_2.c(textSelectionHandler, this.f$1, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
