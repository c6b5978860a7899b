/*
 * Places a floating view inside the current activity's window by editing a
 * WindowManager.LayoutParams object and pushing it through updateViewLayout. attach creates a
 * spring once, adds a listener that copies the spring's value into the window x, and then runs
 * initPosition. initPosition puts the view near the right edge at a vertically centred y, then
 * snaps it. snapToEdge defers its work by 100 ms on the main looper. It clamps y between the top
 * and bottom insets, recomputes yFraction and moves x to the left or right edge by xFraction,
 * either through the spring or at once. Before most calls the injected deviceUtils, stateMachine
 * and coordinatorFactory must be set, because their getters throw on null.
 */
package com.zalviria.sdk.chatheads;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.zalviria.sdk.BaseStudy;
import com.zalviria.sdk.ActionIdentifier;
import com.zalviria.sdk.ComponentFactory;
import com.zalviria.sdk.CoordinatorSelector;
import com.zalviria.sdk.DeviceUtils;
import com.zalviria.sdk.DimensionsKt2;
import com.zalviria.sdk.EventListener;
import kotlin.jvm.functions.Function0;
import com.zalviria.sdk.HandlerKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.zalviria.sdk.PointKt;
import com.zalviria.sdk.SessionEvent;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.SystemInsets;
import kotlin.Unit;
import com.zalviria.sdk.presentation.PresentationBounds;

public final class ChatHeadsLocator {
    public DeviceUtils deviceUtils;
    /**
     * Horizontal place as a fraction of screen width; computeX reads it to pick an edge and then
     * forces it to exactly 0 or 1.
     */
    private float xFraction;
    /**
     * Vertical centre of the view as a fraction of the screen height below the top inset; snap
     * with useYFraction rebuilds y from it.
     */
    private float yFraction;
    /**
     * Starts at (-1, -1) and is shared: the spring listener and the snap task write its x in
     * place, while updateLayout and setPosition replace the whole Point.
     */
    private Point position = new Point(-1, -1);
    /**
     * Null until attach creates it, so cancelSpring does nothing before attach and an animated
     * snap leaves x unchanged.
     */
    private SessionEvent spring;
    public StateMachine stateMachine;
    public CoordinatorSelector coordinatorFactory;
    public WindowManager.LayoutParams locationParams;

    /**
     * Builds the first params from the (-1, -1) start position, before any field has been
     * injected.
     */
    public ChatHeadsLocator() {
        createLayoutParams();
    }

    /**
     * Mask bits force arguments to false: bit 2 overrides animated and bit 4 overrides
     * useYFraction. So mask 4 keeps animated and drops useYFraction, mask 6 drops both, and mask 2
     * drops only animated.
     */
    public static void snapToEdge$default(ChatHeadsLocator locator, View view, boolean animated, boolean useYFraction, int mask, Object marker) {
        locator.snapToEdge(view, (mask & 2) != 0 ? false : animated, (mask & 4) != 0 ? false : useYFraction);
    }

    public final StateMachine getStateMachine() {
        StateMachine stateMachine = this.stateMachine;
        if (stateMachine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        }
        return stateMachine;
    }

    public final void setPosition(Point point) {
        Intrinsics.checkParameterIsNotNull(point, "<set-?>");
        this.position = point;
    }

