/*
 * Runs SecurityGateScreen.SecurityCodeField again with the captured EnrollmentViewModel, flag,
 * InputWrapper and FocusRequester each time Compose invokes it, in the order they were stored.
 */
package app.preferences.ui;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.sysator.EnrollmentViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputFocusComposable implements Function2 {
    public final EnrollmentViewModel enrollmentViewModel;
    public final boolean flag;
    public final InputWrapper inputWrapper;
    /**
     * The same FocusRequester reference is passed on every rerun.
     */
    public final FocusRequester focus;

    public InputFocusComposable(EnrollmentViewModel enrollmentViewModel, boolean z, InputWrapper inputWrapper, FocusRequester focus, int i) {
        this.enrollmentViewModel = enrollmentViewModel;
        this.flag = z;
        this.inputWrapper = inputWrapper;
        this.focus = focus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        EnrollmentViewModel enrollmentViewModel = this.enrollmentViewModel;
        // Flags come from the fixed constant 3073, not from a captured value, so each rerun passes
        // identical flags however the first call was made.
        SecurityGateScreen.SecurityCodeField(enrollmentViewModel, this.flag, this.inputWrapper, this.focus, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
