/*
 * Compose content callback that renders the full-name field with the edit view model, a focus
 * requester and a modifier.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionContentLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    /**
     * The focus requester is handed on so the full-name field can be given focus from code.
     */
    public final FocusRequester focusState;
    public final Modifier modifier;

    public SectionContentLambda(AddressEditViewModel addressEditViewModel, FocusRequester focusedField, Modifier modifier, int changed) {
        this.viewModel = addressEditViewModel;
        this.focusState = focusedField;
        this.modifier = modifier;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only null-checked; the flags sent are always
        // updateChangedFlags(49), whatever arguments were given.
        AddressBookScreenKt2.FullNameField(
                this.viewModel,
                this.focusState,
                this.modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
