/*
 * Replays ChangeDeliveryReturnKt.ReturnToSenderFooter with a stored NavController, user
 * preferences and string value, plus the caller's Composer.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserPreferenceBlock implements Function2 {
   public final NavController state;
   public final UserDataPreference preferences;
   public final String value;

   public UserPreferenceBlock(int changed, NavController state, UserDataPreference preferences, String value) {
      this.state = state;
      this.preferences = preferences;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // ReturnToSenderFooter takes the mask first and the composer third, so the arguments are
      // interleaved rather than in field order.
      ChangeDeliveryReturnKt.ReturnToSenderFooter(RecomposeScopeImplKt.updateChangedFlags(1), this.state, (Composer)composer, this.preferences, this.value);
      return Unit.INSTANCE;
   }
}
