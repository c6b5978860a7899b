/*
 * Holds two Compose callbacks, chosen by kind. Kind 0 draws DateCardKt.showDateText for a captured
 * String, and any other kind draws PrivacyScreens.ProfileOptionSection for a SignUpViewModel. Each
 * branch discards the Integer argument and passes updateChangedFlags(1).
 */
package app.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import app.signup3.PrivacyScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextRenderer implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
    /**
     * Holds the date text for kind 0 or a SignUpViewModel otherwise.
     */
    public final Object owner;

    public ComposeTextRenderer(int changedFlags, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                String dateText = (String) owner;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The owner must be a String here, and any other type throws ClassCastException.
                DateCardKt.showDateText(dateText, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                SignUpViewModel viewModel = (SignUpViewModel) owner;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                // The view model is passed unchanged together with the Composer.
                PrivacyScreens.ProfileOptionSection(viewModel, com2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
