/*
 * Captures a DravoVexState, four MutableState values, a FocusManager and a title. On invoke it
 * forwards them, with the Composer, to NeighborAddressFormKt.DravoVexForm.
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import app.dravovex.state.DravoVexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for DravoVexForm; the four u0_2 values are passed positionally, so
 * their order matters.
 */
public final class FocusFormComposable implements Function2 {
   public final DravoVexState config;
   /**
    * first through fourth keep the positions they had in the constructor, and swapping two would
    * hand DravoVexForm the wrong state.
    */
   public final MutableState first;
   public final MutableState second;
   public final MutableState third;
   public final MutableState fourth;
   /**
    * focusState is handed to DravoVexForm as it is, and this wrapper never calls it.
    */
   public final FocusManager focusState;
   public final String title;

   public FocusFormComposable(DravoVexState config, MutableState first, MutableState second, MutableState third, MutableState fourth, FocusManager focusState, String title, int unused) {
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
      // Flags come from updateChangedFlags(1), not from changedArg, whose unboxed value is
      // discarded. A non-Number argument still throws ClassCastException at the cast.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressFormKt.DravoVexForm(this.config, this.first, this.second, this.third, this.fourth, this.focusState, this.title, composer, flags);
      return Unit.INSTANCE;
   }
}
