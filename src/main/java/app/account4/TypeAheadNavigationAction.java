package app.account4;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;
import app.address2.AddressState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that opens the type-ahead address screen, but only while the input is still empty.
 */
public final class TypeAheadNavigationAction implements Function0 {
   public final InputWrapper input;
   public final gs.I_2 scope;
   public final W2.m navigator;
   public final AddressState viewModel;
   public final UserDataPreference userPreferences;

   public TypeAheadNavigationAction(InputWrapper input, gs.I_2 coroutineScope, W2.m navigator, AddressState viewModel, UserDataPreference userPreferences) {
      this.input = input;
      this.scope = coroutineScope;
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.userPreferences = userPreferences;
   }

   @Override
   public final Object invoke() {
      // Non-empty input makes this a no-op.
      if (this.input.value.length() == 0) {
         AddressState viewModel;
         NeighborAddressScreensKt.TypeAheadSelectTracker tracker = new NeighborAddressScreensKt.TypeAheadSelectTracker(this.userPreferences, viewModel = this.viewModel, null);
         // The tracking coroutine is launched and does not block navigation.
         gs.h_2.b(this.scope, null, null, tracker, 3);
         W2.m navigator = this.navigator;
         W2.j_2 entry = navigator.i();
         // When there is no current entry or saved state, the marker is skipped and navigation
         // still goes ahead.
         if (entry != null) {
            androidx.lifecycle.N_2 savedState = entry.b();
            if (savedState != null) {
               // Sets the typeAheadFrom marker to 3 before navigating, so the marker is already
               // written when the screen opens.
               savedState.f(Integer.valueOf(3), "typeAheadFrom");
            }
         }

         // Fall back to the US when no country has been selected.
         String countryCode = viewModel.selectedCountryCode;
         // Used when selectedCountryCode is empty.
         String countryCode2 = "US";
         String country = countryCode2;
         if (countryCode.length() != 0) {
            country = countryCode;
         }

         Destination.GoogleTypeAheadScreen destination = new Destination.GoogleTypeAheadScreen(country);
         W2.m.u(navigator, destination, null, 6);
      }

      return Unit.INSTANCE;
   }
}
