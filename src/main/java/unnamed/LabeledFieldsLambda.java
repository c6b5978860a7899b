/*
 * Stores a label, a count, a visibility flag, a hint and a placeholder. On invoke it passes them
 * to ComposeComponentsKt.InfoRow with the Composer and flags from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldsLambda implements Function2 {
   public final String label;
   public final int count;
   public final boolean visible;
   public final String hint;
   public final String placeholder;

   /**
    * The constructor order (count, changed, label, hint, placeholder, visible) differs from
    * InfoRow's order (label, count, visible, hint, placeholder). invoke puts the values back in
    * InfoRow's order.
    */
   public LabeledFieldsLambda(int count, int changed, String label, String hint, String placeholder, boolean visible) {
      this.label = label;
      this.count = count;
      this.visible = visible;
      this.hint = hint;
      this.placeholder = placeholder;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposeComponentsKt.InfoRow(this.label, this.count, this.visible, this.hint, this.placeholder, composer, flags);
      return Unit.INSTANCE;
   }
}
