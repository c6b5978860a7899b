/*
 * Re-runs EditEmailScreenKt.SubmitButton with the captured modifier and click action when given a
 * Composer; the action is only passed along, not called.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileButtonLambda implements Function2 {
   public final Function0 onClick;
   public final Modifier modifier;

   /**
    * The modifier comes before the action here and in the SubmitButton call, although the fields
    * are declared the other way round.
    */
   public ProfileButtonLambda(int flags, Modifier modifier, Function0 onClick) {
      this.onClick = onClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      EditEmailScreenKt.SubmitButton(this.modifier, this.onClick, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
