/*
 * Holds three no-argument callbacks, chosen by kind. Kind 0 hands a FocusRequester to E_2.b. Kind
 * 1 runs the checkout back action registered on a RalvaBexState. Any other kind returns the result
 * of B0_2.a.
 */
package app.screens;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import app.ralvabex.RalvaBexState;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import premiumupgrade2.PremiumActionTag;

import vs.A0_2;
import vs.B0_2;

public final class ComposeEffectAction implements Function0 {

    // Selects which of the three actions this instance runs.
    public final int kind;
    public final Object owner;

    public ComposeEffectAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                E_2.b((FocusRequester) owner);
                return Unit.INSTANCE;
            case 1:
                // The action is looked up in the premium tags' action map by the checkout back
                // tag.
                Function0<Unit> backAction = ((RalvaBexState) owner).premiumTags.actions.get(PremiumActionTag.PREMIUM_UPGRADE_CHECKOUT_BACK_TAG);
                // If no action is registered for that tag, nothing runs and Unit is still
                // returned.
                if (backAction != null) {
                    backAction.invoke();
                }
                return Unit.INSTANCE;
            default:
                A0_2 descriptor = (A0_2) owner;
                // Unlike the other kinds, this one returns the helper's result instead of Unit.
                // The descriptor's j field must be a Lazy that yields a SerialDescriptor array.
                return B0_2.a(descriptor, (SerialDescriptor[]) ((Lazy) descriptor.j).getValue());
        }
    }
}
