/*
 * Hides an element by setting a MutableState to false. Depending on the constructor used, it then
 * either navigates up with a nav controller or calls a callback. In the navigation case it also
 * logs the cancel to the trace context and stops that trace, but only when an instance exists.
 */
package app.changedelivery2;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAction implements Function0 {

    public final int switching_field;
    public final MutableState visibility;
    public final Object target;

    @Override
    public final Object invoke() {

        switch (this.switching_field) {
            case 0:
                NavController navController = (NavHostController)target;
                // The element is hidden first. The trace steps that follow are skipped when
                // getInstance returns null, but navigateUp still runs.
                visibility.setValue(Boolean.FALSE);
                TraceContext trace = TraceContext.Companion.getInstance();

                if(trace != null) {
                    trace.log("Cancel Button Clicked");
                }

                if(trace != null) {
                    trace.stop();
                }

                navController.navigateUp();
                break;
            default:
                Function0 onCancel = (Function0)target;
                visibility.setValue(Boolean.FALSE);
                onCancel.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Each constructor fixes the case: the NavHostController form sets 0 and the Function0 form
     * sets 1.
     */
    public CancelAction(MutableState visibility, NavHostController navigator) {
        this.switching_field = 0;
        this.visibility = visibility;
        this.target =
            navigator;
    }

    public CancelAction(MutableState visibility, Function0 function) {
        this.switching_field = 1;
        this.target =
            function;
        this.visibility = visibility;
    }
}
