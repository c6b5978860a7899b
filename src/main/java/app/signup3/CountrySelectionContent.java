/*
 * Captures the arguments of SignUpScreenContentKt.CountryPrefixField and replays the call whenever
 * this (Composer, int) function is invoked. The stored changed bits are forwarded with bit 0 set
 * and run through updateChangedFlags, while defaults is passed through unchanged as the last
 * argument.
 */
package app.signup3;

import com.galberio.mobile.android.globalization.model.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlinx.coroutines.CoroutineScope;

import app.emailverification.SignUpViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class CountrySelectionContent implements Function2 {
   public final SignUpViewModel model;
   public final CoroutineScope scope;
   public final MutableState selectionA;
   public final MutableState selectionB;
   public final Country country;
   public final boolean enabled;
   public final String label;
   /**
    * Flag bits recorded by the caller; for example a stored 4 reaches updateChangedFlags as 4 | 1
    * = 5.
    */
   public final int changed;
   public final int defaults;

   public CountrySelectionContent(SignUpViewModel model, CoroutineScope scope, MutableState selectionA, MutableState selectionB, Country country, boolean enabled, String label, int changed, int defaults) {
      this.model = model;
      this.scope = scope;
      this.selectionA = selectionA;
      this.selectionB = selectionB;
      this.country = country;
      this.enabled = enabled;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Throws ClassCastException if composer is not a Composer or flags is not a Number; a null
      // flags throws NullPointerException on unboxing.
      this.invoke((Composer)composer, ((Number)flags).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int flags) {
      SignUpScreenContentKt.CountryPrefixField(this.model, this.scope, this.selectionA, this.selectionB, this.country, this.enabled, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
   }
}
