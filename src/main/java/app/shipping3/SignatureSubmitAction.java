/*
 * Click handler for the signature option that acts only while signature isn't applied. It starts
 * SignatureOptionsClickTracker, serialises the package details and applied options to JSON,
 * resolves an account number, reads the payment type and navigates to AdditionalOptionsUI with
 * option code 4. A failure in any of those steps is logged, not thrown, and leaves the user where
 * they were. The tracker may already have been launched by then.
 */
package app.shipping3;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import app.nav.Logger2;
import app.support.AppUtilsKt;
import app.payment.shipping.ReviewAndPayInitialUserState;

import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SignatureSubmitAction implements Function0 {
    public final ReviewAndPayInitialUserState viewModel;
    public final CoroutineScope scope;
    public final NavController navigator;

    public SignatureSubmitAction(NavController navigator, CoroutineScope scope, ReviewAndPayInitialUserState viewModel) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override public Object invoke() {
        CoroutineScope cs = this.scope;
        NavController nav = this.navigator;
        ReviewAndPayInitialUserState vm = this.viewModel;
        // Once signature is applied, a tap does nothing, not even tracking.
        if (!vm.getAppliedOptions().getValue().isSignatureApplied()) {
          try {
              CoroutineLauncher.launch(cs, null, null, new SignatureOptionsClickTracker(vm), 3);
              String str = AppUtilsKt.toJson(vm.getShipPackageDetails().getValue());
              String str2 = AppUtilsKt.toJson(vm.getAppliedOptions().getValue());
              // Falls back to the shipper account when no account number is selected
              String accountNumber;
              // An account number that is null or empty both fall back to valroRen; only a
              // non-empty selection is used.
              if (vm.selectedAccount.getValue().getAccountNumber() != null) {
                String str3 = vm.selectedAccount.getValue().getAccountNumber();
                if (str3.length() > 0) {
                  accountNumber = vm.selectedAccount.getValue().getAccountNumber();
                } else {
                  accountNumber = vm.getValroRen().getValue();
                }
              } else {
                accountNumber = vm.getValroRen().getValue();
              }
              // A payment type that isn't a Number throws here and is caught below, so navigation
              // is skipped.
              int intValue = ((Number)vm.selectedPaymentType.getValue()).intValue();
              // Option code 4 goes first; the account number sits between the two JSON strings.
              nav.navigate(new ShipDestination.AdditionalOptionsUI(Integer.valueOf(4), str, accountNumber, str2, Integer.valueOf(intValue)));
          } catch (Exception e) {
              Logger2.error(AppUtilsKt.getTruncatedClassName(e), e);
          }
        }
        return Unit.INSTANCE;
    }
}
