/*
 * Click action whose behavior depends on classId. With 0 it sets target, a MutableState, to false.
 * With 1 it calls the card event's missing-billing-address alert callback with false. Any other id
 * invokes target as a Function0. A target of the wrong type throws ClassCastException.
 */
package app.preferences.ui;

import app.ui.text.AddEditCardUserEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Object target;

    public FlagResetAction(Object target, int classId) {
        this.$r8$classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((AddEditCardUserEvent) target).getOnShowMissingBillingAddressAlert().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
