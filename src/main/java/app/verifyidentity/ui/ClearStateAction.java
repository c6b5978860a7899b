/*
 * A Function0 whose target slot and effect depend on kind. Kind 0 casts the target to
 * NavHostController and calls navigateUp. Any other kind casts it to RequesterInfoField and sends
 * an empty string through its onValueEntered callback, which clears the entered value. The result
 * is Unit in both cases.
 */
package app.verifyidentity.ui;

import app.address.model2.RequesterInfoField;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearStateAction implements Function0 {
    public final int kind;
    public final Object target;

    public ClearStateAction(Object target, int kind) {
        this.kind = kind;
        // Must be a NavHostController for kind 0 and a RequesterInfoField otherwise; the cast
        // happens only when invoke runs.
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigateUp();
                break;
            // The field's own callback receives "", so any listener attached to it reacts exactly
            // as it would to a user clearing the text.
            default:
                ((RequesterInfoField) this.target).getOnValueEntered().invoke("");
                break;
        }
        return Unit.INSTANCE;
    }
}
