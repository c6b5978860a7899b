/*
 * Keeps the PagerState, item list and enabled flag for HomeTabs.TabPager and calls TabPager with
 * them whenever it is invoked with a Composer.
 */
package app.home.tabs;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PagerListLambda implements Function2 {
   public final PagerState pagerState;
   public final List items;
   public final boolean enabled;
   public final int changedFlags;

   public PagerListLambda(PagerState pagerState, List items, boolean enabled, int changedFlags) {
      this.pagerState = pagerState;
      this.items = items;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The stored changedFlags are OR-ed with 1 before conversion, so the lowest bit is set even
      // when the stored value is 0.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      HomeTabs.TabPager(this.pagerState, this.items, this.enabled, composer, flags);
      return Unit.INSTANCE;
   }
}
