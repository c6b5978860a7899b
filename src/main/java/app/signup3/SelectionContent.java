/*
 * Replays SignUpScreenKt2.handleTabSelection with the captured navigator and selection callback
 * whenever invoked with a Composer, forwarding the stored changed bits with bit 0 set through
 * updateChangedFlags.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectionContent implements Function2 {
   public final NavController navigator;
   public final Function1 onSelect;
   public final int changed;

   public SelectionContent(NavController navigator, Function1 onSelect, int changed) {
      this.navigator = navigator;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The navigator must actually be a NavHostController; any other NavController makes this
      // cast throw ClassCastException on every replay.
      SignUpScreenKt2.handleTabSelection((androidx.navigation.NavHostController) this.navigator, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
