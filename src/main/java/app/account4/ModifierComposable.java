/*
 * Renders showInfoIcon with a stored Modifier: invoke casts the first argument to Composer and
 * forwards it with the modifier and flags from updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
   public final Modifier modifier;

   public ModifierComposable(Modifier modifier, int unused) {
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg must be a Number for the cast, but the flags passed on do not depend on its
      // value.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showInfoIcon(this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
