/*
 * Wraps another Function0: invoke calls it, drops whatever it returns, and returns Unit.
 */
package app.account4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
   public final Function0 action;

   public InvokeAction(Function0 action) {
      this.action = action;
   }

   @Override
   public final Object invoke() {
      this.action.invoke();
      return Unit.INSTANCE;
   }
}
