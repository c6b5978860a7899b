/*
 * Restart block that re-invokes FocusedField with the edit view model, focus requester and
 * modifier captured at construction.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusedFieldLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final FocusRequester focusRequester;
    public final Modifier modifier;

    public FocusedFieldLambda(AddressEditViewModel addressEditViewModel, FocusRequester focusRequester, Modifier modifier, int changed) {
        this.viewModel = addressEditViewModel;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The constant here is 49, not the 1 most siblings pass. Like the mask in
        // ContactsImportContent, it tells the callee which parameters to treat as already known,
        // so editing it changes how FocusedField decides what to skip.
        AddressBookScreenKt2.FocusedField(this.viewModel, this.focusRequester, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
