/*
 * A no-argument callback that does nothing and returns Unit when invoked.
 */
package app.hub.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
   public EmptyAction() {
   }

   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
