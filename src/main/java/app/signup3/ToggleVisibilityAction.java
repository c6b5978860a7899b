/*
 * Toggles the view model's marketing opt-in. It reads the current checkbox state from
 * marketingOptInStateFlow and writes the opposite value through setMarketingOptIn.
 */
package app.signup3;

import app.emailverification.SignUpViewModel;

import state.MarketingPreferencesCbxState;

import textutils.TextUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleVisibilityAction implements Function0 {
    public final String $destinationId;
    public final SignUpViewModel $screenState;

    public ToggleVisibilityAction(final String $destinationId, final SignUpViewModel $screenState) {
        this.$destinationId = $destinationId;
        this.$screenState = $screenState;
    }

    @Override
    public final Object invoke() {
        // Only flips the opt-in when a destination id is present
        if (TextUtils2.nullIfEmpty(this.$destinationId) != null) {
            final SignUpViewModel $screenState = this.$screenState;
            // The new value is the negation of the flow's current isChecked value, so true becomes
            // false and false becomes true. Nothing else on the view model is touched here.
            if (((MarketingPreferencesCbxState) $screenState.marketingOptInStateFlow.getValue()).isChecked) {
                $screenState.setMarketingOptIn(false);
            }
            else {
                $screenState.setMarketingOptIn(true);
            }
        }
        return Unit.INSTANCE;
    }
}
