/*
 * Replays SignUpScreenKt2.SignUpHeader with the captured NavController, SignUpViewModel and title
 * each time it is invoked with a Composer, in the same order the constructor receives them.
 */
package app.signup3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModelTitleContent implements Function2 {
   public final NavController navigator;
   public final SignUpViewModel model;
   public final String title;

   public ModelTitleContent(NavController navigator, SignUpViewModel model, String title, int changed) {
      this.navigator = navigator;
      this.model = model;
      this.title = title;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Throws ClassCastException if the first argument is not a Composer.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The flags argument is the constant updateChangedFlags(1); nothing captured influences it.
      SignUpScreenKt2.SignUpHeader(this.navigator, this.model, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
   }
}
