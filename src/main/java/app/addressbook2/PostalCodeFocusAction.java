package app.addressbook2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.ui.focus.FocusManager;

/**
 * kind 0 clears the postal code and revalidates with an empty value under "PostalCode". Any other
 * kind calls u(true) on the target.
 */
public final class PostalCodeFocusAction implements Function0 {
    public final int kind;
    public final Object target;

    public PostalCodeFocusAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddressEditViewModel addressEditViewModel = (AddressEditViewModel) this.target;
                addressEditViewModel.onPostalCodeChanged("");
                // Validation runs right after clearing, so an error state reflects the empty
                // field.
                addressEditViewModel.validate("", "PostalCode");
                return Unit.INSTANCE;
            default:
                ((FocusManager) this.target).clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
