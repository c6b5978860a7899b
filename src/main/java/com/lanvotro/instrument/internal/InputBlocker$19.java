/*
 * Runnable that attaches each child of a view group that is not yet watched, then installs the
 * owner's hierarchy listener on the group so that later additions and removals reach it.
 */
package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

    final class InputBlocker$19 implements Runnable {
        private final InputBlocker owner;
        private ViewGroup group;

        public InputBlocker$19(InputBlocker owner, ViewGroup group) {
            this.owner = owner;
            this.group = group;
        }

        @Override
        public final void run() {
            // All of the work is skipped when the group is null, when its tag fails the
            // isQuantumObject check, or when the owner has no hierarchy listener.
            if(this.group != null && StringUtils.isQuantumObject(InputBlocker.getGroupTag(this.group)) && InputBlocker.getHierarchyListener(owner) != null) {
                for(int i = 0; i < this.group.getChildCount(); ++i) {
                    final View child = this.group.getChildAt(i);
                    if(child != null && !InputBlocker.getWatchedHashes(owner).contains(child.hashCode())) {
                        InputBlocker.attachChild(owner, this.group, child);
                    }
                }

                this.group.setOnHierarchyChangeListener(InputBlocker.getHierarchyListener(owner));
            }

        }
    }
