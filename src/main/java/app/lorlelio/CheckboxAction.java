/*
 * Runs one of five no-argument actions on an untyped target, picked by kind: tracking the news and
 * promotions shipping checkbox, clearing a search query on a view model, passing an empty string
 * to a one-argument callback, running a wrapped callback, or reading the current state value of a
 * scroll position. Kinds 0 to 3 return Unit, and the last kind returns the state value itself.
 */
package app.lorlelio;

import app.editpassword.CommPrefsSearchViewModel;
import app.scroll.ScrollPosition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CheckboxAction implements Function0 {

    // Selects which action invoke() runs.
    public final int kind;

    public final Object target;

    public CheckboxAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LorleLioTracker) obj).sendPreferenceEvent("Profile/CommunicationPreferences", "Communication preferences - News and promotions - Document and package shipping checkbox");
                return Unit.INSTANCE;
            case 1:
                ((CommPrefsSearchViewModel) obj).updateSearchQuery("");
                return Unit.INSTANCE;
            case 2:
                ((Function1) obj).invoke("");
                return Unit.INSTANCE;
            case 3:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                // Every kind above 3 lands here, so kind 7, for example, also reads the scroll
                // state instead of failing.
                return ((ScrollPosition) obj).state.value;
        }
    }
}
