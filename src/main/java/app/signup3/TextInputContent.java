/*
 * Replays SignUpScreenContentKt.FullNameField with the captured focus requester, input, view model
 * and text whenever invoked with a Composer.
 */
package app.signup3;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextInputContent implements Function2 {
   public final FocusRequester focus;
   public final InputWrapper input;
   public final SignUpViewModel model;
   public final String text;
   /**
    * Forwarded untouched as the last argument to FullNameField.
    */
   public final int defaults;

   public TextInputContent(FocusRequester focus, InputWrapper input, SignUpViewModel model, String text, int changed, int defaults) {
      this.focus = focus;
      this.input = input;
      this.model = model;
      this.text = text;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Wrong argument types throw ClassCastException here.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // Flags go in as the constant updateChangedFlags(7), while defaults still comes from the
      // constructor, so only the latter varies between instances.
      SignUpScreenContentKt.FullNameField(this.focus, this.input, this.model, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(7), this.defaults);
   }
}
