package app.home;

import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * With id 0 it runs the held callback and returns Unit. Otherwise it returns the next selectable id
 * of the held selection registrar.
 */
public final class InvokeOrModifierAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;

    public InvokeOrModifierAction(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                return ((SelectionRegistrar) obj).nextSelectableId();
        }
    }
}
