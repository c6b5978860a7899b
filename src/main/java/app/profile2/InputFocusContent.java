/*
 * Forwards its stored focus requester, view model, input and three strings, in construction order,
 * to EditFullNameScreenKt.FullNameTextField along with the Composer it receives.
 */
package app.profile2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import user.profile.ProfileEditViewModel;

public final class InputFocusContent implements Function2 {
    public final FocusRequester focus;
    public final ProfileEditViewModel viewModel;
    /**
     * The three strings reach FullNameTextField in positions three, five and six, with the input
     * wrapper between the first and second.
     */
    public final String firstText;
    public final InputWrapper input;
    public final String secondText;
    public final String thirdText;

    public InputFocusContent(FocusRequester focus, ProfileEditViewModel profileEditViewModel, String str, InputWrapper inputWrapper, String str2, String str3, int i) {
        this.focus = focus;
        this.viewModel = profileEditViewModel;
        this.firstText = str;
        this.input = inputWrapper;
        this.secondText = str2;
        this.thirdText = str3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes the fixed value 7 through updateChangedFlags, not the 1 the other wrappers here
        // use; the incoming flags argument is only null-checked.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);
        EditFullNameScreenKt.FullNameTextField(this.focus, this.viewModel, this.firstText, this.input, this.secondText, this.thirdText, composer, flags);
        return Unit.INSTANCE;
    }
}
