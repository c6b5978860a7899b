/*
 * A no-argument action whose only effect is returning Unit.INSTANCE.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitActionThree implements Function0 {
   public final Object invoke() {
      return Unit.INSTANCE;
   }
}
