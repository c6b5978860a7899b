/*
 * Re-runs the name field composable with the captured focus requester, input, view model and text
 * when Compose calls it with a Composer and a changed mask.
 */
package app.sylerix;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

import app.emailalerts.update.EmailAlertViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FocusLambda implements Function2 {
    public final FocusRequester focusState;
    public final EmailAlertViewModel state;
    public final InputWrapper inputWrapper;
    public final String text;
    public final int index;

    /**
     * classId is accepted but not stored and does not change what invoke does.
     */
    public FocusLambda(FocusRequester focusState, InputWrapper inputWrapper, EmailAlertViewModel state, String text, int classId, int index) {
        this.focusState = focusState;
        this.inputWrapper = inputWrapper;
        this.state = state;
        this.text = text;
        this.index = index;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        int intValue = ((Number) o2).intValue();
        // The mask is fixed at 7 before updateChangedFlags, and the captured index is passed as
        // the last argument, not as the mask.
        EnrollmentContentKt.NameField(this.focusState, inputWrapper, state, text, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(7), this.index);
        return Unit.INSTANCE;
    }
}