    /**
     * Stores x and y in the shared params and takes the given Point as the new position, so later
     * in-place edits to position also change the caller's Point.
     */
    public final void updateLayout(Point point, View view) {
        Intrinsics.checkParameterIsNotNull(point, "point");
        Intrinsics.checkParameterIsNotNull(view, "view");
        WindowManager.LayoutParams layoutParams = this.locationParams;
        if (layoutParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationParams");
        }
        layoutParams.x = point.x;
        WindowManager.LayoutParams layoutParams2 = this.locationParams;
        if (layoutParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationParams");
        }
        layoutParams2.y = point.y;
        this.position = point;
        // Any failure, including a missing current activity or a view not yet added to the window,
        // is swallowed, so only the stored params and position change.
        try {
            WindowManager windowManager = getCurrentActivity().getWindowManager();
            if (windowManager != null) {
                WindowManager.LayoutParams layoutParams3 = this.locationParams;
                if (layoutParams3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("locationParams");
                }
                windowManager.updateViewLayout(view, layoutParams3);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Each call adds one more listener to the same spring; the spring itself is made only on the
     * first call.
     */
    public final void attach(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        if (this.spring == null) {
            this.spring = ComponentFactory.create().createSpring();
        }
        WindowManager windowManager = getCurrentActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "windowManager");
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        SessionEvent sessionEvent = this.spring;
        if (sessionEvent != null) {
            sessionEvent.addListener(new EventListener() {
                @Override
                public void onStart(SessionEvent sessionEvent) {
                    Intrinsics.checkParameterIsNotNull(sessionEvent, "spring");
                    // Only onStart moves the view, copying the spring's current value into the
                    // window x; the other callbacks just check their argument.
                    getLayoutParams().x = (int) sessionEvent.getCurrentValue();
                    try {
                        windowManager.updateViewLayout(view, getLayoutParams());
                    }
                    catch (Exception ignored) {
                    }
                    // Keeps position.x in step with the animated window x, so a drag or snap that
                    // starts later begins from where the spring left the view.
                    getPosition().x = getLayoutParams().x;
                }
                @Override
                public void onStop(SessionEvent sessionEvent) {
                    Intrinsics.checkParameterIsNotNull(sessionEvent, "spring");
                }
                @Override
                public void onPause(SessionEvent sessionEvent) {
                    Intrinsics.checkParameterIsNotNull(sessionEvent, "spring");
                }
                @Override
                public void onResume(SessionEvent sessionEvent) {
                    Intrinsics.checkParameterIsNotNull(sessionEvent, "spring");
                }
            });
        }
        // Runs after the listener is registered, so the spring can move the view once it is
        // placed.
        initPosition(view);
    }

    /**
     * The real work is posted 100 ms later on the main looper, so callers see no change on return,
     * and the view size and insets are read when the task runs.
     */
    public final void snapToEdge(final View view, final boolean animated, final boolean useYFraction) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        final class SnapToEdgeTask extends Lambda implements Function0 {
            SnapToEdgeTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                snap();
                return Unit.INSTANCE;
            }

            public final void snap() {
                SystemInsets systemInsets = getDeviceScreenMargin();
                int y = getPosition().y;
                int top = systemInsets.getTopInset();
                int bottom = systemInsets.getBottomInset();
                int screenHeight = getScreenHeight();
                if (useYFraction) {
                    // Rebuilds y from yFraction so the view keeps its relative height, for example
                    // after the screen size changes. With height 2000, top 100, fraction 0.5 and a
                    // 150 px view: 1900*0.5 + 100 - 75 = 975.
                    y = ((int) ((screenHeight - top) * yFraction)) + top - (view.getHeight() / 2);
                }
                // Stores the fraction of the view centre below the top inset. With y 975 from that
                // example: (975 - 100 + 75) / 1900 = 0.5.
                yFraction = (float) (y - top + (view.getHeight() / 2)) / (screenHeight - top);
                // A y above the top inset is pulled down to it and a y below bottomLimit minus the
                // view height is pulled up. A y in range is rewritten only when it came from
                // yFraction, since otherwise it already equals position.y.
                if (y < top) {
                    Point point = new Point(getPosition().x, top);
                    updateLayout(point, view);
                } else {
                    int bottomLimit = screenHeight - bottom;
                    if (y <= bottomLimit - view.getHeight()) {
                        if (useYFraction) updateLayout(new Point(getPosition().x, y), view);
                    } else {
                        Point point = new Point(getPosition().x, bottomLimit - view.getHeight());
                        updateLayout(point, view);
                    }
                }
                int x = computeX(view);
                // The animated path starts the spring from the current x toward the edge, and the
                // attach listener moves the view. The direct path writes x itself.
                if (animated) {
                    SessionEvent sessionEvent = spring;
                    if (sessionEvent != null) {
                        sessionEvent.setCurrentValue(getPosition().x);
                    }
                    SessionEvent sessionEvent2 = spring;
                    if (sessionEvent2 != null) {
                        sessionEvent2.setEndValue(x);
                    }
                } else {
                    getPosition().x = x;
                    getLayoutParams().x = getPosition().x;
                    try {
                        getCurrentActivity().getWindowManager().updateViewLayout(view, getLayoutParams());
                    } catch (Exception ignored) {
                    }
                }
                // The state machine is told the head is positioned on both paths, even while a
                // spring animation may still be running.
                getStateMachine().handleActionIdentifier(ActionIdentifier.ChatHeadsPositioned);
            }
        }
        Handler handler = new Handler(getCurrentActivity().getMainLooper());
        HandlerKt.postDelayed(handler, 100L, new SnapToEdgeTask());
    }

    public final Point getPosition() {
        return position;
    }

