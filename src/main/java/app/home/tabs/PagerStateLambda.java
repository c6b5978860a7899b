/*
 * Captures the arguments of HomeTabs.HomeTabsContent and repeats that call each time it is invoked
 * with a Composer. These include the item list, PagerState, colour, spacing, enabled flag and the
 * onPageSelected callback. Unlike the single-call lambdas here, it keeps both the caller's changed
 * flags and a defaults value, so the replayed call receives the same information the first call
 * had.
 */
package app.home.tabs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerStateLambda implements Function2 {
   public final Modifier modifier;
   public final List items;
   public final PagerState pagerState;
   public final int changed;
   public final Color containerColor;
   public final long spacing;
   public final Boolean enabled;
   public final Modifier selectedModifier;
   public final Function1 onPageSelected;
   /**
    * The changed flags from the first call, OR-ed with 1 at each invocation.
    */
   public final int changedFlags;
   /**
    * Passed unchanged as HomeTabsContent's last argument, whereas PagerContentLambda always passes
    * 0 in that position.
    */
   public final int defaults;

   public PagerStateLambda(Modifier modifier, List items, PagerState pagerState, int changed, Color containerColor, long spacing, Boolean enabled, Modifier selectedModifier, Function1 onPageSelected, int changedFlags, int defaults) {
      this.modifier = modifier;
      this.items = items;
      this.pagerState = pagerState;
      this.changed = changed;
      this.containerColor = containerColor;
      this.spacing = spacing;
      this.enabled = enabled;
      this.selectedModifier = selectedModifier;
      this.onPageSelected = onPageSelected;
      this.changedFlags = changedFlags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // For example, stored flags of 4 become 5 before updateChangedFlags, so the lowest bit is
      // always set.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      HomeTabs.HomeTabsContent(this.modifier, this.items, this.pagerState, this.changed, this.containerColor, this.spacing, this.enabled, this.selectedModifier, this.onPageSelected, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
