/*
 * Compose content callback that captures a focus requester, a PhoneNumberViewModel, an input
 * wrapper, a label string, a MutableState and an Android Context. On each invocation it passes all
 * six, plus the Composer it receives, to PhoneEnrollmentScreens.showPhoneInputField.
 */
package app.callbacks2;

import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContextLambda implements Function2 {
    public final Context context;
    public final FocusRequester focus;
    public final InputWrapper input;

    public final MutableState state;

    public final String label;
    public final PhoneNumberViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields, and the final int is not kept.
     */
    public ComposableContextLambda(FocusRequester focus, PhoneNumberViewModel phoneNumberViewModel, InputWrapper inputWrapper, String str, MutableState state, Context context, int i) {
        this.focus = focus;
        this.viewModel = phoneNumberViewModel;
        this.input = inputWrapper;
        this.label = str;
        this.state = state;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is ignored. The flags sent on are always the fixed 7 through
        // updateChangedFlags, whatever the caller passed.
        PhoneEnrollmentScreens.showPhoneInputField(this.focus, this.viewModel, this.input, this.label, this.state, this.context, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
