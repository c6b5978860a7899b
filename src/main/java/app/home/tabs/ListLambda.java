/*
 * Captures every argument of HomeTabs.TabRow, so invoking it with a Composer calls TabRow again
 * with the same items, selection, click handler, colours, spacing, padding and modifier.
 */
package app.home.tabs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
   public final List items;
   public final int changed;
   public final Function1 onClick;
   public final long selectedColor;
   public final long spacing;
   public final long padding;
   public final Modifier modifier;
   /**
    * The changed flags from the original call, which feed the flags passed on at each invocation.
    */
   public final int changedFlags;

   public ListLambda(List items, int changed, Function1 onClick, long selectedColor, long spacing, long padding, Modifier modifier, int changedFlags) {
      this.items = items;
      this.changed = changed;
      this.onClick = onClick;
      this.selectedColor = selectedColor;
      this.spacing = spacing;
      this.padding = padding;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The stored flags are OR-ed with 1 before updateChangedFlags, so the lowest bit is always
      // set; for example, a stored 6 becomes 7.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      HomeTabs.TabRow(this.items, this.changed, this.onClick, this.selectedColor, this.spacing, this.padding, this.modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
