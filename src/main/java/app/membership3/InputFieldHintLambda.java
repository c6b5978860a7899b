/*
 * Keeps the arguments of a HintInputField call, the input wrapper, view model and focus requester,
 * and reissues that call with the composer it is handed.
 */
package app.membership3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldHintLambda implements Function2 {
    public final InputWrapper inputWrapper;
    public final NameEditViewModel viewModel;
    /**
     * Handed unchanged to HintInputField; nothing here calls methods on it.
     */
    public final FocusRequester focusDirectionHandler;

    // The int argument is not kept; invoke passes fixed flags
    public InputFieldHintLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, FocusRequester focusDirectionHandler, int i) {
        this.inputWrapper = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusDirectionHandler = focusDirectionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast to Integer, so a wrong type throws here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored values are passed in constructor order, followed by the composer and the flags.
        EditFullNameScreenKt.HintInputField(this.inputWrapper, this.viewModel, this.focusDirectionHandler, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
