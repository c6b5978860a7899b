/*
 * A no-argument callback that passes its fixed index to onSelect; for example, index 2 calls
 * onSelect(2).
 */
package app.home.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexActionLambda implements Function0 {
   public final Function1 onSelect;
   public final int index;

   public IndexActionLambda(int index, Function1 onSelect) {
      this.onSelect = onSelect;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      // The index is boxed because onSelect takes an Object.
      Integer boxedIndex = this.index;
      this.onSelect.invoke(boxedIndex);
      return Unit.INSTANCE;
   }
}
