package app.callbacks2;

import F0.U0_2;
import F0.u0_2;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.core.model.InputWrapper;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Forwards focus, view model, input, label, state holder and context to showPhoneInputField.
 */
public final class ComposableContextLambda implements Function2 {
    public final Context context;
    public final androidx.compose.ui.focus.E_2 focus;
    public final InputWrapper input;

    public final u0_2 state;

    public final String label;
    public final PhoneNumberViewModel viewModel;

    /**
     * The trailing int is not kept.
     */
    public ComposableContextLambda(androidx.compose.ui.focus.E_2 focus, PhoneNumberViewModel phoneNumberViewModel, InputWrapper inputWrapper, String str, u0_2 state, Context context, int i) {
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
        // Always passes 7, independent of anything captured.
        PhoneEnrollmentScreens.showPhoneInputField(this.focus, this.viewModel, this.input, this.label, this.state, this.context, composer, U0_2.a(7));
        return Unit.INSTANCE;
    }
}
