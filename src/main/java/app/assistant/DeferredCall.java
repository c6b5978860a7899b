package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Parameterless lambda: kind 0 reads the view model's search query,
// any other kind runs the wrapped callback.
public final class DeferredCall implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs an AssistantViewModel target and any other kind a Function0; a mismatched
        // target throws ClassCastException.
        switch (kind) {
            case 0:
                // Current value of the search query
                return (String) ((AssistantViewModel) target).searchQuery.getValue();
            default:
                {
                    // Runs the wrapped callback
                    Function0 f = (Function0) target;
                    f.invoke();
                    // The wrapped callback's own result is dropped.
                    return Unit.INSTANCE;
                }
        }
    }
}
