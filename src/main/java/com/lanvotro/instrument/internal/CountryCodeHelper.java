/*
 * Reports a Compose pager's scroll position to the DelayedEventListener base class. initialize
 * reads the pager's PagerScrollPosition by reflection and passes one of its delegate fields to
 * ComposeNodeUtil.wrapField with this listener. measure then turns each Integer it receives into
 * the reported number: the value as-is, or a page index multiplied by the size of one page plus
 * its spacing. initialize must run first, because it decides which mode measure uses.
 */
package com.lanvotro.instrument.internal;

import androidx.compose.runtime.MutableState;
import android.annotation.SuppressLint;

import androidx.compose.foundation.pager.PagerLayoutInfo;
import androidx.compose.foundation.pager.PagerScrollPosition;
import androidx.compose.foundation.pager.PagerState;

import java.lang.reflect.Field;

@SuppressLint("UnsafeOptInUsageError")
final class CountryCodeHelper extends DelayedEventListener {

    /**
     * Cached stride of one page. Zero means it has not been read yet.
     */
    private int pageSize;
    private PagerState pagerState;
    /**
     * Set only when initialize falls back to the current-page field, so measured values are page
     * indexes rather than offsets.
     */
    private boolean multiplyByPageSize;

    public CountryCodeHelper(CacheManager data, ScrollTarget sample) {
        super(data, sample);
    }

    private int computePageSize() {
        // Reads the layout info only while nothing is cached and a pager was stored. Any
        // reflection or cast failure leaves the value at 0, so measure then yields 0 until a later
        // call succeeds.
        if (pageSize == 0 && pagerState != null) {
            try {
                Object layoutState = ReflectionUtils.readFieldPathSafe(pagerState,
                        PagerState.class, new String[]{"pagerLayoutInfoState"});
                if (layoutState instanceof MutableState) {
                    Object state = ((MutableState) layoutState).getValue();
                    if (state instanceof PagerLayoutInfo) {
                        PagerLayoutInfo layoutInfo = (PagerLayoutInfo) state;
                        int homePage = layoutInfo.getPageSize() + layoutInfo.getPageSpacing();
                        // Only a positive stride is cached. For example, pages of 1080 with 16
                        // spacing give 1096, and a zero result is retried on the next call.
                        if (homePage > 0)
                            this.pageSize = homePage;
                    }
                }
            } catch (Throwable ignored) { }
        }
        return pageSize;
    }

    @Override
    public int measure(Object value) {
        // Non-Integer inputs, null included, measure as 0.
        if (!(value instanceof Integer))
            return 0;
        int i = (int) value;
        // In page mode, page 3 with a 1096 stride is reported as 3288.
        if (multiplyByPageSize)
            i *= computePageSize();
        return i;
    }

    @Override
    public boolean requiresDelay() {
        return true;
    }

    @Override
    public boolean isAccumulating() {
        return false;
    }

    @Override
    public void initialize() {
        final PagerState pState = (PagerState) getData().getTarget();
        final Object pPos = ReflectionUtils.readFieldPathSafe(pState, PagerState.class, new String[]
                { "scrollPosition" });
        Field state = null;
        if (pState != null && pPos instanceof PagerScrollPosition) {
            try {
                // The offset delegate is tried first, and its values pass through measure
                // unscaled.
                state = pPos.getClass().getDeclaredField("scrollOffset$delegate");
            } catch (Throwable ignored) { }
            if (state == null) {
                try {
                    state = pPos.getClass().getDeclaredField("currentPage$delegate");
                    // The pager is stored here only in fallback mode, because only page mode needs
                    // computePageSize to reach its layout info.
                    multiplyByPageSize = true;
                    pagerState = pState;
                } catch (Throwable ignored) { }
            }
            // If neither delegate field exists, or the position could not be read as a
            // PagerScrollPosition, nothing is hooked and this listener receives no values.
            if (state != null)
                ComposeNodeUtil.wrapField((PagerScrollPosition) pPos, state, this);
        }
    }

}
