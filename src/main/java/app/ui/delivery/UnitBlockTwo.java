/*
 * A composable block with no captured state. It runs ChangeDeliveryReturnKt.Divider with the
 * caller's Composer and a constant updateChangedFlags(1) mask.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnitBlockTwo implements Function2 {
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ChangeDeliveryReturnKt.Divider((Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
