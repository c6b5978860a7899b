package app.preferences.ui;

import app.ui.text.AddEditCardUserState;
import runtime.MutableState2;
import runtime.StateFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small Function0 used in several places; kind picks the action on target.
 */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState2) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Builds a new state seeded with the initial field text; it returns that state
                // instead of Unit.
                return StateFactory.createState(((AddEditCardUserState) this.target).addEditCardInitialSate.fieldValue.text);
            case 2:
                androidx.compose.ui.focus.E_2.b((androidx.compose.ui.focus.E_2) this.target);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
