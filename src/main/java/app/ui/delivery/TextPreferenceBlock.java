/*
 * Replays PackageInfoScreens.showAddressPanel with a stored text, flag value, user preferences and
 * premium callback, using the caller's Composer.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import premium.enrollment.PremiumInfoEvent;

public final class TextPreferenceBlock implements Function2 {
   public final String text;
   /**
    * An ordinary argument to showAddressPanel, separate from the change mask.
    */
   public final int flags;
   public final UserDataPreference preferences;
   public final PremiumInfoEvent callback;
   /**
    * Feeds the mask: invoke passes changedFlags | 1 to updateChangedFlags, so 2 becomes 3.
    */
   public final int changedFlags;

   public TextPreferenceBlock(String text, int flags, UserDataPreference preferences, PremiumInfoEvent callback, int changedFlags) {
      this.text = text;
      this.flags = flags;
      this.preferences = preferences;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      PackageInfoScreens.showAddressPanel(this.text, this.flags, this.preferences, this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
