/*
 * A no-argument callback that calls the wrapped onDismiss and then returns Unit, whatever
 * onDismiss itself returned.
 */
package app.tracking.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
   public final Function0 onDismiss;

   public DismissAction(final Function0 onDismiss) {
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke() {
      this.onDismiss.invoke();
      return (Unit.INSTANCE);
   }
}
