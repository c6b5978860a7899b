/*
 * Holds the input wrapper, view model and focus requester for a ValidationInputField call and
 * repeats that call whenever it is invoked with a composer.
 */
package app.membership3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldValidationLambda implements Function2 {
    public final InputWrapper inputWrapper;
    public final NameEditViewModel viewModel;
    /**
     * Passed on to ValidationInputField unchanged on each invocation; this class never reads it.
     */
    public final FocusRequester focusDirectionHandler;

    // The int argument is not kept; invoke passes fixed flags
    public InputFieldValidationLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, FocusRequester focusDirectionHandler, int i) {
        this.inputWrapper = inputWrapper;
        this.viewModel = nameEditViewModel;
        this.focusDirectionHandler = focusDirectionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A second argument that is not an Integer fails the cast; an Integer is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored values go out in constructor order, with the composer and flags after them.
        EditFullNameScreenKt.ValidationInputField(this.inputWrapper, this.viewModel, this.focusDirectionHandler, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
