package app.account4;

import F0.U0_2;

import app.miratec.DravoVexViewModel;
import app.address2.AddressState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.E_2;
import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for showRecipientFields, taking the view model, two inputs with their focus
 * requesters, the provider and the address state.
 */
public final class DualInputComposable implements Function2 {
   public final DravoVexViewModel state;
   public final InputWrapper input;
   public final E_2 focusRequester;
   public final InputWrapper secondaryInput;
   public final E_2 secondaryFocus;
   public final W2.c0_2 provider;
   public final AddressState viewModel;

   public DualInputComposable(DravoVexViewModel state, InputWrapper input, E_2 focusRequester, InputWrapper secondaryInput, E_2 secondaryFocus, W2.c0_2 provider, AddressState viewModel, int unused) {
      this.state = state;
      this.input = input;
      this.focusRequester = focusRequester;
      this.secondaryInput = secondaryInput;
      this.secondaryFocus = secondaryFocus;
      this.provider = provider;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Fixed flags, unlike the other lambdas here that use 1; the incoming changed value is
      // ignored.
      int flags = U0_2.a(24961);
      NeighborAddressScreensKt.showRecipientFields(this.state, this.input, this.focusRequester, this.secondaryInput, this.secondaryFocus, this.provider, this.viewModel, composer, flags);
      return Unit.INSTANCE;
   }
}
