/*
 * A no-op Function0: invoke does nothing and returns Unit.
 */
package app.account4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
   @Override
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
