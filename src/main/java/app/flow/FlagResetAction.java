/*
 * Holds two no-argument callbacks that each turn a boolean flag off. Kind 0 disables the assistant
 * view model's banner, and any other kind sets the owner MutableState to false.
 */
package app.flow;

import androidx.compose.runtime.MutableState;

import app.assistant.AssistantViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {

    // Selects which of the two actions this instance runs.
    public final int kind;
    public final Object owner;

    public FlagResetAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The owner must match the type the kind expects, or invoke throws ClassCastException.
        switch (kind) {
            case 0:
                ((AssistantViewModel) owner).isBannerEnabled().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((MutableState) owner).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
