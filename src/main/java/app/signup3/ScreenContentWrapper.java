/*
 * Captures the nine arguments of SignUpScreenContentKt.handleSignUpState, including a SignUpState,
 * a Context, a Function3 content lambda and a NavController, and replays that call whenever
 * invoked with a Composer. Constructor order and call order are identical, from signUpState
 * through enabled, so the two must be kept in step when a parameter changes.
 */
package app.signup3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import state.SignUpState;
import app.emailverification.SignUpViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentWrapper implements Function2 {
   public final Context context;
   /**
    * Three-argument lambda handed to handleSignUpState untouched.
    */
   public final Function3 content;
   public final boolean enabled;
   public final String hint;
   public final NavController navigator;
   public final SignUpViewModel model;
   public final SignUpState signUpState;
   public final String subtitle;
   public final String title;
   public final int changed;

   public ScreenContentWrapper(SignUpState signUpState, Context context, Function3 content, NavController navigator, SignUpViewModel model, String title, String subtitle, String hint, boolean enabled, int changed) {
      this.signUpState = signUpState;
      this.context = context;
      this.content = content;
      this.navigator = navigator;
      this.model = model;
      this.title = title;
      this.subtitle = subtitle;
      this.hint = hint;
      this.enabled = enabled;
      // ORed with 1 at the replay; a stored 2 reaches updateChangedFlags as 3.
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Returns Unit after the typed overload completes.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      SignUpScreenContentKt.handleSignUpState(this.signUpState, this.context, this.content, this.navigator, this.model, this.title, this.subtitle, this.hint, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
