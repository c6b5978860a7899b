/*
 * Click action that turns a flag off, chosen by classId. With 0 it sets target, a MutableState, to
 * false. Any other id sets the isActive state of target, a CommPrefsSearchViewModel, to false. A
 * target of the wrong type throws ClassCastException.
 */
package app.preferences.ui;

import app.editpassword.CommPrefsSearchViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final Object target;

    public ResetFlagAction(Object target, int classId) {
        this.$r8$classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                ((MutableState) target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((CommPrefsSearchViewModel) target).isActive.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
