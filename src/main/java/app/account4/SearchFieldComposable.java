package app.account4;

import F0.U0_2;

import app.address2.AddressState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for showRecipientsAddressInput that passes all nine captured values in
 * their original order.
 */
public final class SearchFieldComposable implements Function2 {
   public final InputWrapper input;
   public final W2.m navigator;
   public final E_2 focusRequester;
   public final Integer startIndex;
   public final Integer endIndex;
   public final UserDataPreference userPreferences;
   public final Function0 onSubmit;
   public final Function1 onChange;
   public final AddressState viewModel;

   /**
    * The trailing int is not stored.
    */
   public SearchFieldComposable(InputWrapper input, W2.m navigator, E_2 focusRequester, Integer startIndex, Integer endIndex, UserDataPreference userPreferences, Function0 onSubmit, Function1 onChange, AddressState viewModel, int unused) {
      this.input = input;
      this.navigator = navigator;
      this.focusRequester = focusRequester;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.userPreferences = userPreferences;
      this.onSubmit = onSubmit;
      this.onChange = onChange;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flags are always 1 and the incoming changed bits are ignored.
      int flags = U0_2.a(1);
      // The composer and flags must follow the nine captured arguments; reordering them would
      // break the call.
      NeighborAddressScreensKt.showRecipientsAddressInput(this.input, this.navigator, this.focusRequester, this.startIndex, this.endIndex, this.userPreferences, this.onSubmit, this.onChange, this.viewModel, composer, flags);
      return Unit.INSTANCE;
   }
}
