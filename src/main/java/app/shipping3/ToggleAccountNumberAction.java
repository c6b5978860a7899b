/*
 * Checkbox handler that flips a Boolean MutableState and tells the view model which account label
 * to apply. It ignores the Boolean it receives and negates the stored value instead, then calls
 * onCollapseRequested with false. It then reads the new value: on true it looks up a label for an
 * account and calls onAccountNumberApplied, and on false it applies an empty label with true.
 */
package app.shipping3;

import app.checkout3.CheckoutState;
import app.compose.slots.PaymentCardUtilsKt;
import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleAccountNumberAction implements Function1 {
    public final MutableState state;
    public final ReviewAndPayInitialUserState viewModel;
    public final ReviewAndPayInitialUserState helper;

    public ToggleAccountNumberAction(MutableState state, ReviewAndPayInitialUserState viewModel, ReviewAndPayInitialUserState helper) {
        this.state = state;
        this.viewModel = viewModel;
        this.helper = helper;
    }

    @Override public Object invoke(Object p1) {
        ((Boolean)p1).booleanValue();
        this.state.setValue(Boolean.valueOf(!((Boolean)this.state.getValue()).booleanValue()));
        this.viewModel.onCollapseRequested.invoke(Boolean.FALSE);
        // Reads the value just written, so a state that was false before the click takes this
        // branch.
        if (((Boolean)this.state.getValue()).booleanValue()) {
          CheckoutState checkoutState = this.helper;
          // A non-empty associated account is applied with false; an empty one turns terms off
          // first and is applied with true.
          if (this.viewModel.getAssociatedShippingAccount().getValue().length() != 0) {
            Function2 fn = this.viewModel.onAccountNumberApplied;
            String label = PaymentCardUtilsKt.findUpsAccountLabel(this.viewModel.getAssociatedShippingAccount().getValue(), checkoutState);
            if (label == null) {
              label = "";
            }
            fn.invoke(label, Boolean.FALSE);
          } else {
            checkoutState.getOnTermsToggled().invoke(Boolean.FALSE);
            Function2 fn = this.viewModel.onAccountNumberApplied;
            // In this branch the associated account is empty, so the ternary picks the selected
            // valroRen account number.
            String accountNumber = this.viewModel.getAssociatedShippingAccount().getValue().length() == 0 ? this.viewModel.getShipPackageDetails().getValue().getSelectedValroRen().getAccountNumber() : this.viewModel.getAssociatedShippingAccount().getValue();
            String label = PaymentCardUtilsKt.findUpsAccountLabel(accountNumber, checkoutState);
            if (label == null) {
              label = "";
            }
            fn.invoke(label, Boolean.TRUE);
          }
        } else {
          this.viewModel.onAccountNumberApplied.invoke("", Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
