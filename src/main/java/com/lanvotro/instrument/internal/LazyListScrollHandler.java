/*
 * Measures scrolling of a Compose lazy list by hooking the LazyListState's layoutInfoState field
 * and reading each measure result's consumed scroll. The handler answers true to both
 * requiresDelay and isAccumulating.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.foundation.lazy.LazyListState;

final class LazyListScrollHandler extends DelayedEventListener {
  public LazyListScrollHandler(CacheManager cacheManager, ScrollTarget data) {
    super(cacheManager, data);
  }

  @Override
  public final void initialize() throws NoSuchFieldException {
    LazyListState state = (LazyListState) getData().getState();
    ComposeNodeUtil.wrapField(
        state, state.getClass().getDeclaredField("layoutInfoState"), this);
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
  public final int measure(Object layoutInfo) {
    // The type check compares the simple class name only. Null or any other class counts as zero,
    // and a Float result is rounded, so -4.4 gives -4.
    if (layoutInfo == null || !layoutInfo.getClass().getSimpleName().equals("LazyListMeasureResult"))
      return 0;
    Object result = ReflectionUtils.invokeNoArg(layoutInfo, "getConsumedScroll");
    return result instanceof Float ? Math.round((float)result) : 0;
  }
}
