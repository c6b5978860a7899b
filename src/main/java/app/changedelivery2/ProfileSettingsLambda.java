/*
 * Captures the inputs of the new address form: a modifier, an event callback, initial values, two
 * MutableStates, a nav host controller, two strings, the user's data preference and the changed
 * flags. On invoke it hands them in that order to showNewAddressForm, together with the composer.
 * The second argument is only unboxed and must be a non-null Integer.
 */
package app.changedelivery2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import app.deliveraddress.DeliverToAnotherAddressInitialValue;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileSettingsLambda implements Function2 {

   public final Modifier modifier;
   public final Function1 onEvent;
   public final DeliverToAnotherAddressInitialValue initialValue;
   /**
    * The two states, like the two strings, map by position. Reordering the constructor arguments
    * changes which form parameter each one fills.
    */
   public final MutableState firstState;
   public final MutableState secondState;
   public final NavHostController navController;
   public final String firstText;
   public final String secondText;
   public final UserDataPreference userDataPreference;
   /**
    * Flags from the creating call. Invoke ORs in 1 before updateChangedFlags, so 8 becomes 9 and
    * the callee always sees the low bit set.
    */
   public final int changed;

   public ProfileSettingsLambda(Modifier modifier, Function1 onEvent, DeliverToAnotherAddressInitialValue initialValue, MutableState firstState, MutableState secondState, NavHostController navController, String firstText, String secondText, UserDataPreference userDataPreference, int changed) {

      this.modifier = modifier;
      this.onEvent = onEvent;
      this.initialValue = initialValue;
      this.firstState = firstState;
      this.secondState = secondState;
      this.navController = navController;
      this.firstText = firstText;
      this.secondText = secondText;
      this.userDataPreference = userDataPreference;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      ChangeDeliveryComposables.showNewAddressForm(
              this.modifier,
              this.onEvent,
              this.initialValue,
              this.firstState,
              this.secondState,
              this.navController,
              this.firstText,
              this.secondText,
              this.userDataPreference,
              composer,
              changedFlags);
      return Unit.INSTANCE;
   }
}
