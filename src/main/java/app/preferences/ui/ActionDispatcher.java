/*
 * Runs one of four small actions picked by the kind code given at construction, and casts its
 * single captured target to match that kind. It can set a boolean state to true, build a new text
 * state, pass a focus requester to E_2.b, or call another no-argument function. Any kind other
 * than 0, 1 or 2 takes the last path.
 */
package app.preferences.ui;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.text.AddEditCardUserState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Creates a fresh state seeded with the initial field text and a structural
                // equality policy, so writing an equal string later does not notify readers.
                return SnapshotStateKt.mutableStateOf(((AddEditCardUserState) this.target).addEditCardInitialSate.fieldValue.text, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                E_2.b((FocusRequester) this.target);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
