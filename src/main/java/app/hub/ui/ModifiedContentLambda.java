/*
 * Holds a label, a modifier and a click callback, and calls ContactPlaceholder.ContactButton with
 * them whenever it is invoked with a Composer.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
   public final String label;
   public final Modifier modifier;
   public final Function0 onClick;

   public ModifiedContentLambda(int changed, Modifier modifier, String label, Function0 onClick) {
      this.label = label;
      this.modifier = modifier;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags come from updateChangedFlags(1), and the last ContactButton argument is always
      // 0, whatever changed value is passed in.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      ContactPlaceholder.ContactButton(this.label, this.modifier, this.onClick, composer, flags, 0);
      return Unit.INSTANCE;
   }
}
