/*
 * Re-runs DeleteProfileScreenKt.DeleteProfileSection with the captured navigation controller,
 * coroutine scope and user data when given a Composer. The scope is forwarded unchanged, so any
 * coroutine the section launches through it belongs to the caller's scope rather than to this
 * block.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileActionLambda implements Function2 {
   public final NavHostController navController;
   public final CoroutineScope scope;
   public final UserDataPreference userDataPreference;

   public ProfileActionLambda(NavHostController navController, CoroutineScope scope, UserDataPreference userDataPreference, int flags) {
      this.navController = navController;
      this.scope = scope;
      this.userDataPreference = userDataPreference;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the force bit is set, so the section runs again even with unchanged inputs.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      DeleteProfileScreenKt.DeleteProfileSection(this.navController, this.scope, this.userDataPreference, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
