/*
 * Picks by kind among tracking the "Yes, please" choice, clearing a search input on a view model,
 * and leaving the screen; every branch returns Unit.
 */
package app.lorlelio;

import app.editpassword.CommPrefsSearchViewModel;
import androidx.navigation.NavHostController;
import tracing.TraceContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YesPleaseAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public YesPleaseAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - Yes, please");
                return Unit.INSTANCE;
            case 1:
                ((CommPrefsSearchViewModel) obj).updateSearchInput("");
                return Unit.INSTANCE;
            default:
                // Kind 2 and every larger kind reach this branch.
                NavHostController navController2 = (NavHostController) obj;
                // The shared trace context may be absent; when it exists, it is stopped before the
                // back stack is popped.
                TraceContext traceContext = TraceContext.Companion.getInstance();
                if (traceContext != null) {
                    traceContext.stop();
                }
                navController2.popBackStack();
                return Unit.INSTANCE;

        }
    }
}
