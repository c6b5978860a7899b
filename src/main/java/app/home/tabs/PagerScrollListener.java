/*
 * Handles a page selection in two steps. It first reports the page to onPageSelected
 * synchronously, then launches scrollToPage for the same page with zero offset in the stored
 * scope.
 */
package app.home.tabs;

import androidx.compose.foundation.pager.PagerState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerScrollListener implements Function1 {
   public final Function1 onPageSelected;
   public final CoroutineScope scope;
   public final PagerState pagerState;

   public PagerScrollListener(Function1 onPageSelected, CoroutineScope scope, PagerState pagerState) {
      this.onPageSelected = onPageSelected;
      this.scope = scope;
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke(Object page) {
      // A non-Integer argument fails this cast and a null one fails the unboxing below, both
      // before onPageSelected runs.
      Integer boxedIndex = (Integer)page;
      int index = boxedIndex;
      this.onPageSelected.invoke(boxedIndex);
      // Because the scroll runs in a coroutine, onPageSelected sees the new index before the pager
      // has moved.
      Function2<CoroutineScope, Continuation<? super Unit>, Object> scrollToPage = (scope1, continuation) -> this.pagerState.scrollToPage(index, 0f, continuation);
      CoroutineLauncher.launch(this.scope, null, null, scrollToPage, 3);
      return Unit.INSTANCE;
   }
}
