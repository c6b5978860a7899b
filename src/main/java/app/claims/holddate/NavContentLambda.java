/*
 * Holds one of two composable bodies selected by the variant. Variant 0 redraws the profile screen
 * from the home state, a home event, a click handler and a navigation controller. The default
 * variant renders tracking action buttons from a list, an action handler, a notification action
 * and a tracking view model. Both bodies OR bit 1 into the stored flags before passing them on.
 */
package app.claims.holddate;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;
import app.tracking.details.ButtonRenderers;
import app.tracking.details.NotificationTrackingAction;
import app.tracking.details.TrackingActionHandler;
import app.tracking.dco.TrackingDetailsViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NavContentLambda implements Function2 {

    // Selects which composable body invoke() runs
    public final int variant;

    public final Object first;

    public final Object second;

    public final Function function;

    public final Object third;

    public final int flags;

    /**
     * The first int becomes the flags and the second the variant, which is the reverse of the
     * field order, so callers must keep this order.
     */
    public NavContentLambda(int i, int i2, Object obj, Object obj2, Object obj3, Function function) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.function = function;
        this.third = obj3;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // For variant 0, first must be the home state, second the home event, function a
                // Function3 and third a NavHostController.
                DalleNorHomeState listState = (DalleNorHomeState) this.first;
                DalleNorHomeEvent viewModelState = (DalleNorHomeEvent) this.second;
                Function3 onClick = (Function3) this.function;
                NavHostController viewModel = (NavHostController) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ProfileScreen takes the updated flags first and the click handler last, with the
                // event placed ahead of the state, so this order differs from the field order.
                ProfileScreens.ProfileScreen(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), viewModelState, listState, viewModel, composer, onClick);
                return Unit.INSTANCE;
            default:
                // Any variant other than 0 lands here, where the function field must hold a
                // NotificationTrackingAction and third must hold a TrackingDetailsViewModel.
                List actions = (List) this.first;
                TrackingActionHandler actionHandlers = (TrackingActionHandler) this.second;
                NotificationTrackingAction eventLogger = (NotificationTrackingAction) this.function;
                TrackingDetailsViewModel onClick2 = (TrackingDetailsViewModel) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs bit 1 into the stored flags before updating them, just as variant 0 does.
                ButtonRenderers.renderTrackingActions(actions, actionHandlers, eventLogger, onClick2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
