package app.home;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import app.state.StateCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The type of target must match kind, or the cast in invoke fails.
     */
    public ThunkAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                StateCollector collectState = (StateCollector) this.target;
                return collectState.collect();
            case 1:
                Function0 action = (Function0) this.target;
                action.invoke();
                return Unit.INSTANCE;
            default:
                Function1 onEvent = (Function1) this.target;
                onEvent.invoke(CreateClaimEvent.IntroRecipientPhoneFocused.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
