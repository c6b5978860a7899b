/*
 * Captures a view model, four address strings, a default flag and a NavHostController so that
 * ReturnToSenderForm can be called again with a given Composer. invoke builds its change mask from
 * the constant 1.
 */
package app.ui.delivery;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.changedelivery.ReturnToSenderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSaveBlock implements Function2 {
   public final ReturnToSenderViewModel state;
   public final String line1;
   public final String line2;
   public final String city;
   public final String postalCode;
   /**
    * Forwarded as the sixth argument of ReturnToSenderForm, between postalCode and the controller.
    */
   public final boolean isDefault;
   public final NavHostController provider;

   public AddressSaveBlock(ReturnToSenderViewModel state, String line1, String line2, String city, String postalCode, boolean isDefault, NavHostController provider, int changed) {
      this.state = state;
      this.line1 = line1;
      this.line2 = line2;
      this.city = city;
      this.postalCode = postalCode;
      this.isDefault = isDefault;
      this.provider = provider;
   }

   /**
    * The argument order must match ReturnToSenderForm's parameters exactly. Four neighbours share
    * the String type, so a swap would still compile.
    */
   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      ChangeDeliveryReturnKt.ReturnToSenderForm(this.state, this.line1, this.line2, this.city, this.postalCode, this.isDefault, this.provider, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
      return Unit.INSTANCE;
   }
}
