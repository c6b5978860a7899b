/*
 * Clears the held AddressState's address, reports an empty string through onResult, then reads the
 * current back stack entry's saved "addressData" value. The steps run in that order on each
 * invoke, which returns Unit.
 */
package app.account4;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.address2.AddressState;
import com.galberio.mobile.android.core.model.AddressDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddressClearedAction implements Function0 {
   public final AddressState viewModel;
   public final Function1 onResult;
   public final NavController navigator;

   public AddressClearedAction(AddressState addressState, Function1 onResult, NavController navigator) {
      this.viewModel = addressState;
      this.onResult = onResult;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke() {
      this.viewModel.getClearAddress().invoke();
      // onResult gets "" rather than null after each clear.
      this.onResult.invoke("");
      NavBackStackEntry entry = this.navigator.getCurrentBackStackEntry();
      // The entry and its SavedStateHandle are both null-checked, and either being null skips the
      // lookup. A stored value of another type would throw ClassCastException at the
      // AddressDetails cast.
      if (entry != null) {
         SavedStateHandle savedState = entry.getSavedStateHandle();
         if (savedState != null) {
            AddressDetails addressDetails = (AddressDetails)savedState.get("addressData");
         }
      }

      return Unit.INSTANCE;
   }
}
