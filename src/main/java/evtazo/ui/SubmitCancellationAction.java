package evtazo.ui;

import runtime.MutableState2;

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;

/**
 * Shows the dialog and then submits only if the form is valid and a reason is selected.
 */
public final /* synthetic */ class SubmitCancellationAction implements Function0 {
    public final /* synthetic */ MutableState2 $firstNameState;
    public final /* synthetic */ MutableState2 $fourthState;
    public final /* synthetic */ Function0<Boolean> $isValid;
    public final /* synthetic */ Function6<CancellationReason, String, String, String, String, String, Unit> $onSubmit;
    public final /* synthetic */ MutableState2 $reasonState;
    public final /* synthetic */ MutableState2 $secondState;
    public final /* synthetic */ MutableState2 $showDialog$delegate;
    public final /* synthetic */ MutableState2 $thirdState;

    public /* synthetic */ SubmitCancellationAction(Function0 function0, Function6 function6, MutableState2 mutableState2, MutableState2 mutableState22, MutableState2 mutableState23, MutableState2 mutableState24, MutableState2 mutableState25, MutableState2 mutableState26) {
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
        // The dialog flag is set even when the submission does not go through.
        this.$showDialog$delegate.setValue(Boolean.TRUE);
        CancellationReason selectedReason = (CancellationReason) this.$reasonState.getValue();
        if (this.$isValid.invoke().booleanValue() && selectedReason != null) {
            String firstName = (String) this.$firstNameState.getValue();
            String lastName = (String) this.$secondState.getValue();
            String phone = (String) this.$thirdState.getValue();
            String postalCode = (String) this.$fourthState.getValue();
            // The country is always "US".
            String country = "US";
            // Argument order is reason, first, second, third, country, then fourth state, so the
            // country sits before the postal code.
            this.$onSubmit.invoke(selectedReason, firstName, lastName, phone, country, postalCode);
        }
        return Unit.INSTANCE;
    }
}
