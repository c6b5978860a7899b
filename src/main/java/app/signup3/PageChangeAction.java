/*
 * Page-selection callback taking an Integer page: it records the page in a MutableIntState, then
 * launches a coroutine block built by PagerScrollToPageAction from the scroll-end callback, the
 * pager state and that page.
 */
package app.signup3;

import coroutines.CoroutineLauncher;
import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;

public final class PageChangeAction implements Function1 {
   public final CoroutineScope scope;
   public final MutableIntState pageIndex;
   public final Function0<Unit> onScrollEnd;
   public final PagerState pagerState;

   /**
    * The pager is taken and stored as PagerState.
    */
   public PageChangeAction(CoroutineScope scope, MutableIntState pageIndex, Function0<Unit> onScrollEnd, PagerState pagerState) {
      this.scope = scope;
      this.pageIndex = pageIndex;
      this.onScrollEnd = onScrollEnd;
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke(Object page) {
      return this.invoke(((Number)page).intValue());
   }

   public final Unit invoke(int page) {
      // The index is written synchronously, before the scroll block is built and launched; for
      // page 2, pageIndex becomes 2 and the block targets page 2.
      this.pageIndex.setIntValue(page);
      CoroutineScope scope = this.scope;
      Function2 block = PagerScrollToPageActionKt.PagerScrollToPageAction((Function0) this.onScrollEnd, this.pagerState, page);
      // The launcher's return value is discarded and Unit is returned instead.
      CoroutineLauncher.launch(scope, null, null, block, 3);
      return Unit.INSTANCE;
   }
}
