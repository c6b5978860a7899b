package app.screens;

import F0.U0_2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import app.signup3.PrivacyScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The changedFlags argument is dropped; flags of 1 are always passed.
 */
public final class ComposeTextRenderer implements Function2 {

    // Selects which of the two composables this instance renders.
    public final int kind;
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
                DateCardKt.showDateText(dateText, com2, U0_2.a(1));
                return Unit.a;
            }
            default: {
                // Any other kind reads owner as the sign-up view model instead of a date string.
                SignUpViewModel viewModel = (SignUpViewModel) owner;
                Composer com2 = (Composer) composer;
                ((Integer) intValue).getClass();
                PrivacyScreens.ProfileOptionSection(viewModel, com2, U0_2.a(1));
                return Unit.a;
            }
        }
    }
}
