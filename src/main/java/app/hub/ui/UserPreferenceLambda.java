/*
 * Captures an enabled flag, a coroutine scope, a dismiss callback and the user's data preferences,
 * and calls AppHubScreen.AnimatedBanner with them each time it is invoked with a Composer.
 */
package app.hub.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserPreferenceLambda implements Function2 {
   public final boolean enabled;
   /**
    * A CoroutineScope, forwarded unchanged as AnimatedBanner's second argument.
    */
   public final CoroutineScope state;
   public final Function0 onDismiss;
   public final UserDataPreference preferences;

   public UserPreferenceLambda(boolean enabled, CoroutineScope state, Function0 onDismiss, UserDataPreference preferences, int changed) {
      this.enabled = enabled;
      this.state = state;
      this.onDismiss = onDismiss;
      this.preferences = preferences;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags come from the constant 1 only, not from the changed value passed in.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      AppHubScreen.AnimatedBanner(this.enabled, this.state, this.onDismiss, this.preferences, composer, flags);
      return Unit.INSTANCE;
   }
}
