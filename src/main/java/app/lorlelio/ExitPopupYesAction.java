/*
 * Handles Yes on the exit popup by running the action that the store's session guard holds under
 * the Yes tag, if there is one, and then popping the navigation back stack.
 */
package app.lorlelio;

import app.tags.CommPrefsTags;
import app.lambda.LorleLioStore;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPopupYesAction implements Function0 {

    public final LorleLioStore store;

    public final NavController navController;

    public ExitPopupYesAction(LorleLioStore lorleLioStore, NavController navController) {
        this.store = lorleLioStore;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        Function0 callback = (Function0) this.store.sessionGuard.actionsByTag.get(CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_YES_TAG);
        if (callback != null) {
            callback.invoke();
        }
        // Runs after the callback, so the registered action executes while the current destination
        // is still on the stack.
        this.navController.popBackStack();
        return Unit.INSTANCE;
    }
}
