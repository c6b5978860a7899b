/*
 * Turns touch positions near a view's edges into a signed vertical speed in pixels per
 * millisecond, then scrolls the list with a runnable that reposts itself each frame. onTouch gets
 * the speeds from computeScrollDelta and computeEdgeValue, stores them in scrollState and starts
 * ScrollRunnable. Each frame, the runnable multiplies the stored speed by the elapsed time and an
 * eased factor, until the ramp-down ends or canScrollFurther fails. On up or cancel, updateScroll
 * freezes the current progress so the speed eases to zero. The flags scrolling, animating,
 * hasStarted and sentCancel are shared between the touch handler and the runnable.
 */
package app.widget;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import coreview.ViewAnimatorCompat;
import coreview.ViewCompat;

import java.util.WeakHashMap;

import listview.EnrollmentWrapper;

// OnTouchListener that auto-scrolls a list view while the touch is near one of its edges.
// `ScrollerState` holds the ramp-up / ramp-down timing of the scroll.
public abstract class AutoScrollTouchListener implements View.OnTouchListener {

    public static final class ScrollerState {

        /**
         * Horizontal speed. It is computed and stored, but only deltaY drives scrolling and
         * canScrollFurther.
         */
        public float deltaX;

        /**
         * Signed vertical speed in pixels per millisecond. Negative values scroll toward earlier
         * items.
         */
        public float deltaY;

        /**
         * Ramp-down length in ms. updateScroll sets it to a value between 0 and rampDownDuration.
         */
        public int duration;

        public int rampDownDuration;

        public int rampUpDuration;

        public long startTime = Long.MIN_VALUE;

        /**
         * Negative while the touch is held; updateScroll sets it to the release time.
         */
        public long stopTime = -1;

        /**
         * A value of 0 means the timing was never started, and the runnable refuses to compute a
         * delta.
         */
        public long lastUpdate = 0;

        /**
         * The progress captured at release. It sets the starting point of the ramp-down curve.
         */
        public float targetVelocity;

        /**
         * Returns a progress value p; the speed factor is 4p - 4p², which peaks at p = 0.5. During
         * the hold, p climbs from 0 to 0.5 over rampUpDuration. For example, 250 ms into a 500 ms
         * ramp-up gives p = 0.25, and a factor of 0.75.
         */
        public final float getInterpolatedProgress(long currentTime) {
            if (currentTime < startTime) {
                return 0;
            }
            long timeSinceStart;
            float f;
            if (stopTime < 0 || currentTime < stopTime) {
                timeSinceStart = currentTime - startTime;
                return AutoScrollTouchListener.clamp((float) timeSinceStart / rampUpDuration, 0, 1) * 0.5f;
            } else {
                timeSinceStart = currentTime - stopTime;
                f = targetVelocity;
                // After release, p climbs from 1 - f to 1 over the ramp-down duration. For
                // example, with f = 0.2 and a duration of 200 ms, p is 0.8 at release, giving a
                // factor of 0.64, the same as before release because the curve is symmetric. After
                // 100 ms p is 0.9, giving 0.36, and at 200 ms p is 1, giving 0.
                return ((f) * (AutoScrollTouchListener.clamp((float) timeSinceStart / duration, 0, 1))) + (1 - f);
            }
        }
    }

    /**
     * One frame of scrolling. It reposts itself while scrolling should continue.
     */
    public final class ScrollRunnable implements Runnable {

