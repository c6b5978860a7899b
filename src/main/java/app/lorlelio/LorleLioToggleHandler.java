/*
 * Handles the yes-please consent toggle. It forwards the new Boolean to onConsentChange, then runs
 * the tag handler registered for checking or unchecking, if there is one. Unchecking also calls
 * onConsentCleared and turns the primary and secondary options off, each through two calls.
 */
package app.lorlelio;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.lambda.PreferenceCallbacks;
import preferencestate.PreferenceScreenState;

import tagging.TagName;

public final class LorleLioToggleHandler implements Function1 {

    public final PreferenceCallbacks uiState;
    public final PreferenceScreenState preferences;

    public LorleLioToggleHandler(PreferenceCallbacks uiState,
                                PreferenceScreenState preferences) {
        this.uiState = uiState;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object yesPleaseClicked) {
        Boolean yesPleaseClickedBool = (Boolean) yesPleaseClicked;
        // Unboxing here means a null argument throws a NullPointerException before any callback
        // runs.
        boolean pleaseClicked = yesPleaseClickedBool;
        this.uiState.onConsentChange.invoke(yesPleaseClickedBool);
        Function0<Unit> redComponent;
        if (!pleaseClicked) {
            redComponent = this.preferences.events.handlers.get(TagName.COMMUNICATION_PREFERENCES_YES_PLEASE_UNCHECK_TAG);
            // A tag with no registered handler is skipped.
            if (redComponent != null) {
                redComponent.invoke();
            }
            this.uiState.onConsentCleared.invoke(yesPleaseClickedBool);
            // Each option change is sent first with true and then with false as its second
            // argument, with primary before secondary in both rounds.
            this.uiState.onPrimaryOptionChange.invoke(Boolean.FALSE, Boolean.TRUE);
            this.uiState.onSecondaryOptionChange.invoke(Boolean.FALSE, Boolean.TRUE);
            this.uiState.onPrimaryOptionChange.invoke(Boolean.FALSE, Boolean.FALSE);
            this.uiState.onSecondaryOptionChange.invoke(Boolean.FALSE, Boolean.FALSE);
        } else {
            redComponent = this.preferences.events.handlers.get(TagName.COMMUNICATION_PREFERENCES_YES_PLEASE_TAG);
            if (redComponent != null) {
                redComponent.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