    /**
     * Example: with screen width 1080 and 60 dp equal to 180 px, x becomes 900, so xFraction is
     * about 0.83 and the snap picks the right edge.
     */
    public final void initPosition(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        position.x = getScreenWidth() - DimensionsKt2.dpToPx(60);
        Point p = position;
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        // deviceUtils supplies the y that centres a 60 dp tall item vertically.
        Integer centeredY = utils.getCenteredY(DimensionsKt2.dpToPx(60));
        Intrinsics.checkExpressionValueIsNotNull(centeredY, "deviceUtils.getCenteredY\u2026ChatHeadsView.SIZE_DP.px)");
        p.y = centeredY;
        xFraction = position.x / (float) getScreenWidth();
        yFraction = position.y / (float) getScreenHeight();
        // The layout update comes first so the window shows the start place before the deferred
        // snap adjusts it.
        updateLayout(position, view);
        snapToEdge(view, false, false);
    }

    public final WindowManager.LayoutParams getLayoutParams() {
        WindowManager.LayoutParams layoutParams = this.locationParams;
        if (layoutParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationParams");
        }
        return layoutParams;
    }

    /**
     * Replaces the params object with a new one seeded from the current position; attachToWindow
     * calls this before each addView.
     */
    public final void createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 1999, 262696, -3);
        // TopLeft reference point
        params.gravity = 8388659;
        params.x = position.x;
        params.y = position.y;
        this.locationParams = params;
    }

    /**
     * The head holds still while a tooltip points at it.
     */
    public final void onTooltipShown() {
        cancelSpring();
    }

    /**
     * A tooltip closed by a touch, Back or its timeout is dismissed for the state machine, as
     * TooltipController does.
     */
    public final void onTooltipHidden() {
        getStateMachine().handleActionIdentifier(ActionIdentifier.TooltipDismiss);
    }

    /**
     * Stops the spring where it is; a drag start and refreshPosition call this so a running snap
     * does not move the view against them.
     */
    public final void cancelSpring() {
        SessionEvent sessionEvent = spring;
        if (sessionEvent != null) {
            sessionEvent.setAtRest();
        }
    }

    /**
     * Recomputes xFraction from the current x so the next computeX chooses an edge from where the
     * head now is.
     */
    public final void updateFraction() {
        xFraction = PointKt.getX(position) / getScreenWidth();
    }

    /**
     * A head whose x is under 200 px gets left margin 0 and no right margin; any other x gets
     * right margin 0 and no left margin.
     */
    public final PresentationBounds getPresentationBounds() {
        int x = position.x;
        Integer marginLeft = 0;
        Integer marginRight;
        if (x < 200) {
            marginRight = null;
        } else {
            marginRight = marginLeft;
            marginLeft = null;
        }

        int y = DimensionsKt2.pxToDp(position.y);
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        // Top margin is position y in dp minus the status bar height in dp: y 600 px and status
        // bar 72 px at 3 px per dp give 200 - 24 = 176.
        Integer marginTop = y - DimensionsKt2.pxToDp(utils.getStatusBarHeight());
        Integer marginBottom = 60;
        Integer maxHeight = 60;
        return new PresentationBounds(3.0f, marginTop, null, marginLeft, marginRight, marginBottom, maxHeight, false, 128, null);
    }

    public final SystemInsets getDeviceScreenMargin() {
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        SystemInsets systemInsets = utils.getDeviceScreenMargin(getCurrentActivity());
        Intrinsics.checkExpressionValueIsNotNull(systemInsets, "deviceUtils.getDeviceScreenMargin(currentActivity)");
        return systemInsets;
    }

    /**
     * Throws when no study is selected or it has no current activity. updateLayout and the direct
     * snap path swallow that inside their try blocks, but attach and getDeviceScreenMargin do not.
     */
    private Activity getCurrentActivity() {
        CoordinatorSelector selector = coordinatorFactory;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorFactory");
        }
        BaseStudy study = selector.select();
        Activity activity = study != null ? study.getCurrentActivity() : null;
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        return activity;
    }

    /**
     * Height and width both come from deviceUtils' screen bounds, not from the view's own window.
     */
    private int getScreenHeight() {
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        return utils.getScreenBounds().height();
    }

    private int getScreenWidth() {
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        return utils.getScreenBounds().width();
    }

    /**
     * An xFraction above 0.5 gives the right edge: width minus view width minus right inset, so
     * 1080 - 180 - 0 = 900. An xFraction of exactly 0.5 or below gives the left inset.
     */
    private int computeX(View view) {
        int screenWidth;
        if (xFraction > 0.5f) {
            xFraction = 1.0f;
            screenWidth = (getScreenWidth() - view.getWidth()) - getDeviceScreenMargin().getRight();
        } else {
            xFraction = 0.0f;
            screenWidth = getDeviceScreenMargin().getLeft();
        }
        return screenWidth;
    }
}
