/*
 * Validates the contact emails held in Compose state and, when they pass, forwards the edited
 * contact details and a save request to an event handler. The primary email must pass
 * ContactInfoForm.isValidEmail, while the secondary one may be empty or valid. On failure nothing
 * is sent, and each failing field's error state is set to "invalid".
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EmailNotificationsSaver implements Function0 {
    public final Function1 onEvent;
    public final MutableState primaryEmail;
    public final MutableState primaryEmailError;
    public final MutableState secondaryContactName;
    public final MutableState secondaryEmail;
    public final MutableState secondaryEmailError;

    public EmailNotificationsSaver(Function1 function1, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25) {
        this.onEvent = function1;
        this.primaryEmail = mutableState2;
        this.secondaryEmail = mutableState22;
        this.secondaryContactName = mutableState23;
        this.primaryEmailError = mutableState24;
        this.secondaryEmailError = mutableState25;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        State primaryEmail = this.primaryEmail;
        boolean primaryValid = ContactInfoForm.isValidEmail((String) primaryEmail.getValue());
        State secondaryEmail = this.secondaryEmail;
        // The secondary email is optional: empty counts as valid
        boolean secondaryValid = ((String) secondaryEmail.getValue()).length() == 0 || ContactInfoForm.isValidEmail((String) secondaryEmail.getValue());
        // On success the four events go out in a fixed order: primary email, secondary contact
        // name, secondary email, and then SaveNotificationsClicked. The save request therefore
        // follows every value it concerns.
        if (primaryValid && secondaryValid) {
            CreateClaimEvent.PrimaryEmailChanged changed = new CreateClaimEvent.PrimaryEmailChanged((String) primaryEmail.getValue());
            Function1 function1 = this.onEvent;
            function1.invoke(changed);
            function1.invoke(new CreateClaimEvent.SecondaryContactNameChanged((String) this.secondaryContactName.getValue()));
            function1.invoke(new CreateClaimEvent.SecondaryContactEmailChanged((String) secondaryEmail.getValue()));
            function1.invoke(CreateClaimEvent.SaveNotificationsClicked.INSTANCE);
        } else {
            // Both errors can be set in one call. A field that passed keeps whatever error value
            // its state already held.
            if (!primaryValid) {
                this.primaryEmailError.setValue("invalid");
            }
            if (!secondaryValid) {
                this.secondaryEmailError.setValue("invalid");
            }
        }
        return Unit.INSTANCE;
    }
}
