/*
 * A zero-argument callback whose behavior depends on kind: kind 0 treats target as a Function0 and
 * runs it, any other kind treats target as a MutableState and sets it to the contact-dialog value
 * of DialogState.
 */
package app.tracking.details;

import androidx.compose.runtime.MutableState;
import dialog.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissOrShowDialogAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target comes before kind, so callers must pass them in that order; both branches return
     * Unit.
     */
    public DismissOrShowDialogAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
            default:
                ((MutableState) target).setValue(DialogState.USPS_CONTACT_DIALOG);
                return Unit.INSTANCE;
        }
    }
}
