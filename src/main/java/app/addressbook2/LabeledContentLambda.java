/*
 * Restart block that re-runs LabeledContent with the captured modifier, profile state, form state
 * and label text.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.addressbook.ui.AddressBookFormState;
import app.addressbook.ui.ProfileUiState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledContentLambda implements Function2 {
    public final Modifier modifier;
    public final ProfileUiState profileUiState;
    public final AddressBookFormState addressBookFormState;
    public final String label;

    public LabeledContentLambda(Modifier modifier, ProfileUiState profileUiState, AddressBookFormState addressBookFormState, String label, int changed) {
        this.modifier = modifier;
        this.profileUiState = profileUiState;
        this.addressBookFormState = addressBookFormState;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The fixed mask is 7, not the 1 used by most siblings. As with the mask in
        // ContactsImportContent, it controls which parameters the callee treats as already known,
        // so editing it changes how LabeledContent decides what to skip.
        AddressBookScreenKt.LabeledContent(this.modifier, this.profileUiState, this.addressBookFormState, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
