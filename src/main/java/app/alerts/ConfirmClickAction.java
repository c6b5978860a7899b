/*
 * Forwards the same seven captured values as the cancel action, in the same order, to
 * PhoneVerificationScreenKt.submitPhoneNumber and returns Unit, so both click actions run the same
 * submission.
 */
package app.alerts;

import androidx.compose.runtime.MutableState;

import androidx.compose.material3.SheetState;

import app.flags.PhoneAlertViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.PhoneFormViewModelState;

public final class ConfirmClickAction
implements Function0 {
    public final PhoneAlertViewModel $enrollmentInfo;
    /**
     * Fixed when the action is constructed; submitting an edited number needs a fresh instance
     * built with the new text.
     */
    public final String $phoneNumber;
    public final PhoneFormViewModelState $phoneFormState;
    public final SheetState $dialogState;
    public final CoroutineScope $coroutineScope;
    public final MutableState $isEnrollmentSuccess;
    public final MutableState $isEnrollmentConfirmed;

    public ConfirmClickAction(PhoneAlertViewModel enrollmentInfo, String phoneNumber, PhoneFormViewModelState phoneFormState, SheetState dialogState, CoroutineScope coroutineScope, MutableState isEnrollmentSuccess, MutableState isEnrollmentConfirmed) {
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
        // The success and confirmation states are shared by reference with the screen, so whatever
        // submitPhoneNumber stores in them shows up there directly.
        PhoneVerificationScreenKt.submitPhoneNumber(this.$enrollmentInfo, this.$phoneNumber, this.$phoneFormState, this.$dialogState, this.$coroutineScope, isEnrollmentSuccess, isEnrollmentConfirmed);
        return Unit.INSTANCE;
    }
}
