/*
 * Holds a DravoVexViewModel, two InputWrapper and FocusRequester pairs, a NavHostController and an
 * AddressState. On invoke it passes them all, with the Composer, to
 * NeighborAddressScreensKt.showRecipientFields.
 */
package app.account4;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.miratec.DravoVexViewModel;
import app.address2.AddressState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DualInputComposable implements Function2 {
   public final DravoVexViewModel state;
   public final InputWrapper input;
   public final FocusRequester focusRequester;
   /**
    * The first input goes with focusRequester and the second with secondaryFocus, matching their
    * argument positions at the call.
    */
   public final InputWrapper secondaryInput;
   public final FocusRequester secondaryFocus;
   public final NavHostController provider;
   public final AddressState viewModel;

   public DualInputComposable(DravoVexViewModel state, InputWrapper input, FocusRequester focusRequester, InputWrapper secondaryInput, FocusRequester secondaryFocus, NavHostController provider, AddressState viewModel, int unused) {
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
      // The constant 24961 goes to updateChangedFlags where the other wrappers here pass 1. The
      // caller's changedArg value is not consulted.
      int flags = RecomposeScopeImplKt.updateChangedFlags(24961);
      // All seven values are passed by position, so the field order must match
      // showRecipientFields' parameter list.
      NeighborAddressScreensKt.showRecipientFields(this.state, this.input, this.focusRequester, this.secondaryInput, this.secondaryFocus, this.provider, this.viewModel, composer, flags);
      return Unit.INSTANCE;
   }
}
