/*
 * When the input's value is empty, launches a TypeAheadSelectTracker on the held scope and stores
 * 3 under "typeAheadFrom" in the current entry's SavedStateHandle. It then navigates to a
 * GoogleTypeAheadScreen for the selected country code, or "US" when that code is empty. A
 * non-empty input makes the action do nothing, and it returns Unit either way.
 */
package app.account4;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypeAheadNavigationAction implements Function0 {
   public final InputWrapper input;
   public final CoroutineScope scope;
   public final NavController navigator;
   public final AddressState viewModel;
   public final UserDataPreference userPreferences;

   public TypeAheadNavigationAction(InputWrapper input, CoroutineScope coroutineScope, NavController navigator, AddressState viewModel, UserDataPreference userPreferences) {
      this.input = input;
      this.scope = coroutineScope;
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.userPreferences = userPreferences;
   }

   @Override
   public final Object invoke() {
      // The whole body sits behind this empty check. A null value would throw NullPointerException
      // here.
      if (this.input.value.length() == 0) {
         AddressState viewModel;
         // The tracker gets the preferences, the AddressState and null. The same expression
         // assigns the local viewModel used for the country lookup below.
         NeighborAddressScreensKt.TypeAheadSelectTracker tracker = new NeighborAddressScreensKt.TypeAheadSelectTracker(this.userPreferences, viewModel = this.viewModel, null);
         CoroutineLauncher.launch(this.scope, null, null, tracker, 3);
         NavController navigator = this.navigator;
         NavBackStackEntry entry = navigator.getCurrentBackStackEntry();
         if (entry != null) {
            SavedStateHandle savedState = entry.getSavedStateHandle();
            if (savedState != null) {
               // The saved-state write comes before navigate, so the entry being left already
               // holds typeAheadFrom = 3 when the new screen opens. A null entry or handle skips
               // the write without stopping navigation.
               savedState.set("typeAheadFrom", Integer.valueOf(3));
            }
         }

         // Fall back to the US when no country has been selected.
         String countryCode = viewModel.selectedCountryCode;
         String countryCode2 = "US";
         String country = countryCode2;
         // A selectedCountryCode of "CA" yields GoogleTypeAheadScreen("CA"), and "" yields
         // GoogleTypeAheadScreen("US"). A null code would throw at length().
         if (countryCode.length() != 0) {
            country = countryCode;
         }

         Destination.GoogleTypeAheadScreen destination = new Destination.GoogleTypeAheadScreen(country);
         navigator.navigate(destination);
      }

      return Unit.INSTANCE;
   }
}
