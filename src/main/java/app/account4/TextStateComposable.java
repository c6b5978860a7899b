/*
 * Same shape as StateTextComposable but calls NeighborAddressScreensKt.showCountryHelp. The stored
 * DravoVexViewModel and text go through with the Composer and flags from updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.miratec.DravoVexViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStateComposable implements Function2 {
   public final DravoVexViewModel state;
   public final String text;

   /**
    * Both values are stored as given and never changed, so every invoke renders with the same
    * pair.
    */
   public TextStateComposable(DravoVexViewModel state, String text, int unused) {
      this.state = state;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      NeighborAddressScreensKt.showCountryHelp(this.state, this.text, composer, flags);
      return Unit.INSTANCE;
   }
}
