/*
 * Binds a fixed index to a one-argument click callback so it can be passed as a no-argument
 * action; each call hands onClick the boxed index and returns Unit.
 */
package app.claims.documentviewer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionLambda implements Function0 {
   public final Function1 onClick;
   public final int index;

   public ClickActionLambda(int index, Function1 onClick) {
      this.onClick = onClick;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      Integer boxedIndex = this.index;
      this.onClick.invoke(boxedIndex);
      return Unit.INSTANCE;
   }
}
