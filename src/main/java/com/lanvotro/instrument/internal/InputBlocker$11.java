/*
 * Callback that schedules the shared pending action with a delay of 400, but only while the
 * action's queued flag is still false.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$11 implements DataStoreManager.Callback2 {
        private final InputBlocker owner;
        private final InputBlocker.PendingAction state;

        public InputBlocker$11(InputBlocker owner, final InputBlocker.PendingAction state) {
            this.owner = owner;
            this.state = state;
        }

        @Override
        public final void run() {
            // The flag lives on the shared action, so further calls do nothing while it stays
            // true.
            if (!this.state.queued) {
                this.state.queued = true;
                TaskExecutor.schedule(this.state, 400);
            }
        }
    }
