/*
 * Re-runs DeliveryTimesScreen.BackButtonBar with the stored NavHostController and a Composer from
 * the caller. It uses the constant mask updateChangedFlags(1) whatever changed value arrives.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
   public final NavHostController content;

   public ContentBlock(NavHostController content, int changed) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      DeliveryTimesScreen.BackButtonBar(this.content, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
