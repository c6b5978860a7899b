/*
 * Re-runs EditEmailScreenKt.SecondaryActionLink with the Composer handed to invoke. It passes the
 * captured navigation controller, modifier, user data and coroutine scope.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper for the edit-email screen's secondary action link.
 */
public final class ProfileAddressLambda implements Function2 {
   public final NavHostController controller;
   public final Modifier modifier;
   public final CoroutineScope scope;
   public final UserDataPreference userDataPreference;

   /**
    * Arguments arrive as flags, controller, modifier, user data, then scope. SecondaryActionLink
    * receives them in that same order, although the fields list scope before user data. Callers
    * must keep this parameter order.
    */
   public ProfileAddressLambda(int flags, NavHostController controller, Modifier modifier, UserDataPreference userDataPreference, CoroutineScope scope) {
      this.controller = controller;
      this.modifier = modifier;
      this.scope = scope;
      this.userDataPreference = userDataPreference;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The constant 1 forces the link to compose again.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      EditEmailScreenKt.SecondaryActionLink(this.controller, this.modifier, this.userDataPreference, this.scope, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
