/*
 * Re-runs EditEmailScreenKt.EmailTextField with the Composer given to invoke. It passes the
 * captured focus requester, edit-email view model, input wrapper, label and hint.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.core.model.InputWrapper;

import app.coroutines2.EditEmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileInputLambda implements Function2 {
   public final FocusRequester focus;
   public final EditEmailViewModel viewModel;
   public final InputWrapper input;
   public final String label;
   public final String hint;

   public ProfileInputLambda(FocusRequester focus, EditEmailViewModel viewModel, InputWrapper input, String label, String hint, int flags) {
      this.focus = focus;
      this.viewModel = viewModel;
      this.input = input;
      this.label = label;
      this.hint = hint;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The flag value here is the fixed constant 391, not the 1 used by the similar blocks, so
      // every re-run passes the same bits whatever changed.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(391);
      EditEmailScreenKt.EmailTextField(this.focus, this.viewModel, this.input, this.label, this.hint, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
