/*
 * Hierarchy listener that wraps the app's own listener, forwarding each add and remove to it first
 * and then updating the owner's watch state. An added child of a watched parent is moved within a
 * list, deferred while it has zero size, or attached. A removed child is dropped from the watched
 * set when it is already detached or still pending, or given a scheduled removal when it has a
 * tracker.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

    final class InputBlocker$5 implements ViewGroup.OnHierarchyChangeListener {
        private final InputBlocker owner;
        private ViewGroup.OnHierarchyChangeListener delegate;

        public InputBlocker$5(InputBlocker owner, final ViewGroup.OnHierarchyChangeListener delegate) {
            this.owner = owner;
            this.delegate = delegate;
        }

        @Override
        public final void onChildViewAdded(final View parent, final View child) {
            if (parent != null && child != null) {
                if (this.delegate != null) {
                    this.delegate.onChildViewAdded(parent, child);
                }

                // Children of a parent that is still pending are not processed here.
                int parentHash = parent.hashCode();
                if (InputBlocker.isWatched(owner, parentHash) && !InputBlocker.getPendingHashes(owner).contains(parentHash)) {
                    int childHash = child.hashCode();

                    // Any old pending mark on the child is cleared before the decision is made
                    // again.
                    InputBlocker.getPendingHashes(owner).remove(childHash);

                    // With auto tracking on and a list-item parent, a successful move of the child
                    // takes the place of attaching it.
                    if (!InputBlocker.isAutoTracking(owner) || !ViewTypes.isListItem(parent) || !InputBlocker.tryMoveChild(owner, parentHash, childHash, true)) {
                        // Under deferral, a zero-by-zero child is parked as pending; the
                        // layout-change listener attaches it once it has been laid out with a
                        // parent.
                        if (InputBlocker.isDeferred(owner) && child.getHeight() == 0 && child.getWidth() == 0) {
                            InputBlocker.deferChild(owner, child);
                            InputBlocker.getPendingHashes(owner).add(childHash);
                        } else
                            InputBlocker.attachChild(owner, parent, child);
                    }
                }

            }
        }

        @Override
        public final void onChildViewRemoved(final View parent, View child) {
            if (child != null && parent != null) {
                if (this.delegate != null) {
                    this.delegate.onChildViewRemoved(parent, child);
                }

                int childHashCode = child.hashCode();
                int parentHashCode = parent.hashCode();
                // The wrapped listener still hears removals while the SDK is paused; only the
                // owner's bookkeeping is skipped.
                if (SdkState.isPaused()) return;

                if (!InputBlocker.isAutoTracking(owner) || !ViewTypes.isListItem(parent) || !InputBlocker.tryMoveChild(owner, parentHashCode, childHashCode, false)) {
                    // A child already marked detached is simply removed from the watched set.
                    if (InputBlocker.getDetachedHashes(owner).remove(childHashCode)) {
                        InputBlocker.getWatchedHashes(owner).remove(childHashCode);
                    } else if (InputBlocker.getWatchedHashes(owner).contains(parentHashCode) && InputBlocker.getWatchedHashes(owner).contains(childHashCode)) {
                        // When parent and child are both watched, a pending child is dropped at
                        // once, a child with a tracker gets a scheduled removal, and an untracked
                        // child stays watched.
                        if (InputBlocker.getPendingHashes(owner).contains(childHashCode)) {
                            InputBlocker.getPendingHashes(owner).remove(childHashCode);
                            InputBlocker.getWatchedHashes(owner).remove(childHashCode);
                        } else {
                            ViewTracker tracker = (ViewTracker) InputBlocker.trackers.get(childHashCode);
                            if (tracker != null) {
                                InputBlocker.scheduleRemoval(owner, child);
                            }
                        }
                    }

                }
            }
        }
    }
