/*
 * Holds a modifier and a spacing value so that each invocation with a Composer runs
 * HomeTabs.ThemedBackground again with them.
 */
package app.home.tabs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSpacingLambda implements Function2 {
   public final Modifier modifier;
   public final long spacing;

   public ColorSpacingLambda(int changed, long spacing, Modifier modifier) {
      this.modifier = modifier;
      this.spacing = spacing;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags passed on come from the constant 1 alone, so the incoming changed argument does
      // not affect them.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeTabs.ThemedBackground(this.modifier, this.spacing, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
