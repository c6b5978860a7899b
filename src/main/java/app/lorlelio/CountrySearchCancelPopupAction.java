/*
 * For kind 0, handles cancel on the country search popup: it runs any action registered under the
 * cancel tag and then pops the back stack. Every other kind sets a Boolean state to true. Both
 * branches return Unit.
 */
package app.lorlelio;

import androidx.compose.runtime.MutableState;
import app.tags.CommPrefsTags;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountrySearchCancelPopupAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public CountrySearchCancelPopupAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.target;
                // The lookup runs on a tracker built new for this call, not on a shared instance.
                Function0 callback = (Function0) new LorleLioTracker().actionsByTag.get(CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SEARCH_CANCEL_TAG);
                // A missing entry only skips the callback; the back stack is still popped.
                if (callback != null) {
                    callback.invoke();
                }
                navController.popBackStack();
                return Unit.INSTANCE;
            default:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