        @Override
        public final void run() {
            EnrollmentWrapper recyclerView2 = recyclerView;
            final ScrollerState s = AutoScrollTouchListener.this.scrollState;
            if (!AutoScrollTouchListener.this.scrolling) {
                return;
            }
            // The first run after a start resets the timing so the ramp-up begins now. The target
            // is set to 0.5, the peak.
            if (AutoScrollTouchListener.this.animating) {
                AutoScrollTouchListener.this.animating = false;
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                s.startTime = currentTime;
                s.stopTime = -1;
                s.lastUpdate = currentTime;
                s.targetVelocity = 0.5f;
            }
            // Continues while the touch is held (stopTime still negative) or the ramp-down has not
            // ended, and only while the list has room in the current direction.
            if ((s.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= s.stopTime + s.duration) && canScrollFurther()) {
                // On the first frame after a down event, the list receives one obtained
                // ACTION_CANCEL event, which is recycled right after. This ends the list's own
                // handling of the gesture.
                if (AutoScrollTouchListener.this.sentCancel) {
                    AutoScrollTouchListener.this.sentCancel = false;
                    long uptime = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(uptime, uptime, 3 /* ACTION_CANCEL */, 0, 0, 0);
                    recyclerView2.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (s.lastUpdate == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float scrollProgress = s.getInterpolatedProgress(currentTime);
                // For example, p = 0.25 gives 1 - 0.25 = 0.75.
                float interpolatedVelocity = scrollProgress * 4 + -4 * scrollProgress * scrollProgress;
                long timeDelta = currentTime - s.lastUpdate;
                s.lastUpdate = currentTime;
                // For example, 16 ms × 0.75 × -0.63 is -7.56, and the int cast truncates it to -7
                // pixels.
                int scrollDelta = (int) (timeDelta * interpolatedVelocity * s.deltaY);
                ((RecyclerAutoScrollListener) AutoScrollTouchListener.this).recyclerView2.scrollListBy(scrollDelta);
                WeakHashMap<View, ViewAnimatorCompat> animatorMap = ViewCompat.animatorMap;
                // Reposts for the next animation frame. The loop ends only when the check above
                // fails and scrolling is cleared below.
                recyclerView2.postOnAnimation(this);
                return;
            }
            // Clearing this lets the next touch move start a new run.
            AutoScrollTouchListener.this.scrolling = false;
        }
    }

    /**
     * The wait before the first activation in a gesture.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    // UI timings
    public final int activationDelay;

    /**
     * Set when a run starts and cleared by the runnable's first frame. updateScroll uses it to
     * tell whether any frame has run yet.
     */
    public boolean animating;

    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();

    // Configurable parameters
    public final int activationSlop;

    /**
     * Per-axis factor. Multiplied by the list's size, it gives the base speed in pixels per
     * millisecond.
     */
    public final float[] edgeScale = new float[] {
        0f,
        0f
    };

    /**
     * Defaults to false. While false, onTouch ignores every event.
     */
    public boolean enabled;

    /**
     * Despite the name, this is the fraction of the view's size used as the edge zone width. A
     * value of 0.2 means 20%.
     */
    public final float[] maxVelocity = new float[] {
        0f,
        0f
    };

    /**
     * Upper bound on the edge zone width in pixels; unbounded here.
     */
    public final float[] maxVelocityLimit = new float[] {
        Float.MAX_VALUE, Float.MAX_VALUE
    };

    /**
     * Upper bound on the speed in pixels per millisecond.
     */
    public final float[] maxVelocity2 = new float[] {
        Float.MAX_VALUE, Float.MAX_VALUE
    };

    /**
     * Lower bound on the speed whenever the touch is inside a zone.
     */
    public final float[] minVelocity = new float[] {
        0f,
        0f
    };

    /**
     * Set on each down event, and cleared once the cancel event has been sent.
     */
    public boolean sentCancel;

    public final EnrollmentWrapper recyclerView;

    /**
     * Ensures only the first activation in a gesture waits for activationDelay.
     */
    public boolean hasStarted;

    /**
     * True while the runnable loop is active.
     */
    public boolean scrolling;

    public ScrollRunnable scrollRunnable;

    public final ScrollerState scrollState = new ScrollerState();

    /**
     * A NaN input is returned unchanged, because both comparisons are false.
     */
    public static float clamp(final float n, final float min, final float max) {
        if (n > max) {
            return max;
        } else if (n < min) {
            return min;
        } else {
            return n;
        }
    }

    public AutoScrollTouchListener(final EnrollmentWrapper recyclerView) {
        this.scrollState.rampUpDuration = 500;
        this.scrollState.rampDownDuration = 500;
        this.recyclerView = recyclerView;

        // The speed limits are scaled by density and converted to pixels per millisecond. For
        // example, density 2 gives a maximum of 3150 / 1000 = 3.15 and a minimum of 630 / 1000 =
        // 0.63.
        final float f = Resources.getSystem().getDisplayMetrics().density;
        final int min2 = (int) (1575.0f * f + 0.5f);
        this.maxVelocity2[0] = min2 / 1000.0f;
        this.maxVelocity2[1] = min2 / 1000.0f;
        final int min3 = (int) (315.0f * f + 0.5f);
        this.minVelocity[0] = min3 / 1000.0f;
        this.minVelocity[1] = min3 / 1000.0f;
        // Selects the edge mode used by computeEdgeValue.
        this.activationSlop = 1;
        this.maxVelocityLimit[0] = Float.MAX_VALUE;
        this.maxVelocityLimit[1] = Float.MAX_VALUE;
        this.maxVelocity[0] = 0.2f;
        this.maxVelocity[1] = 0.2f;
        this.edgeScale[0] = 0.001f;
        this.edgeScale[1] = 0.001f;
        this.activationDelay = AutoScrollTouchListener.tapTimeout;
    }

    /**
     * Returns the edge strength from 0 to 1. A zone width of 0 always yields 0. In modes 0 and 1,
     * a distance of 50 inside a 200-pixel zone gives 1 - 50/200 = 0.75.
     */
    public final float computeEdgeValue(float distance, final float area) {
        float result = 0f;
        if (area == 0) {
            return result;
        }
        switch (activationSlop) {
            case 0:
            case 1:
                if (distance < area) {
                    if (distance >= 0) {
                        result = 1f - (distance / area);
                    } else if (scrolling && activationSlop == 1) {
                        result = 1f;
                    }
                }
                break;
            case 2:
                // In mode 2, only positions outside the view count. For example, a distance of -50
                // with a zone of 200 gives 0.25.
                if (distance < 0) {
                    result = distance / -area;
                }
                break;
        }
        return result;
    }

    /**
     * Example with a height of 1000, a list height of 1000 and density 2. The zone is 200 pixels.
     * A touch at y = 50 gives -0.75, squaring gives -0.5625, and scaling by 1.0 gives 0.5625. That
     * value is raised to the minimum of 0.63, so the result is -0.63.
     */
    public final float computeScrollDelta(final float x, final float size, final float maxSize, final int anchor) {
        final float f = maxVelocity[anchor] * size;
        final float delta = clamp(f, 0f, maxVelocityLimit[anchor]);
        final float computedDeltaOne = computeEdgeValue(x, delta);
        final float computedDeltaTwo = computeEdgeValue(size - x, delta);
        // The zone near the start gives a negative value and the zone near the end a positive one.
        // When the zones overlap, the two partly cancel.
        final float computedDelta = computedDeltaTwo - computedDeltaOne;
        float scrollDirection;
        if (computedDelta < 0) {
            // AccelerateInterpolator squares the magnitude, and the sign is restored afterwards.
            scrollDirection = -interpolator.getInterpolation(-computedDelta);
            scrollDirection = clamp(scrollDirection, -1f, 1f);
        } else if (computedDelta > 0) {
            scrollDirection = interpolator.getInterpolation(computedDelta);
            scrollDirection = clamp(scrollDirection, -1f, 1f);
        } else {
            return 0f;
        }
        if (scrollDirection == 0) {
            return 0f;
        }

        final float velocityBase = edgeScale[anchor];
        final float minVelocityBase = minVelocity[anchor];
        final float maxVelocityBase = maxVelocity2[anchor];
        // The base speed grows with the list's size. The clamp then keeps any nonzero direction at
        // or above minVelocity.
        final float computedVelocity = velocityBase * maxSize;
        if (scrollDirection > 0) {
            return clamp(scrollDirection * computedVelocity, minVelocityBase, maxVelocityBase);
        } else {
            return -clamp(-scrollDirection * computedVelocity, minVelocityBase, maxVelocityBase);
        }
    }

    /**
     * This method assumes this instance is a RecyclerAutoScrollListener, because it reads that
     * subclass's list.
     */
    public final boolean canScrollFurther() {
        final ScrollerState scrollerProperties = scrollState;
        // The direction is taken from the sign of deltaY. A zero gives 0/0 = NaN, and (int) NaN is
        // 0, so the method returns false.
        final int yDir = (int) (scrollerProperties.deltaY / Math.abs(scrollerProperties.deltaY));
        Math.abs(scrollerProperties.deltaX);
        if (yDir == 0) {
            return false;
        }
        final EnrollmentWrapper recyclerView2 = ((RecyclerAutoScrollListener) this).recyclerView2;
        final int itemCount = recyclerView2.getCount();
        if (itemCount == 0) {
            return false;
        }
        final int childCount = recyclerView2.getChildCount();
        final int firstPos = recyclerView2.getFirstVisiblePosition();
        // Scrolling down can continue while items remain below, or while the last child extends
        // past the bottom.
        if (yDir > 0) {
            // Stop scrolling if there's nothing left to scroll
            return firstPos + childCount < itemCount
                || recyclerView2.getChildAt(childCount - 1).getBottom() > recyclerView2.getHeight();
        } else if (yDir < 0) {
            // Scrolling up can continue while earlier items exist, or while the first child starts
            // above the top.
            return firstPos > 0 || recyclerView2.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent e) {
        if (enabled) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // A down event resets the per-gesture flags and then falls through to be
                    // handled like a move.
                    sentCancel = true;
                    hasStarted = false;
                    // $FALL-THROUGH$
                case MotionEvent.ACTION_MOVE:
                    final float x = e.getX();
                    final float y = e.getY();
                    // The x axis uses index 0 and the y axis index 1. The touched view's size sets
                    // the zones, and the list's size sets the speeds.
                    final float xScrollDelta = computeScrollDelta(x, v.getWidth(), recyclerView.getWidth(), 0);
                    final float yScrollDelta = computeScrollDelta(y, v.getHeight(), recyclerView.getHeight(), 1);
                    scrollState.deltaX = xScrollDelta;
                    scrollState.deltaY = yScrollDelta;
                    // A run starts only if none is active. Later moves just update the deltas that
                    // the running loop reads.
                    if (!scrolling && canScrollFurther()) {
                        if (scrollRunnable == null) {
                            scrollRunnable = new ScrollRunnable();
                        }
                        scrolling = true;
                        animating = true;
                        // Later starts in the same gesture run at once instead of waiting again.
                        if (!hasStarted && activationDelay > 0) {
                            WeakHashMap<View, ViewAnimatorCompat> animatorMap = ViewCompat.animatorMap;
                            recyclerView.postOnAnimationDelayed(scrollRunnable, activationDelay);
                        } else {
                            scrollRunnable.run();
                        }
                        hasStarted = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    updateScroll();
                    break;
            }
        }
        return false;
    }

    /**
     * Example: a release 200 ms into a 500 ms ramp-up. The duration becomes 200 and the target
     * becomes 0.2, so the speed eases from 0.64 to 0 over 200 ms.
     */
    public final void updateScroll() {
        // If released before any frame ran, the run is simply cancelled. The pending runnable then
        // sees scrolling as false and returns.
        if (animating) {
            scrolling = false;
        } else {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            final ScrollerState s = scrollState;
            final long duration = now - s.startTime;
            final int duration2 = (int) duration;
            // The ramp-down never lasts longer than the time already spent scrolling, and never
            // longer than rampDownDuration.
            if (duration2 > s.rampDownDuration) {
                s.duration = s.rampDownDuration;
            } else if (duration2 < 0) {
                s.duration = 0;
            } else {
                s.duration = duration2;
            }
            s.targetVelocity = s.getInterpolatedProgress(now);
            s.stopTime = now;
        }
    }
}
