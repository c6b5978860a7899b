/*
 * Drives one floating chat head. create builds the model, view and animator from resource bitmaps
 * and hands the view to the locator. show and hide flip the attached flag and call attachToWindow,
 * which either adds the view to the current activity's window and snaps it to an edge, or animates
 * it out and then removes it. The touch listener made at each attach drags the head with the
 * finger, snaps it back to an edge on release, and sends taps to the state machine through a
 * gesture detector. disabled blocks dragging but not taps. Injected fields must be set and create
 * called before show.
 */
package com.zalviria.sdk.chatheads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalviria.sdk.ActionIdentifier;
import com.zalviria.sdk.ApplicationUtils;
import com.zalviria.sdk.BaseStudy;
import com.zalviria.sdk.CoordinatorSelector;
import com.zalviria.sdk.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;
import kotlin.jvm.internal.Lambda;
import com.zalviria.sdk.ResourceManager;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.ResourceModel;
import kotlin.Unit;
import com.zalviria.sdk.VideoRecordManager;
import com.zalviria.sdk.ViewKt;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationBounds;

public class ChatHeadsManager {
    /**
     * The visibility asked for, not proof that the view is in a window; show and hide act only
     * when it changes, and reset clears it without removing anything.
     */
    private boolean attached;
    private ChatHeadsView view;
    public ChatHeadsLocator locator;
    private ChatHeadAnimator animator;
    public StateMachine stateMachine;
    /**
     * Read on every touch and at each attach; while true, drags are ignored and attach sets the
     * DISABLED state instead of scheduling auto-hide.
     */
    private boolean disabled;
    private ChatHeadsModel model;
    public Context appContext;
    public CoordinatorSelector coordinatorFactory;
    public Logger log;
    public ApplicationUtils sdkHelper;
    public Lazy<VideoRecordManager> recordManager;
    public ResourceManager resourceManager;
    public DeviceUtils deviceUtils;

