/*
 * Packs three untyped captures and a kind so one Function2 class can stand in for three different
 * composables. Kind 0 reads them as verify state, navigation controller and verify events for
 * JaldeLinContent; kind 1 as three strings for showAddressCard; any other kind as an access point
 * state, view model and focus manager for LocationForm. The constructor fixes which reading
 * applies, and a mismatch shows up only as a ClassCastException when invoked.
 */
package jaldelin.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.address.correction.JaldeLinVerifyEvents;
import app.address.correction.JaldeLinVerifyState;
import accesspoint.AccessPointAddressState;
import accesspoint.AccessPointViewModel;
import androidx.compose.ui.focus.FocusManager;
import app.account4.NeighborAddressScreensKt;
import app.changedelivery.ui2.LocationFormKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * {@link Function2} with three captured values, selected by {@code kind}:
 * <ul>
 *   <li>0: {@link JaldeLinScreen#JaldeLinContent}</li>
 *   <li>1: {@link NeighborAddressScreensKt#showAddressCard}</li>
 *   <li>otherwise: {@link LocationFormKt#LocationForm}</li>
 * </ul>
 */
public final class MultiArgLambda implements Function2<Composer, Integer, Unit> {

    /**
     * Only 0 and 1 are matched; every other value, negative included, takes the LocationForm
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiArgLambda(Object first, Object second, Object third, int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        switch (kind) {
            case 0: {
                JaldeLinVerifyState searchState = (JaldeLinVerifyState) first;
                NavController son = (NavController) second;
                JaldeLinVerifyEvents content = (JaldeLinVerifyEvents) third;
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                // The third capture is passed before the first here, since JaldeLinContent takes
                // events before state.
                JaldeLinScreen.JaldeLinContent(u, content, searchState, son, composer);
                return Unit.INSTANCE;
            }
            case 1: {
                // All three strings go on in capture order; a null capture casts to null without
                // error.
                String labelRes = (String) first;
                String label = (String) second;
                String value = (String) third;
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                NeighborAddressScreensKt.showAddressCard(labelRes, label, value, composer, u);
                return Unit.INSTANCE;
            }
            default: {
                AccessPointAddressState state = (AccessPointAddressState) first;
                AccessPointViewModel vmInstance = (AccessPointViewModel) second;
                FocusManager focusRequester = (FocusManager) third;
                int u = RecomposeScopeImplKt.updateChangedFlags(1);
                LocationFormKt.LocationForm(state, vmInstance, focusRequester, composer, u);
                return Unit.INSTANCE;
            }
        }
    }
}
