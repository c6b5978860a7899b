/*
 * Runnable that completes a scheduled child removal: only when the child's hash is still in the
 * detached set does it clear that mark and tell the owner the child was removed.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

    final class InputBlocker$6 implements Runnable {
        private final InputBlocker owner;
        private View child;
        private View parent;

        public InputBlocker$6(InputBlocker owner, final View child, final View parent) {
            this.owner = owner;
            this.child = child;
            this.parent = parent;
        }

        @Override
        public final void run() {
            if (this.child != null && InputBlocker.getDetachedHashes(owner).remove(this.child.hashCode()))
                InputBlocker.onChildRemoved(owner, this.parent, this.child);

        }
    }
