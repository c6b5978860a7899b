/*
 * Holds seven values captured at construction and, when called with a Composer and an int, calls
 * VerifyEmailScreenKt.HandleVerifyPinResponse again with them in constructor order, so that
 * function can be re-run later with identical arguments. The generic invoke unboxes its arguments
 * and delegates to the typed overload.
 */
package app.signup3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.emailverification.SubcategoriesViewModel;
import state.VerifyEmailPinState;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CountryCodeContent implements Function2 {
   public final SubcategoriesViewModel countryState;
   public final String code;
   public final Function3 content;
   public final Context context;
   public final VerifyEmailPinState handler;
   public final String subtitle;
   public final String title;

   public CountryCodeContent(SubcategoriesViewModel countryState, String code, VerifyEmailPinState handler, Function3 content, Context context, String title, String subtitle, int changed) {
      this.countryState = countryState;
      this.code = code;
      this.handler = handler;
      this.content = content;
      this.context = context;
      this.title = title;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      // The flags handed on are always updateChangedFlags(1), a fixed value that does not depend
      // on anything captured here.
      VerifyEmailScreenKt.HandleVerifyPinResponse(this.countryState, this.code, this.handler, this.content, this.context, this.title, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
   }
}
