package app.flow;

import F0.u0_2;

import app.assistant.AssistantViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 turns off the assistant banner; any other kind clears the given boolean state.
 */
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
        switch (kind) {
            case 0:
                ((AssistantViewModel) owner).isBannerEnabled.setValue(Boolean.FALSE);
                return Unit.a;
            default:
                ((u0_2) owner).setValue(Boolean.FALSE);
                return Unit.a;
        }
    }
}
