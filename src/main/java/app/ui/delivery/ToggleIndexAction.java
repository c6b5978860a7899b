/*
 * Toggles the selected row index held in a ChangeDeliveryWindowViewModel and then clears its
 * loading flag.
 */
package app.ui.delivery;

import app.changedelivery.ChangeDeliveryWindowViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleIndexAction implements Function0 {
   public final ChangeDeliveryWindowViewModel holder;
   public final int index;

   public ToggleIndexAction(ChangeDeliveryWindowViewModel holder, int i) {
      this.holder = holder;
      this.index = i;
   }

   public final Object invoke() {
      // selecting the already selected index clears the selection
      if (this.holder.getSelectedIndexState().getIntValue() == this.index) {
         // With selected 2 and index 2, the new value is -1.
         this.holder.getSelectedIndexState().setIntValue(-1);
      } else {
         // With selected -1 and index 3, the new value is 3; any other prior value is replaced the
         // same way.
         this.holder.getSelectedIndexState().setIntValue(this.index);
      }

      // Runs on both paths, after the index has been updated.
      this.holder.getLoadingFlag().setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
