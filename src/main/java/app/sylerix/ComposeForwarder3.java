/*
 * Calls EnrollmentContentKt.EmailField again with the focus requester, input wrapper, alert view
 * model and text captured at construction, plus the Composer from the call. The changed mask is
 * the fixed value 7 run through updateChangedFlags, and the stored int named index goes in the
 * argument slot right after that mask.
 */
package app.sylerix;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.emailalerts.update.EmailAlertViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeForwarder3 implements Function2 {
    private final FocusRequester focusState;
    private final InputWrapper input;
    private final EmailAlertViewModel alertModel;
    /**
     * Text handed to EmailField as its fourth argument, after the alert view model.
     */
    private final String text;
    private final int index;

    public ComposeForwarder3(FocusRequester focusState, InputWrapper input, EmailAlertViewModel alertModel, String text, int unused, int index) {
        this.focusState = focusState;
        this.input = input;
        this.alertModel = alertModel;
        this.text = text;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        EnrollmentContentKt.EmailField(this.focusState, this.input, this.alertModel, this.text, composer, flags, this.index);
        return Unit.INSTANCE;
    }
}
