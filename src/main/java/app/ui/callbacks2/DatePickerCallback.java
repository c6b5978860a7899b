/*
 * On confirming a date, clears a dirty flag depending on the coupon and payment fields, then
 * stores the chosen date in the current back stack entry under the key selectedDate.
 */
package app.ui.callbacks2;

import app.dallenor.reschedule.ReschedulePaymentUserState;

import androidx.lifecycle.SavedStateHandle;

import androidx.compose.runtime.MutableState;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.util.StringChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Clears the dirty state when the selected payment details are incomplete, then stores the
 * selected date in the saved state of the current back stack entry.
 */
public final class DatePickerCallback implements Function0<Unit> {

    public final ReschedulePaymentUserState viewModel;
    public final MutableState dirtyState;
    public final NavHostController formState;
    public final MutableState selectedDate;

    public DatePickerCallback(ReschedulePaymentUserState viewModel, MutableState dirtyState, NavHostController formState, MutableState selectedDate) {
        this.viewModel = viewModel;
        this.dirtyState = dirtyState;
        this.formState = formState;
        this.selectedDate = selectedDate;
    }

    @Override
    public Unit invoke() {
        // && binds tighter than ||. The flag is therefore cleared when a coupon code is present
        // and the account name is blank, or when the card number or email is blank regardless of
        // coupon. For example, an empty coupon with a blank email still clears it.
        if (((CharSequence) this.viewModel.getCouponCode().getValue()).length() > 0 && StringChecks.isBlank(this.viewModel.getSelectedPayment().getValue().getAccountName()) || (StringChecks.isBlank(this.viewModel.getSelectedPayment().getValue().getDisplayableCardNumber()) || StringChecks.isBlank(this.viewModel.getSelectedPayment().getValue().getEmail()))) {
            this.dirtyState.setValue(false);
        }
        // With no current entry or no saved state handle, the date is not stored, but the dirty
        // flag change above still applies.
        NavBackStackEntry currentBackStackEntry = this.formState.getCurrentBackStackEntry();
        if (currentBackStackEntry != null) {
            SavedStateHandle savedStateHandle = currentBackStackEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                savedStateHandle.set("selectedDate", this.selectedDate.getValue());
            }
        }
        return Unit.INSTANCE;
    }
}
