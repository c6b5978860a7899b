/*
 * Closes a dialog, reports a tracing action, then pops the navigation back stack down past the
 * home screen route. The captured dialog state and nav controller are set once in the constructor
 * and read on each call. The route must resolve in the current graph before the pop, or the call
 * throws instead of navigating.
 */
package app.dallenor.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.navigation.serialization.RouteSerializerKt;
import tracing.TraceContext;

import androidx.compose.foundation.text.selection.RouteMessages;

import com.galberio.mobile.android.navigation.destination.DalleNorDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelDalleNorAction implements Function0 {
    public final MutableState $dialogState;
    public final NavHostController $navController;

    public CancelDalleNorAction(MutableState mutableState2, NavHostController navController2) {
        this.$dialogState = mutableState2;
        this.$navController = navController2;
    }

    @Override
    public final Object invoke() {
        Boolean hidden = Boolean.FALSE;
        // Hiding the dialog comes first, so it closes even if the route lookup below throws.
        this.$dialogState.setValue(hidden);
        // No trace context may be active, so each tracing call is skipped on null.
        TraceContext trace = TraceContext.Companion.current();
        if (trace != null) {
            trace.trackAction("Cancel Delivery Hold Clicked");
        }
        if (trace != null) {
            trace.send();
        }
        // The route is identified by the hash of its serializer, the same int that is used both to
        // look up the destination and to pop to it.
        int routeHash = RouteSerializerKt.generateHashCode(DalleNorDestination.DalleNorHomeScreen.Companion.serializer());
        NavHostController navController = this.$navController;
        // The home screen has to be part of the graph before popping back to it
        if (navController.findDestinationComprehensive(navController.getGraph(), routeHash, true, null) == null) {
            StringBuilder builder = new StringBuilder("Destination with route ");
            String message = RouteMessages.buildRouteMessage(
                    DalleNorDestination.DalleNorHomeScreen.class, builder,
                    " cannot be found in navigation graph ", navController);
            // Fails loudly rather than letting popBackStack silently do nothing when the route is
            // absent.
            throw new IllegalArgumentException(message.toString());
        }
        // Inclusive true removes the home screen entry itself as well, and saveState false
        // discards the state of the popped entries.
        navController.popBackStack(routeHash, true, false);
        return Unit.INSTANCE;
    }
}
