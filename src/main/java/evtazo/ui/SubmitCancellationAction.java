/*
 * Handles the submit action: it marks a dialog state as shown and then checks the form. Only when
 * the validity check passes and a reason is selected does it read four text states and pass them,
 * with the reason and a country code, to the submit callback.
 */
package evtazo.ui;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

public final /* synthetic */ class SubmitCancellationAction implements Function0 {
    public final /* synthetic */ MutableState $firstNameState;
    public final /* synthetic */ MutableState $fourthState;
    public final /* synthetic */ Function0<Boolean> $isValid;
    public final /* synthetic */ Function6<CancellationReason, String, String, String, String, String, Unit> $onSubmit;
    public final /* synthetic */ MutableState $reasonState;
    public final /* synthetic */ MutableState $secondState;
    public final /* synthetic */ MutableState $showDialog$delegate;
    public final /* synthetic */ MutableState $thirdState;

    public /* synthetic */ SubmitCancellationAction(Function0 function0, Function6 function6, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26) {
        this.$isValid = function0;
        this.$onSubmit = function6;
        this.$showDialog$delegate = mutableState2;
        this.$reasonState = mutableState22;
        this.$firstNameState = mutableState23;
        this.$secondState = mutableState24;
        this.$thirdState = mutableState25;
        this.$fourthState = mutableState26;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The dialog state is set to true before validation, so it turns on even when the form is
        // invalid and nothing is submitted.
        this.$showDialog$delegate.setValue(Boolean.TRUE);
        CancellationReason selectedReason = (CancellationReason) this.$reasonState.getValue();
        // Both the validity check and a non-null reason are required; when either fails, the text
        // states are not read and the callback is not called.
        if (this.$isValid.invoke().booleanValue() && selectedReason != null) {
            String firstName = (String) this.$firstNameState.getValue();
            String lastName = (String) this.$secondState.getValue();
            String phone = (String) this.$thirdState.getValue();
            String postalCode = (String) this.$fourthState.getValue();
            String country = "US";
            // The argument order is reason, three texts, country, then the fourth text, so the
            // country sits between the third and fourth state values, not at the end.
            this.$onSubmit.invoke(selectedReason, firstName, lastName, phone, country, postalCode);
        }
        return Unit.INSTANCE;
    }
}
