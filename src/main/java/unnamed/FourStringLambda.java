/*
 * Holds four strings, and when invoked renders ComposeComponentsKt.SelectableText with them in
 * constructor order, the Composer, and flags from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FourStringLambda implements Function2 {
   /**
    * All four fields are Strings, so only position links each one to its SelectableText parameter.
    * The values are passed unchanged.
    */
   public final String first;
   public final String second;
   public final String third;
   public final String fourth;

   public FourStringLambda(String first, String second, String third, String fourth, int unused) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposeComponentsKt.SelectableText(this.first, this.second, this.third, this.fourth, composer, flags);
      return Unit.INSTANCE;
   }
}
