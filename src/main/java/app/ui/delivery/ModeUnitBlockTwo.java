/*
 * A composable block with no arguments of its own. Mode 0 runs PackageInfoScreens.showInfoRow and
 * any other mode runs NorneLinScreenKtKt.showNoteText. Each call gets only the caller's Composer
 * and a constant updateChangedFlags(1) mask, and nothing but mode is captured.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.entryfield.ui.NorneLinScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeUnitBlockTwo implements Function2 {
   // selects the body that invoke runs
   public final int mode;

   public ModeUnitBlockTwo(int changed, int mode) {
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.mode) {
         case 0:
            ((Integer)changed).intValue();
            PackageInfoScreens.showInfoRow((Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         default:
            ((Integer)changed).intValue();
            NorneLinScreenKtKt.showNoteText((Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
