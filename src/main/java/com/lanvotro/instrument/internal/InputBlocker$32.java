/*
 * Layout-change listener that decides, for each view, whether a layout pass should be recorded. A
 * WebView is recorded on every layout change, and a pending view is attached once it has a parent.
 * Other watched views are checked for changed edges, changed input styling, changed ellipsized
 * text, or a move at the top of the hierarchy. A qualifying view with a tracker gets a delayed
 * task that records an image, a click or a rescan; the view's hash is marked in-flight until that
 * task runs. Any Throwable is caught and dropped, so errors here do not propagate into the layout
 * pass.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

    final class InputBlocker$32 implements View.OnLayoutChangeListener {
        final InputBlocker owner;

        public InputBlocker$32(final InputBlocker owner) {
            this.owner = owner;
        }

        @Override
        public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            try {
                if (v != null && !SdkState.isPaused()) {
                    int hash = v.hashCode();

                    if (v instanceof WebView) {
                        ViewTracker tracker = InputBlocker.trackers.get(hash);
                        InputBlocker.recordWebView(owner, tracker, (WebView) v);
                    }

                    // A pending view is removed from the pending set and attached on its first
                    // layout that has a parent, and the remaining checks are skipped for that
                    // pass.
                    if (InputBlocker.getPendingHashes(owner).contains(hash) && v.getParent() != null) {
                        InputBlocker.getPendingHashes(owner).remove(hash);
                        InputBlocker.attachChild(owner, (View) v.getParent(), v);
                        return;
                    }

                    // Views the owner is not watching stop here, after the WebView handling above.
                    if (!InputBlocker.getWatchedHashes(owner).contains(hash)) return;

                    boolean inputChanged = false;
                    boolean textChanged = false;
                    if (v instanceof TextView) {
                        TextView textView = (TextView) v;
                        boolean isInputText = false;

                        // A text view counts as input when its grandparent is an input container
                        // or the view itself is editable; because && binds tighter than ||, the
                        // editable check applies even when there is no grandparent.
                        if ((v instanceof TextView) && v.getParent() instanceof View && ((View) v.getParent()).getParent() instanceof View && ViewTypes.isInputContainer((View) ((View) v.getParent()).getParent()) || ViewTypes.isEditable(v)) {
                            isInputText = true;
                        }

                        boolean isEllipsized = textView.getEllipsize() != null;

                        // Only TextViewTracker entries are compared: input text checks text colour
                        // and drawables, and ellipsized text compares its hash with the stored
                        // hash.
                        if (isInputText || isEllipsized) {
                            ViewTracker viewTracker = InputBlocker.trackers.get(hash);
                            if (viewTracker instanceof TextViewTracker) {
                                TextViewTracker textTracker = (TextViewTracker) viewTracker;
                                if (isInputText) {
                                    inputChanged = textTracker.hasTextColorChanged(v) || textTracker.hasDrawableChanged();
                                }

                                if (isEllipsized) {
                                    textChanged = StringUtils.hashText(textView.getText()) != textTracker.textHash;
                                }
                            }
                        }
                    }

                    boolean isInputField = InputBlocker.isInputView(v);
                    boolean isHandled = InputBlocker.isHandled(owner, v);
                    boolean hasMoved = false;

                    ViewParent parent = v.getParent();

                    // A parent that is not a View and has no parent of its own means the view is
                    // the top View of its hierarchy; the tracker's move check is consulted only in
                    // that case.
                    if (parent != null && parent.getParent() == null && !(parent instanceof View)) {
                        ViewTracker tracker = InputBlocker.trackers.get(v.hashCode());
                        if (tracker != null && tracker.hasMoved(v)) {
                            hasMoved = true;
                        }
                    }

                    boolean nonInteractive = WindowViewNode.isNonInteractive(v);
                    // sizeChanged holds only for non-interactive views that the owner also tracks
                    // by hash; it is passed to the delayed task as the animated flag.
                    boolean sizeChanged = nonInteractive && InputBlocker.isTrackedView(v, hash);
                    // A view the owner already handles is skipped. Otherwise any single flag
                    // qualifies, or any edge change: for example, top moving from 0 to 10 with the
                    // same size.
                    if (!isHandled && (sizeChanged || isInputField || inputChanged || textChanged || hasMoved
                            || left != oldLeft || top != oldTop
                            || right != oldRight || bottom != oldBottom)) {

                        ViewTracker tracker = InputBlocker.trackers.get(v.hashCode());
                        int oldWidth = oldRight - oldLeft;
                        int oldHeight = oldBottom - oldTop;
                        int newWidth = right - left;
                        int newHeight = bottom - top;
                        boolean wasEmpty = false;
                        // Old width and height both at 0 marks a first layout, for example old
                        // bounds (0,0,0,0) becoming (0,0,200,50).
                        if (oldWidth == 0 && oldHeight == 0) {
                            wasEmpty = true;
                        }

                        if (InputBlocker.isSuppressing(owner)) {
                            if (nonInteractive && (newHeight != oldHeight || newWidth != oldWidth) &&
                                    newHeight > 0 && newWidth > 0) {
                                InputBlocker.getTextRecorder(owner).flush();
                            }

                            // While suppressing, a pending non-input tracker whose old or new size
                            // has a zero side is left for a later pass, unless it is an image
                            // tracker with a blank URL.
                            if (tracker != null && tracker.pending && !isInputField &&
                                    (oldHeight == 0 || oldWidth == 0 || newHeight == 0 || newWidth == 0) &&
                                    (!(tracker instanceof ImageViewTracker) || !StringUtils.isBlank(((ImageViewTracker) tracker).imageUrl))) {
                                return;
                            }
                        }

                        // Text counts as affected when ellipsized text changed or when the tracker
                        // reports that it needs a refresh given the wasEmpty flag.
                        final boolean textAffected = tracker instanceof TextViewTracker
                                && (textChanged || ((TextViewTracker) tracker).needsRefresh(v, wasEmpty));

                        if (tracker != null) {
                            // The hash stays in the in-flight set until the delayed task finishes,
                            // even if the view has stopped being watched by then.
                            InputBlocker.getInFlight(owner).add(hash);
                            try {
                                TaskExecutor.schedule(new Runnable() {
                                    private InputBlocker$32 outer;
                                    private int viewHash;
                                    private View target;
                                    private ViewTracker info;
                                    private boolean textAffectedRun;
                                    private boolean animated;

                                    {
                                        outer = InputBlocker$32.this;
                                        viewHash = hash;
                                        target = v;
                                        info = tracker;
                                        textAffectedRun = textAffected;
                                        animated = sizeChanged;
                                    }

                                    @Override
                                    public final void run() {
                                        // If the view stopped being watched during the delay,
                                        // nothing is recorded, but the in-flight mark is still
                                        // cleared below.
                                        if (InputBlocker.getWatchedHashes(outer.owner).contains(viewHash)) {
                                            if (target instanceof ImageView)
                                                InputBlocker.recordImage(outer.owner, (ImageView) target, info);

                                            // Text changes record a click; the animated case
                                            // rescans only when the component tracker reports the
                                            // view as recordable; every other case rescans.
                                            if (textAffectedRun) {
                                                InputBlocker.recordClick(outer.owner, target);
                                            } else if (animated) {
                                                if (info instanceof ComponentTracker && ((ComponentTracker) info).isRecordable(target))
                                                    InputBlocker.rescanView(outer.owner, target);
                                            } else {
                                                InputBlocker.rescanView(outer.owner, target);
                                            }
                                        }

                                        InputBlocker.getInFlight(outer.owner).remove(viewHash);
                                    }
                                }, InputBlocker.getRetryDelay(owner));
                            } catch (Throwable ignored) {
                            }
                        }

                    } else if (v instanceof ImageView) {
                        // An image view that is already handled, or has no qualifying change, is
                        // still recorded at once with whatever tracker is registered, which may be
                        // null.
                        ViewTracker imageTracker = InputBlocker.trackers.get(hash);
                        InputBlocker.recordImage(owner, (ImageView) v, imageTracker);
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
