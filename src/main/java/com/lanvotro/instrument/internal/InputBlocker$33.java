/*
 * Text watcher tied to one tracked text view, acting only in onTextChanged. It returns early when
 * the text hash has not changed and the field has no label. Otherwise it records the text state,
 * then either records a click for a style change, or, for labelled fields edited from index 0,
 * logs the enclosing input container's value. Unless it returned for a style change, it finally
 * records the text change. Exceptions are caught and dropped.
 */
package com.lanvotro.instrument.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

    final class InputBlocker$33 implements TextWatcher {
        private final InputBlocker owner;
        /**
         * Key of the watched view in the owner's tracker map and pending set.
         */
        private int position;

        public InputBlocker$33(InputBlocker owner, final int position) {
            this.owner = owner;
            this.position = position;
        }

        @Override
        public final void afterTextChanged(Editable editable) {
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(final CharSequence s, int start, int before, int count) {
            try {
                // Views still waiting to be attached are skipped, so text changes made before
                // attachment are not recorded here.
                if (InputBlocker.isTracked(owner, this.position) && !InputBlocker.getPendingHashes(owner).contains(this.position)) {
                    TextViewTracker tracker = (TextViewTracker) InputBlocker.trackers.get(this.position);
                    if (tracker != null && tracker.viewRef.get() instanceof TextView) {
                        TextView textView = (TextView) tracker.viewRef.get();
                        // Style is read before the hash check, yet unlabelled text with an
                        // unchanged hash returns without recording even if its style changed.
                        boolean styleChanged = tracker.textColorChanged || tracker.hasTextColorChanged(textView) || tracker.hasSpannedStyle(s);
                        if (!tracker.hasLabel && StringUtils.hashText(s) == tracker.textHash)
                            return;

                        InputBlocker.recordTextState(owner, textView, tracker);

                        // A style change records a click and returns, so recordTextChange is not
                        // reached for it.
                        if (styleChanged) {
                            InputBlocker.recordClick(owner, textView);
                            return;
                        } else if (tracker.hasLabel && start == 0) {
                            View inputContainer = tracker.findInputContainer();

                            if (inputContainer != null) {
                                ContainerViewTracker containerTracker = (ContainerViewTracker) InputBlocker.trackers.get(inputContainer.hashCode());
                                if (containerTracker != null && !StringUtils.isBlank(containerTracker.tags)) {
                                    containerTracker.bind(inputContainer);
                                    // The container's key gets a " 0" suffix, and its value is
                                    // read when the posted task runs, after bind.
                                    final String key = EventLogger.viewKey(inputContainer) + " 0";
                                    TaskExecutor.post(new Runnable() {
                                        @Override
                                        public final void run() {
                                            EventLogger.logValue(key, containerTracker.getValue());
                                        }
                                    });
                                }
                            }
                        }


                        // Reached for every change that did not return above, including labelled
                        // edits whose container was missing or had blank tags.
                        InputBlocker.recordTextChange(owner, tracker, s);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
