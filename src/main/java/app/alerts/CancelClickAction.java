/*
 * A click callback with no arguments that submits a phone number. When invoked, it passes the
 * enrollment view model, the number, the form state, the sheet state, the coroutine scope and the
 * two enrollment flags, all captured when the action was built, to
 * PhoneVerificationScreenKt.submitPhoneNumber, then returns Unit.
 */
package app.alerts;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;

import app.flags.PhoneAlertViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.PhoneFormViewModelState;

public final class CancelClickAction
implements Function0 {
    public final PhoneAlertViewModel $enrollmentInfo;
    /**
     * The number as it stood when the action was constructed: the field is final and the String
     * cannot change, so later edits to the input reach submitPhoneNumber only through a newly
     * built action.
     */
    public final String $phoneNumber;
    public final PhoneFormViewModelState $phoneFormState;
    public final SheetState $dialogState;
    public final CoroutineScope $coroutineScope;
    public final MutableState $isEnrollmentSuccess;
    public final MutableState $isEnrollmentConfirmed;

    public CancelClickAction(PhoneAlertViewModel enrollmentInfo, String phoneNumber, PhoneFormViewModelState phoneFormState, SheetState dialogState, CoroutineScope coroutineScope, MutableState isEnrollmentSuccess, MutableState isEnrollmentConfirmed) {
        this.$enrollmentInfo = enrollmentInfo;
        this.$phoneNumber = phoneNumber;
        this.$phoneFormState = phoneFormState;
        this.$dialogState = dialogState;
        this.$coroutineScope = coroutineScope;
        this.$isEnrollmentSuccess = isEnrollmentSuccess;
        this.$isEnrollmentConfirmed = isEnrollmentConfirmed;
    }

    @Override
    public final Object invoke() {
        MutableState isEnrollmentSuccess = this.$isEnrollmentSuccess;
        MutableState isEnrollmentConfirmed = this.$isEnrollmentConfirmed;
        // Both MutableState holders are passed by reference, so any value submitPhoneNumber writes
        // into them is seen by every composable that reads the same state.
        PhoneVerificationScreenKt.submitPhoneNumber(this.$enrollmentInfo, this.$phoneNumber, this.$phoneFormState, this.$dialogState, this.$coroutineScope, isEnrollmentSuccess, isEnrollmentConfirmed);
        return Unit.INSTANCE;
    }
}
