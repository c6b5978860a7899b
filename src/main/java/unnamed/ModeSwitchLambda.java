/*
 * Chooses between two composables by mode: 0 calls ComposeComponentsKt.StatusIcon, and any other
 * value calls ChangeDeliveryComposables.showAnimatedSection. Each gets the stored flag, the
 * Composer, and flags from updateChangedFlags(changed | 1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.changedelivery2.ChangeDeliveryComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeSwitchLambda implements Function2 {
   public final int mode;
   public final boolean flag;
   public final int changed;

   /**
    * The constructor takes changed first, then mode and flag.
    */
   public ModeSwitchLambda(int changed, int mode, boolean flag) {
      this.mode = mode;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // changedArg is never read here, and composerArg is cast only inside the chosen branch.
      switch (this.mode) {
         case 0:
            // The captured changed bits are ORed with 1 before updateChangedFlags so the call is always forced
            // to recompose.
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ComposeComponentsKt.StatusIcon(this.flag, (Composer)composerArg, flags);
            return Unit.INSTANCE;
         // default covers every mode except 0, so 1 and -1 both reach showAnimatedSection.
         default:
            flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ChangeDeliveryComposables.showAnimatedSection(this.flag, (Composer)composerArg, flags);
            return Unit.INSTANCE;
      }
   }
}
