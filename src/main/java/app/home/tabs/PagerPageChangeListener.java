/*
 * A one-argument callback that takes a page number and hands CoroutineLauncher an
 * AccountSelectionNavigator, built from the PagerState and that page, to start in the stored
 * scope.
 */
package app.home.tabs;

import androidx.compose.foundation.pager.PagerState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PagerPageChangeListener implements Function1 {
   public final CoroutineScope scope;
   public final PagerState pagerState;

   public PagerPageChangeListener(PagerState pagerState, CoroutineScope scope) {
      this.scope = scope;
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke(Object page) {
      // The argument must be a Number; for example, Integer 3 becomes index 3, while null or a
      // non-number throws.
      int index = ((Number)page).intValue();
      AccountSelectionNavigator navigator = new AccountSelectionNavigator(this.pagerState, index, null);
      CoroutineLauncher.launch(this.scope, null, null, navigator, 3);
      return Unit.INSTANCE;
   }
}
