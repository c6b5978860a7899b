/*
 * Click handler whose behaviour is picked by variant. 0 dials the formatted text through
 * DialPhoneKt.dialPhone, 1 passes the text to ExternalLinkOpener.open, and any other value flips
 * the checked state of a sign-up view model's opt-in flow. The target field is cast per branch, so
 * its runtime type must match the chosen variant.
 */
package app.settings.ui;

import android.content.Context;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.PrivacyCbxState;

import app.support.ExternalLinkOpener;
import app.support.PhoneFormatter;

public final class ContextActionThunk implements Function0 {
    public final int variant;
    public final String text;
    /**
     * A Context for variants 0 and 1 and a SignUpViewModel otherwise. A mismatch throws
     * ClassCastException when invoke runs.
     */
    public final Object target;

    public ContextActionThunk(String text, int variant, Object target) {
        this.variant = variant;
        this.text = text;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Passes "1" and the text to formatPhoneWithPrefix and dials the string it
                // returns.
                DialPhoneKt.dialPhone((Context) this.target, PhoneFormatter.INSTANCE.formatPhoneWithPrefix("1", text));
                return Unit.INSTANCE;
            case 1:
                ExternalLinkOpener.open((Context) this.target, text);
                return Unit.INSTANCE;
            default:
                {
                    SignUpViewModel viewModel = (SignUpViewModel) this.target;
                    // Toggles the checkbox state
                    if (kotlin.text.StringsKt.trim((CharSequence) text) != null) {
                        // Reads the current opt-in state and writes its opposite, so repeated
                        // calls alternate between checked and unchecked.
                        if (((PrivacyCbxState) viewModel.getOptInFlow().getValue()).isChecked) {
                            viewModel.setOptInChecked(false);
                        } else {
                            viewModel.setOptInChecked(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
