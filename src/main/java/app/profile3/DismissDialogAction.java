/*
 * Hides a dialog by writing false into the MutableState it was given; because the same state
 * object is shared, every reader of that state sees the new value.
 */
package app.profile3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDialogAction implements Function0 {
    public final MutableState dialogVisible;

    public DismissDialogAction(MutableState dialogVisible) {
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        this.dialogVisible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
