/*
 * Decides whether the form may be submitted by reading the current value of five states and
 * running each through its own validator. The reason state goes to the reason validator, and the
 * four text states go, in order, to textValidator, phoneValidator, zipValidator and
 * emailValidator. The states are read anew on each call, so the answer reflects their values at
 * that moment. The result is a Boolean returned as Object.
 */
package evtazo.ui;

import androidx.compose.runtime.MutableState;

import app.claims.callbacks2.AddressFormActionFunction;
import app.tracking.details.CancellationReasonValidator;

import validators.TextValidator;

import results.AddressResult;

import kotlin.collections.CollectionsKt;

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class FormValidityCheck implements Function0 {
    public final TextValidator textValidator;
    public final TextValidator phoneValidator;
    public final AddressFormActionFunction zipValidator;
    public final AddressFormActionFunction emailValidator;
    public final MutableState reasonState;
    public final MutableState firstTextState;
    public final MutableState secondTextState;
    public final MutableState thirdTextState;
    public final MutableState fourthTextState;
    public final CancellationReasonValidator reasonValidator;

    /**
     * Validators and states are paired by position: the first text state is checked by
     * textValidator, the second by phoneValidator, the third by zipValidator and the fourth by
     * emailValidator. Reordering the arguments changes which rule applies to which field.
     */
    public FormValidityCheck(CancellationReasonValidator reasonValidator, TextValidator textValidator,
                              TextValidator phoneValidator, AddressFormActionFunction zipValidator,
                              AddressFormActionFunction emailValidator, MutableState reasonState,
                              MutableState firstTextState, MutableState secondTextState,
                              MutableState thirdTextState, MutableState fourthTextState) {
        this.reasonValidator = reasonValidator;
        this.textValidator = textValidator;
        this.phoneValidator = phoneValidator;
        this.zipValidator = zipValidator;
        this.emailValidator = emailValidator;
        this.reasonState = reasonState;
        this.firstTextState = firstTextState;
        this.secondTextState = secondTextState;
        this.thirdTextState = thirdTextState;
        this.fourthTextState = fourthTextState;
    }

    @Override
    public final Object invoke() {
        // The reason may be null, and it is handed to the reason validator without a null check.
        CancellationReason reason = (CancellationReason) this.reasonState.getValue();
        AddressResult reasonValid = (AddressResult) this.reasonValidator.invoke(reason);
        String firstText = (String) this.firstTextState.getValue();
        AddressResult firstTextValid = (AddressResult) this.textValidator.invoke(firstText);
        String secondText = (String) this.secondTextState.getValue();
        AddressResult phoneValid = (AddressResult) this.phoneValidator.invoke(secondText);
        String thirdText = (String) this.thirdTextState.getValue();
        AddressResult zipValid = (AddressResult) this.zipValidator.invoke(thirdText);
        String fourthText = (String) this.fourthTextState.getValue();
        AddressResult emailValid = (AddressResult) this.emailValidator.invoke(fourthText);

        // The form is valid only when every field result is valid
        Iterable results = (Iterable) CollectionsKt.listOf(new AddressResult[]{reasonValid, firstTextValid, phoneValid, zipValid, emailValid});
        // The list always holds five entries, so the empty-collection branch is never taken and
        // the loop always runs. It stops at the first result that is not AddressResult.Valid and
        // returns false. For example, a valid reason followed by a valid first text and an invalid
        // phone result fails on the third entry.
        if (!(results instanceof Collection) || !((Collection) results).isEmpty()) {
            Iterator it = results.iterator();
            while (it.hasNext()) {
                if (!(((AddressResult) it.next()) instanceof AddressResult.Valid)) {
                    return false;
                }
            }
        }
        return true;
    }
}
