/*
 * Holds the arguments of one showAddressCard call so that it can be run again with a Composer
 * supplied by the caller. invoke passes the stored controller, four strings, flags and preferences
 * through unchanged, and it builds the change mask from changedFlags.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressFieldsBlock implements Function2 {
   public final NavController state;
   public final String label;
   public final String hint;
   public final String subtitle;
   public final String detail;
   /**
    * Passed to showAddressCard as an ordinary argument; it never enters the change mask.
    */
   public final int flags;
   public final UserDataPreference preferences;
   /**
    * This is the only source of the change mask. invoke sets its lowest bit before calling
    * updateChangedFlags, so a stored 4 goes in as 5.
    */
   public final int changedFlags;

   public AddressFieldsBlock(NavController state, String label, String hint, String subtitle, String detail, int flags, UserDataPreference preferences, int changedFlags) {
      this.state = state;
      this.label = label;
      this.hint = hint;
      this.subtitle = subtitle;
      this.detail = detail;
      this.flags = flags;
      this.preferences = preferences;
      this.changedFlags = changedFlags;
   }

   /**
    * The changed argument is unboxed, which throws if it is not an Integer, and its value is not
    * read.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      PackageInfoScreens.showAddressCard(this.state, this.label, this.hint, this.subtitle, this.detail, this.flags, this.preferences, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
      return Unit.INSTANCE;
   }
}
