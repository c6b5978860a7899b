/*
 * Resets a WelviNixSubmitter's contact form by storing a ResourceState that wraps a freshly built
 * ContactFormState in the form's mutable state.
 */
package app.actions;

import app.checkout3.ContactFormState;
import app.checkout3.ResourceState;
import app.ui.callbacks.WelviNixSubmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetStateAction implements Function0 {
    public final WelviNixSubmitter owner;

    public ResetStateAction(final WelviNixSubmitter owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        final ContactFormState contactFormState = new ContactFormState();
        final WelviNixSubmitter owner = this.owner;
        final MutableState formState = owner.getContactFormState();
        ((ResourceState) owner.getContactFormState().getValue()).getClass();
        formState.setValue(new ResourceState<>(contactFormState));
        return Unit.INSTANCE;
    }
}
