/*
 * Click lambda that passes the captured FocusRequester to E_2.b and returns Kotlin's Unit; it adds
 * no null check of its own.
 */
package app.claims.holddate;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FocusAction implements Function0 {

    public final FocusRequester focusState;

    public FocusAction(FocusRequester focusState) {
        this.focusState = focusState;
    }

    @Override
    public final Object invoke() {
        E_2.b(this.focusState);

        return Unit.INSTANCE;
    }
}
