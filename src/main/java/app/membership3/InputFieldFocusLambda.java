/*
 * Stores the input wrapper, name edit view model and focus requester needed by FocusInputField and
 * calls it with them each time a composer is supplied.
 */
package app.membership3;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.core.model.InputWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputFieldFocusLambda implements Function2 {
    public final InputWrapper inputWrapper;
    public final NameEditViewModel nameEditViewModel;
    /**
     * The same requester instance goes to FocusInputField on every invocation.
     */
    public final FocusRequester focusDirectionHandler;

    // The int argument is not kept; invoke passes fixed flags
    public InputFieldFocusLambda(InputWrapper inputWrapper, NameEditViewModel nameEditViewModel, FocusRequester focusDirectionHandler, int i) {
        this.inputWrapper = inputWrapper;
        this.nameEditViewModel = nameEditViewModel;
        this.focusDirectionHandler = focusDirectionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is taken from the arguments; the Integer is cast and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The three stored values come first, then the composer, then the flags from
        // updateChangedFlags.
        EditFullNameScreenKt.FocusInputField(this.inputWrapper, this.nameEditViewModel, this.focusDirectionHandler, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
