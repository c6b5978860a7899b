/*
 * Dispatches on mode between two cards. Mode 0 draws ChangeDeliveryScreensKt.DeliveryAddressCard
 * from a UserDataViewModel and a MutableState. Any other mode draws
 * UserDetailsScreens.renderPreferenceCard from a ShipModel and a UserDataPreference. The state and
 * extra fields carry the pair for the chosen branch.
 */
package app.ui.delivery;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.changedelivery.UserDataViewModel;

import app.payment.charges.UserDetailsScreens;

import app.shipping2.ShipModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModeStateBlock implements Function2 {
   /**
    * Holds a UserDataViewModel in mode 0 and a ShipModel otherwise.
    */
   public final Object state;
   /**
    * Holds a MutableState in mode 0 and a UserDataPreference otherwise.
    */
   public final Object extra;
   // selects the body that invoke runs
   public final int mode;

   public ModeStateBlock(Object state, int changed, int mode, Object extra) {
      this.mode = mode;
      this.state = state;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      switch (this.mode) {
         case 0:
            UserDataViewModel viewModel = (UserDataViewModel)this.state;
            MutableState pickerState = (MutableState)this.extra;
            Composer composer = (Composer)composerArg;
            ((Integer)changed).intValue();
            // This branch passes the fixed mask 49 and the other branch passes 1; neither reads a
            // stored flag.
            ChangeDeliveryScreensKt.DeliveryAddressCard(viewModel, pickerState, composer, RecomposeScopeImplKt.updateChangedFlags(49));
            return Unit.INSTANCE;
         default:
            ShipModel model = (ShipModel)this.state;
            UserDataPreference preferences = (UserDataPreference)this.extra;
            Composer c = (Composer)composerArg;
            ((Integer)changed).intValue();
            // renderPreferenceCard is reached through the INSTANCE singleton.
            UserDetailsScreens.INSTANCE.renderPreferenceCard(model, preferences, c, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
