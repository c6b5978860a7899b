/*
 * Callback that clears the phone number held by a PhoneNumberViewModel by setting it to the empty
 * string. It then asks the same view model to send a refresh event, so the refresh comes after the
 * cleared value.
 */
package app.callbacks2;

import membership.emailedit.PhoneNumberViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSheetAction implements Function0 {
    public final PhoneNumberViewModel sheet;

    public ClearSheetAction(PhoneNumberViewModel phoneNumberViewModel) {
        this.sheet = phoneNumberViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PhoneNumberViewModel phoneNumberViewModel = this.sheet;
        phoneNumberViewModel.updatePhoneNumber("");
        phoneNumberViewModel.sendRefreshEvent();
        return Unit.INSTANCE;
    }
}
