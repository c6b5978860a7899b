/*
 * Captures the nine arguments of SignUpScreenKt2.SignUpScreen, among them a NavController, a
 * LoginViewModel, a SignUpViewModel, a three-argument content lambda and a VerifyEmailViewModel,
 * and replays that call whenever invoked with a Composer. Constructor order and call order are
 * identical, and the stored changed bits are forwarded with bit 0 set through updateChangedFlags.
 */
package app.signup3;

import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.emailverification.SignUpViewModel;
import app.userlogin.flow.LoginViewModel;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class VerifyEmailContent implements Function2 {
   public final SignUpViewModel model;
   public final NavController navigator;
   public final LoginViewModel resources;
   public final Function3 content;
   public final boolean dismissable;
   public final String message;
   public final String subtitle;
   public final String title;
   public final VerifyEmailViewModel viewModel;
   public final int changed;

   public VerifyEmailContent(NavController navigator, LoginViewModel resources, SignUpViewModel model, Function3 content, String title, String subtitle, String message, boolean dismissable, VerifyEmailViewModel viewModel, int changed) {
      this.navigator = navigator;
      this.resources = resources;
      this.model = model;
      this.content = content;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.dismissable = dismissable;
      this.viewModel = viewModel;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Wrong argument types throw ClassCastException.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The navigator must be a NavHostController at run time, otherwise this cast throws
      // ClassCastException each time the content is replayed; SelectionContent makes the same
      // cast.
      SignUpScreenKt2.SignUpScreen((androidx.navigation.NavHostController) this.navigator, this.resources, this.model, this.content, this.title, this.subtitle, this.message, this.dismissable, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
   }
}
