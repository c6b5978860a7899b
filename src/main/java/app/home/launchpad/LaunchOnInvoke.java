/*
 * Runs a caller-supplied action and then starts a coroutine in the captured scope. The coroutine
 * is a ClosePaymentAction built from the held HomeViewModel. The callback returns Unit.
 */
package app.home.launchpad;

import app.account3.HomeViewModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchOnInvoke implements Function0 {
   public final Function0 beforeAction;
   public final CoroutineScope scope;
   public final HomeViewModel block;

   public LaunchOnInvoke(Function0 beforeAction, CoroutineScope scope, HomeViewModel block) {
      this.beforeAction = beforeAction;
      this.scope = scope;
      this.block = block;
   }

   @Override
   public final Object invoke() {
      this.beforeAction.invoke();
      // beforeAction has already returned at this point, so whatever it does happens before the
      // coroutine is even requested.
      final ClosePaymentAction ClosePaymentAction = new ClosePaymentAction(this.block, null);
      CoroutineLauncher.launch(this.scope, null, null,  ClosePaymentAction,  3);
      return (Unit.INSTANCE);
   }
}
