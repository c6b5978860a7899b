/*
 * Captures an InputWrapper, a NavController, a FocusRequester, two Integers, user preferences, a
 * submit and a change callback, and an AddressState. On invoke it forwards all nine, with the
 * Composer, to NeighborAddressScreensKt.showRecipientsAddressInput.
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address2.AddressState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldComposable implements Function2 {
   public final InputWrapper input;
   public final NavController navigator;
   public final FocusRequester focusRequester;
   /**
    * startIndex and endIndex are boxed Integers, so either may be null. They are passed through
    * without any check.
    */
   public final Integer startIndex;
   public final Integer endIndex;
   public final UserDataPreference userPreferences;
   /**
    * onSubmit is a Function0 and onChange a Function1. Their distinct types keep them from being
    * swapped at construction.
    */
   public final Function0 onSubmit;
   public final Function1 onChange;
   public final AddressState viewModel;

   public SearchFieldComposable(InputWrapper input, NavController navigator, FocusRequester focusRequester, Integer startIndex, Integer endIndex, UserDataPreference userPreferences, Function0 onSubmit, Function1 onChange, AddressState viewModel, int unused) {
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
      // Flags come from updateChangedFlags(1) alone. changedArg is cast to Number and its value
      // dropped.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      // The nine values are passed by position. startIndex and endIndex share a type, so the
      // compiler does not check their order.
      NeighborAddressScreensKt.showRecipientsAddressInput(this.input, this.navigator, this.focusRequester, this.startIndex, this.endIndex, this.userPreferences, this.onSubmit, this.onChange, this.viewModel, composer, flags);
      return Unit.INSTANCE;
   }
}