    /**
     * Does nothing without a selected study and its current activity. Otherwise it detaches the
     * view from the video record manager first, then from the window.
     */
    private void removeChatHead() {
        CoordinatorSelector selector = coordinatorFactory;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorFactory");
        }
        final BaseStudy study = selector.select();
        if (study != null) {
            final Activity activity = study.getCurrentActivity();
            if (activity != null) {
                Lazy<VideoRecordManager> recordLazy = this.recordManager;
                if (recordLazy == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recordManager");
                }
                final VideoRecordManager videoRecordManager = recordLazy.get();
                final ChatHeadsView chatheadView = view;
                if (chatheadView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                }
                videoRecordManager.removeView(chatheadView);
                final WindowManager windowManager = activity.getWindowManager();
                // If removeViewImmediate fails, removeView is tried; a second failure is only
                // logged, so callers never see an exception from here.
                try {
                    windowManager.removeViewImmediate(view);
                }
                catch (Exception removeException) {
                    try {
                        Logger logger = this.log;
                        if (logger == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("log");
                        }
                        logger.logDeveloper("UZChatHeadsManager", "ERROR: removeViewImmediate falling back to removeView" + removeException);
                        windowManager.removeView(view);
                    } catch (Exception e) {
                        Logger logger2 = this.log;
                        if (logger2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("log");
                        }
                        logger2.logDeveloper("UZChatHeadsManager", "ERROR: Exception" + e);
                    }
                }
            }
        }
    }

    /**
     * The activity may be null here and is passed on to getTopInset as is.
     */
    private int computeTopInset() {
        DeviceUtils utils = deviceUtils;
        if (utils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceUtils");
        }
        CoordinatorSelector selector = coordinatorFactory;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorFactory");
        }
        BaseStudy study = selector.select();
        return utils.getTopInset(study != null ? study.getCurrentActivity() : null);
    }

    /**
     * A new listener, with its own drag start values and gesture detector, is made at each attach.
     */
    private View.OnTouchListener createTouchListener() {
        View.OnTouchListener chatHeadsViewOnTouchListener = new View.OnTouchListener() {
            private GestureDetector gestureDetector;
            private int initialLocationX;
            private int initialLocationY;
            private float initialTouchX;
            private float initialTouchY;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(motionEvent, "event");
                // The detector sees every event before the disabled check, so taps are still
                // reported while dragging is disabled.
                gestureDetector.onTouchEvent(motionEvent);
                // Position is refreshed from the view's on-screen location on every event, before
                // the disabled check.
                ChatHeadsManager.this.getLocator().setPosition(ViewKt.getLocationOnScreen(view));
                if (disabled) {
                    return false;
                }
                // MotionEvent action codes: 0 is down, 1 up, 2 move and 3 cancel. Up and cancel
                // fall through to the snap code below.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // New y is the start y plus the finger's vertical travel minus the top
                            // inset. A start of 500, 40 px down and an inset of 60 give 480.
                            final int newY = this.initialLocationY + (int) (motionEvent.getRawY() - this.initialTouchY) - computeTopInset();
                            // The top inset is subtracted from y.
                            final Point mouseThroughMarginPosition = new Point(
                                    this.initialLocationX + ((int) (motionEvent.getRawX() - this.initialTouchX)),
                                    newY
                            );
                            ChatHeadsManager.this.getLocator().updateLayout(mouseThroughMarginPosition, view);
                            // Every branch returns false, so events are never consumed here.
                            return false;
                        } else if (action != 3) {
                            return false;
                        }
                    }
                    // xFraction is taken from the drop point before the snap. Mask 4 keeps
                    // animated true and forces useYFraction false, so y is only clamped.
                    ChatHeadsManager.this.getLocator().updateFraction();
                    ChatHeadsLocator.snapToEdge$default(ChatHeadsManager.this.getLocator(), view, true, false, 4, null);
                    ChatHeadsManager.this.animator.scheduleAutoHide();
                    ((ChatHeadsView) view).updateIcon(false);
                } else {
                    // Remembers the window and finger start points that later move events add
                    // their travel to.
                    this.initialLocationX = ChatHeadsManager.this.getLocator().getPosition().x;
                    this.initialLocationY = ChatHeadsManager.this.getLocator().getPosition().y;
                    this.initialTouchX = motionEvent.getRawX();
                    this.initialTouchY = motionEvent.getRawY();
                    // Stops any running snap so it does not pull the head away from the finger.
                    ChatHeadsManager.this.getLocator().cancelSpring();
                    ((ChatHeadsView) view).updateIcon(true);
                    ChatHeadsManager.this.animator.activate();
                    ChatHeadsManager.this.animator.cancelAutoHide();
                    ChatHeadsManager.this.animator.pulse();
                }
                return false;
            }
            {
                // The detector is built when the listener is constructed, using the application
                // context.
                this.gestureDetector = new GestureDetector(getAppContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent motionEvent) {
                        Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
                        ChatHeadsManager.this.getLog().logDeveloper("UZChatHeadsManager", "Single Tap Up");
                        ChatHeadsManager.this.animator.onClicked();
                        ChatHeadsManager.this.getStateMachine().handleActionIdentifier(ActionIdentifier.TaskChatHeadsClicked);
                        return false;
                    }
                });
            }
        };
        return chatHeadsViewOnTouchListener;
    }

    public final ChatHeadsLocator getLocator() {
        ChatHeadsLocator locator = this.locator;
        if (locator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locator");
        }
        return locator;
    }

    /**
     * Acts only when not already attached: the given duration is set on the animator, then
     * attachToWindow takes its add branch.
     */
    public final void show(long duration) {
        if (!attached) {
            attached = true;
            ChatHeadAnimator chatHeadAnimator = this.animator;
            if (chatHeadAnimator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animator");
            }
            chatHeadAnimator.setAnimTime(duration);
            attachToWindow();
        }
    }

    /**
     * Takes effect on the next touch event; the DISABLED state itself is applied only at the next
     * attachToWindow.
     */
    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final Logger getLog() {
        Logger logger = this.log;
        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("log");
        }
        return logger;
    }

    /**
     * Acts only when attached; clearing the flag first makes attachToWindow take its remove
     * branch.
     */
    public final void hide(long duration) {
        if (attached) {
            attached = false;
            ChatHeadAnimator chatHeadAnimator = this.animator;
            if (chatHeadAnimator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("animator");
            }
            chatHeadAnimator.setAnimTime(duration);
            attachToWindow();
        }
    }

    public final Context getAppContext() {
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }
        return context;
    }

    public final StateMachine getStateMachine() {
        StateMachine stateMachine = this.stateMachine;
        if (stateMachine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateMachine");
        }
        return stateMachine;
    }

    public final ChatHeadsView getView() {
        ChatHeadsView chatHeadsView = this.view;
        if (chatHeadsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        return chatHeadsView;
    }

    public final PresentationBounds getPresentationParams() {
        ChatHeadsLocator locator = this.locator;
        if (locator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locator");
        }
        return locator.getPresentationBounds();
    }

    public final boolean isDisabled() {
        return disabled;
    }

    /**
     * Must run before show or hide, since they use the animator made here. locator.attach needs a
     * current activity and places the view at its start position.
     */
    public final void create() {
        ResourceManager resourceManager = this.resourceManager;
        if (resourceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
        }
        ResourceModel model = resourceManager.getResources();
        Intrinsics.checkExpressionValueIsNotNull(model, "resourceManager.model");
        Bitmap pressedBitmap = model.getChatHeadsPressedBitmap();
        ResourceManager resourceManager2 = this.resourceManager;
        if (resourceManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceManager");
        }
        ResourceModel model2 = resourceManager2.getResources();
        Intrinsics.checkExpressionValueIsNotNull(model2, "resourceManager.model");
        Bitmap normalBitmap = model2.getChatHeadsBitmap();
        // The model holds both the pressed and normal bitmaps, and the view swaps between them on
        // touch.
        this.model = new ChatHeadsModel(pressedBitmap, normalBitmap);
        Context context = this.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
        }
        ChatHeadsModel chatHeadsModel = this.model;
        if (chatHeadsModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
        }
        this.view = new ChatHeadsView(context, chatHeadsModel);
        this.animator = new ChatHeadAnimator(this.view);
        ChatHeadsLocator chatHeadsLocator = this.locator;
        if (chatHeadsLocator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locator");
        }
        ChatHeadsView chatHeadsView = this.view;
        if (chatHeadsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Sets up the locator's spring and its start position.
        chatHeadsLocator.attach(chatHeadsView);
    }

    /**
     * Does nothing unless a study is selected and its current activity exists and is neither
     * destroyed nor finishing.
     */
    public final void attachToWindow() {
        CoordinatorSelector selector = this.coordinatorFactory;
        if (selector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorFactory");
        }
        BaseStudy study = selector.select();
        if (study != null) {
            Activity activity = study.getCurrentActivity();
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                if (this.attached) {
                    ChatHeadsLocator chatHeadsLocator = this.locator;
                    if (chatHeadsLocator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locator");
                    }
                    // Fresh params from the last known position, so the view is added where it was
                    // last shown.
                    chatHeadsLocator.createLayoutParams();
                    ChatHeadsView chatHeadsView = this.view;
                    if (chatHeadsView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }
                    // A fresh listener also resets drag state left from any earlier attach.
                    chatHeadsView.setOnTouchListener(createTouchListener());
                    ChatHeadsView chatHeadsView2 = this.view;
                    if (chatHeadsView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }
                    // A parent means the view is still in a window; adding it again without
                    // removing it first would throw.
                    if (chatHeadsView2.getParent() != null) {
                        WindowManager windowManager = activity.getWindowManager();
                        ChatHeadsView chatHeadsView3 = this.view;
                        if (chatHeadsView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("view");
                        }
                        windowManager.removeViewImmediate(chatHeadsView3);
                    }
                    WindowManager windowManager2 = activity.getWindowManager();
                    ChatHeadsView chatHeadsView4 = this.view;
                    if (chatHeadsView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }
                    ChatHeadsLocator chatHeadsLocator2 = this.locator;
                    if (chatHeadsLocator2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locator");
                    }
                    windowManager2.addView(chatHeadsView4, chatHeadsLocator2.getLayoutParams());
                    ChatHeadsLocator chatHeadsLocator3 = this.locator;
                    if (chatHeadsLocator3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("locator");
                    }
                    ChatHeadsView chatHeadsView5 = this.view;
                    if (chatHeadsView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                    }
                    // Mask 6 forces both animated and useYFraction to false, so the head jumps to
                    // its edge with y only clamped.
                    ChatHeadsLocator.snapToEdge$default(chatHeadsLocator3, chatHeadsView5, false, false, 6, null);
                    ChatHeadAnimator chatHeadAnimator = this.animator;
                    if (chatHeadAnimator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animator");
                    }
                    // Any pending auto-hide from an earlier attach is cancelled before a new one
                    // is scheduled or the state is set to DISABLED.
                    chatHeadAnimator.cancelAutoHide();
                    if (disabled) {
                        ChatHeadAnimator chatHeadAnimator2 = this.animator;
                        if (chatHeadAnimator2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("animator");
                        }
                        chatHeadAnimator2.setState(ChatHeadState.DISABLED);
                    } else {
                        ChatHeadAnimator chatHeadAnimator3 = this.animator;
                        if (chatHeadAnimator3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("animator");
                        }
                        chatHeadAnimator3.scheduleAutoHide();
                    }
                    ChatHeadAnimator chatHeadAnimator4 = this.animator;
                    if (chatHeadAnimator4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animator");
                    }
                    // Runs last, after placement and state are set.
                    chatHeadAnimator4.show();
                } else {
                    ChatHeadAnimator chatHeadAnimator5 = this.animator;
                    if (chatHeadAnimator5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("animator");
                    }
                    // Wraps removeChatHead as a Function0 so the animator's hide can call it.
                    final class RemoveOnEnd extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            execute();
                            return Unit.INSTANCE;
                        }

                        public final void execute() {
                            removeChatHead();
                        }

                        RemoveOnEnd() {
                            super(0);
                        }
                    }
                    chatHeadAnimator5.hide(new RemoveOnEnd());
                }
            }
        }
    }

    /**
     * Removes at once with no animation and leaves the attached flag set.
     */
    public final void removeIfAttached() {
        if (attached) {
            removeChatHead();
        }
    }

    /**
     * While disabled, the head is placed again from scratch at its start position. Otherwise any
     * spring is stopped and the head snaps at once, keeping its relative height through yFraction.
     */
    public final void refreshPosition() {
        if (disabled) {
            ChatHeadsLocator chatHeadsLocator = this.locator;
            if (chatHeadsLocator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("locator");
            }
            ChatHeadsView chatHeadsView = this.view;
            if (chatHeadsView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            chatHeadsLocator.initPosition(chatHeadsView);
            return;
        }
        ChatHeadsLocator chatHeadsLocator2 = this.locator;
        if (chatHeadsLocator2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locator");
        }
        chatHeadsLocator2.cancelSpring();
        ChatHeadsLocator chatHeadsLocator3 = this.locator;
        if (chatHeadsLocator3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locator");
        }
        ChatHeadsView chatHeadsView2 = this.view;
        if (chatHeadsView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        // Mask 2 forces animated to false and keeps useYFraction true.
        ChatHeadsLocator.snapToEdge$default(chatHeadsLocator3, chatHeadsView2, false, true, 2, null);
        ChatHeadAnimator chatHeadAnimator = this.animator;
        if (chatHeadAnimator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animator");
        }
        chatHeadAnimator.scheduleAutoHide();
        ChatHeadsView chatHeadsView3 = this.view;
        if (chatHeadsView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        chatHeadsView3.updateIcon(false);
    }

    /**
     * Only clears the flags; a view already in a window is not removed.
     */
    public void reset() {
        disabled = false;
        attached = false;
    }
}
