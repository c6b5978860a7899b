/*
 * Measures scrolling of a Compose lazy grid by hooking the state's layoutInfoState field and
 * reading the scroll each measure result consumed. The handler answers true to both requiresDelay
 * and isAccumulating.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.foundation.lazy.grid.LazyGridState;

final class LazyGridScrollHandler extends DelayedEventListener {
  public LazyGridScrollHandler(CacheManager cacheManager, ScrollTarget data) {
    super(cacheManager, data);
  }

  @Override
  public final int measure(Object layoutInfo) {
    // Layout info of any other type counts as zero scroll. The consumed-scroll Float is rounded,
    // so 2.6 gives 3; a missing or non-Float result gives 0.
    if (!(layoutInfo instanceof LazyGridMeasureResult)) return 0;
    Object result = ReflectionUtils.invokeNoArg(layoutInfo, "getConsumedScroll");
    return result instanceof Float ? Math.round((float) result) : 0;
  }

  @Override
  public final boolean requiresDelay() {
    return true;
  }

  @Override
  public final boolean isAccumulating() {
    return true;
  }

  @Override
  public final void initialize() throws NoSuchFieldException {
    // getData().getState() must be a LazyGridState. If the state has no layoutInfoState field,
    // NoSuchFieldException reaches the caller.
    LazyGridState state = (LazyGridState) getData().getState();
    ComposeNodeUtil.wrapField(
        state, state.getClass().getDeclaredField("layoutInfoState"), this);
  }
}
