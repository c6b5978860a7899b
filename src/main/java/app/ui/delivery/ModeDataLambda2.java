/*
 * Composer callback with one captured Object and two branches. Selector 0 renders the
 * return-to-sender action buttons from a view model; any other selector renders
 * TrackingErrorScreen from a MutableState. Both branches ignore the Integer argument's value.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import usps.ui.EvvaRenScreenKt;
import app.changedelivery.ReturnToSenderViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class ModeDataLambda2 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    /**
     * The second int selects the branch and must agree with the type of the Object.
     */
    public /* synthetic */ ModeDataLambda2(int i, int i2, Object obj) {
        this.$r8$classId = i2;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                ReturnToSenderViewModel returnToSenderViewModel = (ReturnToSenderViewModel) this.f$0;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ReturnToSenderScreens.ActionButtonSection(returnToSenderViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                MutableState mutableState = (MutableState) this.f$0;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes updateChangedFlags the constant 7, not the 1 used by the
                // first branch.
                EvvaRenScreenKt.TrackingErrorScreen(mutableState, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
