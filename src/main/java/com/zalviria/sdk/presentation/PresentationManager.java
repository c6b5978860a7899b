/*
 * Queues presentation commands, each with an optional payload, and plays them on the SDK's own
 * activity through transitions. Callers chain the with* and set* methods to queue work, then call
 * present(). present() disables the activity's views, then loops: drop commands whose effect
 * already holds, ask the transition selector for the next transition, run it. When no transition
 * is left, it re-enables the views and tells the state machine. whenActivityReady launches the
 * activity on demand and attachActivity binds it, running any callbacks queued before then. Flags
 * set from outside decide which queued commands get dropped.
 */
package com.zalviria.sdk.presentation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.zalviria.sdk.ActionIdentifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import dagger.Lazy;
import com.zalviria.sdk.PresentationBase;
import com.zalviria.sdk.StateMachine;
import com.zalviria.sdk.TransitionSelector;
import kotlin.Unit;
import com.zalviria.sdk.VideoRecordManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class PresentationManager {
	/**
	 * The injector in this package assigns these five public fields after construction, so none of
	 * them may be used before injection.
	 */
	public TransitionSelector transitionFactory;
	/**
	 * The StateMachine is lazy, so it is fetched only when a presentation run finishes.
	 */
	public Lazy<StateMachine> stateMachine;
    public VideoRecordManager recordManager;
	public PresentationMapper presentationMapper;
    public Context appContext;

	private ZalviriaActivity activity;
	/**
	 * Mask 7 selects every PresentationModel default; mapPresentation later overwrites them from
	 * configuration.
	 */
	private PresentationModel presentationModel = new PresentationModel(0, 0.0f, null, 7, null);
	/**
	 * Holds at most one entry per command, since a later put replaces the earlier payload.
	 * Commands with no payload map to the PlaceholderValue marker.
	 */
	private final HashMap<PresentationCommand, Object> actions = new HashMap<>();
	/**
	 * whenActivityReady fills this while no activity is attached; attachActivity or reset empties
	 * it.
	 */
	private ArrayList<Function1<? super ZalviriaActivity, Unit>> pendingCallbacks = new ArrayList<Function1<? super ZalviriaActivity, Unit>>();
	/**
	 * True from present() until dispatchPresentation runs out of transitions; it blocks
	 * overlapping runs.
	 */
	private boolean presenting;
	private boolean inputLocked;
    /**
     * These three flags mirror state set through their setters, and removeStaleActions reads them
     * to decide which queued commands are already satisfied.
     */
    private boolean presentRequested;
    private boolean chatHeadsVisible;
    private boolean contentContainerVisible;

    private AlertDialog alertDialog;
    private Function0<Unit> contentListener;

    /**
     * Works depth-first over the view and every descendant. A null view is skipped, because null
     * is never an instance of ViewGroup.
     */
    private void setEnabledRecursive(View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
        if (view instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) view;
            for (int i = 0; i < parentView.getChildCount(); i++) {
                setEnabledRecursive(parentView.getChildAt(i), enabled);
            }
        }
    }

	/**
	 * Each transition gets a callback that re-enters this method. Pruning therefore happens again
	 * before every fetch, which drops commands the previous transition made redundant. The loop
	 * ends when the selector returns null.
	 */
	private synchronized void dispatchPresentation() {
        removeStaleActions();
		final PresentationBase transition = this.transitionFactory.getTransition();
		if (transition != null) {
			transition.inject(() -> {
                dispatchPresentation();
                return Unit.INSTANCE;
			});
		} else {
            // Ends the run: clears the guard, re-enables what present() disabled, then reports
            // completion to the state machine.
            presenting = false;
            setEnabledRecursive(activity != null ? activity.getBaseView() : null, true);
			stateMachine.get().handleActionIdentifier(ActionIdentifier.PresentationFinished);
		}
	}

    // Drops queued actions whose effect is already in place on the activity.
    private void removeStaleActions() {
        // For each pair, only the command that would change state survives. Example: with
        // presentRequested true, a queued PRESENT is dropped and a queued DISMISS kept; with false
        // it is the reverse.
        if (presentRequested) {
            actions.remove(PresentationCommand.PRESENT);
        } else {
            actions.remove(PresentationCommand.DISMISS);
        }
        if (chatHeadsVisible) {
            actions.remove(PresentationCommand.SHOW_CHAT_HEADS);
        } else {
            actions.remove(PresentationCommand.HIDE_CHAT_HEADS);
        }
        if (contentContainerVisible) {
            actions.remove(PresentationCommand.SHOW_CONTENT_CONTAINER);
        } else {
            actions.remove(PresentationCommand.HIDE_CONTENT_CONTAINER);
        }
        // Bounds are dropped only when PresentationBounds.equals matches the activity's current
        // bounds. With no activity they are compared against null, so a queued value is kept.
        Object currentBounds = actions.get(PresentationCommand.SET_CONTENT_BOUNDS);
        if (currentBounds != null && currentBounds.equals(activity != null ? activity.getContentBounds() : null)) {
            actions.remove(PresentationCommand.SET_CONTENT_BOUNDS);
        }
        // REMOVE_CONTENT is dropped when there is no activity, no content, or content whose view
        // has alpha exactly 0. Content with a null view keeps the command.
        if ((activity != null ? activity.getContent() : null) == null) {
            actions.remove(PresentationCommand.REMOVE_CONTENT);
        } else if (activity != null && activity.getContent() != null) {
            Content content = activity.getContent();
            if (content != null) {
                View view = content.getView();
                if (view != null && view.getAlpha() == 0.0f) {
                    actions.remove(PresentationCommand.REMOVE_CONTENT);
                }
            }
        }
        // SET_CONTENT and ATTACH_ACCESSORY are never pruned here.
        if ((activity != null ? activity.getAccessory() : null) == null) {
            actions.remove(PresentationCommand.DETACH_ACCESSORY);
        }
    }

    /**
     * A second call before the queue is played replaces the first accessory.
     */
    public synchronized PresentationManager attachAccessory(Accessory accessory) {
        actions.put(PresentationCommand.ATTACH_ACCESSORY, accessory);

        return this;
    }

    /** Run once, the next time the content is changed. */
    public Function0<Unit> getContentListener() {
        return contentListener;
    }

    public void setContentListener(Function0<Unit> contentListener) {
        this.contentListener = contentListener;
    }

    public synchronized PresentationManager setContent(Content content) {
        actions.put(PresentationCommand.SET_CONTENT, content);
        Function0<Unit> listener = contentListener;
        // Cleared before invoking, so the listener runs once, and a listener that registers a new
        // one during invoke keeps it. It fires when content is queued, not when it is shown.
        contentListener = null;
        if (listener != null) {
            listener.invoke();
        }

        return this;
    }

    public synchronized PresentationManager setContentBounds(PresentationBounds contentBounds) {
        actions.put(PresentationCommand.SET_CONTENT_BOUNDS, contentBounds);

        return this;
    }

    public PresentationModel getPresentationModel() { return presentationModel; }

    /**
     * Returns null when the command is not queued, and the PlaceholderValue marker for commands
     * with no payload.
     */
    public Object getAction(PresentationCommand action) {
        return actions.get(action);
    }

    public void showDialog(AlertDialog alert) {
        this.alertDialog = alert;
        this.alertDialog.show();
    }

    /**
     * The activity is stored before the callbacks run. A callback that calls whenActivityReady is
     * then invoked at once, instead of being added to the list being iterated.
     */
    public void attachActivity(ZalviriaActivity activity) {
        this.activity = activity;
        for (Function1<? super ZalviriaActivity, Unit> callback : pendingCallbacks) {
            callback.invoke(activity);
        }
        // If a callback throws, the clear and the view registration below are skipped.
        pendingCallbacks.clear();
        recordManager.addView(activity.getBaseView());
    }

    public void whenActivityReady(Function1<? super ZalviriaActivity, Unit> callback) {
        if (this.activity != null) {
            callback.invoke(this.activity);
        } else {
            pendingCallbacks.add(callback);
            // Only the first deferred callback launches the activity. Example: three calls before
            // attach start one activity, and all three run in attachActivity.
            if (pendingCallbacks.size() == 1) {
                Intent intent = new Intent(appContext, ZalviriaActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // Starting an activity from a context that is not an Activity requires NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
    }

    public void setPresentRequested(boolean presentRequested) {
        this.presentRequested = presentRequested;
    }

    public ZalviriaActivity getActivity() { return activity; }

    public synchronized void removeAction(PresentationCommand action) {
        actions.remove(action);
    }

    /**
     * Applies the bounds straight to the activity, bypassing the queue; without an activity it
     * does nothing.
     */
    public void applyContentBounds(PresentationBounds contentBounds) {
        if (activity != null) {
            activity.setContentBounds(contentBounds);
        }
    }

    public void setChatHeadsVisible(boolean chatHeadsVisible) {
        this.chatHeadsVisible = chatHeadsVisible;
    }

    public void setContentContainerVisible(boolean contentContainerVisible) {
        this.contentContainerVisible = contentContainerVisible;
    }

    public boolean isPresenting() {
        return presenting;
    }

    public boolean isPresentRequested() {
        return presentRequested;
    }

    public boolean isContentContainerVisible() {
        return contentContainerVisible;
    }

    public void mapPresentation() {
        this.presentationMapper.applyPresentationData(presentationModel);
    }

    public synchronized void clearActions() {
        actions.clear();
    }

    /**
     * Until mapPresentation runs, the model's bounds are its constructor defaults. The nested
     * synchronized call reuses the same monitor.
     */
    public synchronized PresentationManager withFullscreenBounds() {
        setContentBounds(presentationModel.getFullscreenBounds());

        return this;
    }

    public synchronized PresentationManager withRemoveContent() {
        actions.put(PresentationCommand.REMOVE_CONTENT, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withHideContentContainer() {
        actions.put(PresentationCommand.HIDE_CONTENT_CONTAINER, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withShowContentContainer() {
        actions.put(PresentationCommand.SHOW_CONTENT_CONTAINER, PlaceholderValue.getPlaceholder());

        return this;
    }

    /**
     * PRESENT and DISMISS can both be queued; at play time removeStaleActions drops one of them
     * based on presentRequested.
     */
    public synchronized PresentationManager withPresent() {
        actions.put(PresentationCommand.PRESENT, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withDismiss() {
        actions.put(PresentationCommand.DISMISS, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withDetachAccessory() {
        actions.put(PresentationCommand.DETACH_ACCESSORY, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withShowChatHeads() {
        actions.put(PresentationCommand.SHOW_CHAT_HEADS, PlaceholderValue.getPlaceholder());

        return this;
    }

    public synchronized PresentationManager withHideChatHeads() {
        actions.put(PresentationCommand.HIDE_CHAT_HEADS, PlaceholderValue.getPlaceholder());

        return this;
    }
	
	/**
	 * A call made while a run is active is ignored, not queued. Disabling the view tree blocks
	 * input until dispatchPresentation re-enables it.
	 */
	public void present() {
		if (!presenting) {
			presenting = true;
            setEnabledRecursive(activity != null ? activity.getBaseView() : null, false);
			dispatchPresentation();
		}
	}

    public PresentationManager lockInput() {
        if (activity != null) {
            activity.showLoading();
        }
        // The flag is set even when no activity shows the indicator.
        this.inputLocked = true;
        return this;
    }

    public PresentationManager unlockInput() {
        if (activity != null) {
            activity.hideLoading();
        }
        this.inputLocked = false;
        return this;
    }

    public PresentationManager dismissDialog() {
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
        }
        this.alertDialog = null;
        return this;
    }

    /**
     * Unregisters the view that attachActivity registered. Later whenActivityReady calls then
     * queue and launch a new activity.
     */
    public void detach() {
        recordManager.removeView(activity != null ? activity.getBaseView() : null);
        this.activity = null;
    }

    public void refreshActivity() {
        if (activity != null) {
            activity.resetViews();
        }
    }

	public void reset() {
        if (activity != null) {
            // Finishing does not clear the reference; it stays until detach. mapPresentation must
            // run again after this, and contentListener and alertDialog are left as they are.
            this.activity.finish();
        }
        this.presentationModel = new PresentationModel(0, 0.0f, null, 7, null);
        this.actions.clear();
        this.presenting = false;
        this.inputLocked = false;
        this.presentRequested = false;
        this.chatHeadsVisible = false;
        this.contentContainerVisible = false;
        this.pendingCallbacks.clear();
	}
}
