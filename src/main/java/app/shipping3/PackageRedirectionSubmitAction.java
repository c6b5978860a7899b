/*
 * Click handler for package redirection that acts only when no Errors object was captured and
 * redirection is not yet applied. It then starts the redirect tracker, serialises the package
 * details and applied options to JSON, resolves an account number, reads the payment type and
 * navigates to AdditionalOptionsUI with option code 1. Any exception in those steps is logged and
 * swallowed, so the user stays on the current screen. The tracker may already be running when a
 * later step fails.
 */
package app.shipping3;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import app.nav.Logger2;
import app.support.AppUtilsKt;
import app.payment.shipping.ReviewAndPayInitialUserState;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.navigation.destination.ShipDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PackageRedirectionSubmitAction implements Function0 {
    public final Errors errors;
    public final ReviewAndPayInitialUserState viewModel;
    public final CoroutineScope scope;
    public final NavController navigator;

    public PackageRedirectionSubmitAction(Errors errors, ReviewAndPayInitialUserState viewModel, CoroutineScope scope, NavController navigator) {
        this.errors = errors;
        this.viewModel = viewModel;
        this.scope = scope;
        this.navigator = navigator;
    }

    @Override public Object invoke() {
        CoroutineScope cs = this.scope;
        NavController nav = this.navigator;
        // A non-null errors value blocks the whole action, including tracking.
        if (this.errors == null) {
          ReviewAndPayInitialUserState vm = this.viewModel;
          if (!vm.getAppliedOptions().getValue().isPackageRedirectionApplied()) {
            try {
              CoroutineLauncher.launch(cs, null, null, new ShipOptionsRedirectTracker(vm, null), 3);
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
              // selectedPaymentType must hold a Number; anything else throws ClassCastException,
              // which is caught below.
              int intValue = ((Number)vm.selectedPaymentType.getValue()).intValue();
              nav.navigate(new ShipDestination.AdditionalOptionsUI(Integer.valueOf(1), str, accountNumber, str2, Integer.valueOf(intValue)));
            } catch (Exception e) {
              // The tag is the exception's truncated class name; the method still returns Unit
              // afterwards.
              Logger2.error(AppUtilsKt.getTruncatedClassName(e), e);
            }
          }
        }
        return Unit.INSTANCE;
    }
}
