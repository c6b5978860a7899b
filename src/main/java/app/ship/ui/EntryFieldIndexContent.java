/*
 * Keeps the arguments of one dimension field. Each time it is invoked with a Composer, it calls
 * PackageEntryFields.DimensionField with them, so the same field can be drawn again.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldIndexContent implements Function2 {
      /**
       * Forwarded unchanged as DimensionField's first argument; its meaning belongs to that
       * function.
       */
      public final int kind;
      public final Modifier modifier;
      public final EntryFieldViewModel fieldViewModel;
      public final Triple values;
      public final FocusRequester focusRequester;
      public final boolean enabled;
      public final int flags;

      public EntryFieldIndexContent(int i,  Modifier modifier, EntryFieldViewModel fieldViewModel, Triple requiredState, FocusRequester focusRequester, boolean z, int i2) {
          this.kind = i;
          this.modifier = modifier;
          this.fieldViewModel = fieldViewModel;
          this.values = requiredState;
          this.focusRequester = focusRequester;
          this.enabled = z;
          this.flags = i2;
      }

      @Override
      public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // The force bit, 1, is OR-ed into the stored flags, so 4 becomes 5 while 5 stays 5.
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
              // Arguments keep the order DimensionField expects, with the Composer and flags last.
              PackageEntryFields.DimensionField(this.kind, this.modifier, this.fieldViewModel, this.values, this.focusRequester, this.enabled, composer, changed);
            return Unit.INSTANCE;
          }
}
