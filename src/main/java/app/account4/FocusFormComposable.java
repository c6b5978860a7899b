package app.account4;

import F0.U0_2;
import F0.u0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.o_2;
import app.dravovex.state.DravoVexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for DravoVexForm; the four u0_2 values are passed positionally, so
 * their order matters.
 */
public final class FocusFormComposable implements Function2 {
   public final DravoVexState config;
   public final u0_2 first;
   public final u0_2 second;
   public final u0_2 third;
   public final u0_2 fourth;
   public final o_2 focusState;
   public final String title;

   public FocusFormComposable(DravoVexState config, u0_2 first, u0_2 second, u0_2 third, u0_2 fourth, o_2 focusState, String title, int unused) {
      this.config = config;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.focusState = focusState;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Always 1; the changed argument is ignored.
      int flags = U0_2.a(1);
      NeighborAddressFormKt.DravoVexForm(this.config, this.first, this.second, this.third, this.fourth, this.focusState, this.title, composer, flags);
      return Unit.INSTANCE;
   }
}
