/*
 * Stores a NavHostController, user preferences and a message string. On invoke it calls
 * NeighborAddressScreensKt.showSelectedAddressSection with them, the Composer, and flags from
 * updateChangedFlags(1).
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageComposable implements Function2 {
   public final NavHostController navigator;
   public final UserDataPreference userPreferences;
   public final String message;

   /**
    * The navController parameter is stored under the name navigator.
    */
   public MessageComposable(NavHostController navController, UserDataPreference userPreferences, String message, int unused) {
      this.navigator = navController;
      this.userPreferences = userPreferences;
      this.message = message;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The three stored values go in constructor order, and the caller's changedArg value is not
      // forwarded.
      NeighborAddressScreensKt.showSelectedAddressSection(this.navigator, this.userPreferences, this.message, composer, flags);
      return Unit.INSTANCE;
   }
}
