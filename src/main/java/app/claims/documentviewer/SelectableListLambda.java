/*
 * Re-runs ViewDocumentsScreenKt.DocumentList with the captured items, enabled flag, selection
 * callback and modifier whenever invoked with a Composer. onSelect is only forwarded by this
 * block, never called here.
 */
package app.claims.documentviewer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableListLambda implements Function2 {
   public final List items;
   public final boolean enabled;
   public final Function1 onSelect;
   public final Modifier modifier;

   public SelectableListLambda(List items, boolean enabled, Function1 onSelect, Modifier modifier, int flags) {
      this.items = items;
      this.enabled = enabled;
      this.onSelect = onSelect;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only the low force bit is set for the call, so the list composes again even if its inputs
      // compare equal.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      ViewDocumentsScreenKt.DocumentList(this.items, this.enabled, this.onSelect, this.modifier, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
