/*
 * For kind 0, runs the action that the store's session guard holds under the exit popup No tag.
 * Every other kind passes the target, cast to a FocusRequester, to E_2.b. Both branches return
 * Unit.
 */
package app.lorlelio;

import app.tags.CommPrefsTags;
import app.lambda.LorleLioStore;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPopupNoAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public ExitPopupNoAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reads the store's own session guard, unlike the cancel popup, which builds a new
                // tracker for its lookup.
                Function0 callback = (Function0) ((LorleLioStore) this.target).sessionGuard.actionsByTag.get(CommPrefsTags.COMMUNICATION_PREFERENCES_EXIT_POPUP_NO_TAG);
                // With no registered action, this kind does nothing and still returns Unit.
                if (callback != null) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                E_2.b((FocusRequester) this.target);
                return Unit.INSTANCE;
        }
    }
}
