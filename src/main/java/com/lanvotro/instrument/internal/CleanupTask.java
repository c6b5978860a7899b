/*
 * Timer task that evicts every entry of its CacheManager on each run, then cancels and clears the
 * timer and empties the entries once the manager's state is not expired or the SDK is shut down.
 * All errors are swallowed, because a java.util.Timer task that throws ends the timer's thread.
 */
package com.lanvotro.instrument.internal;

import java.util.Set;
import java.util.TimerTask;

    final class CleanupTask extends TimerTask {

        private CacheManager owner;

        public CleanupTask(CacheManager owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            try {
                for (CacheManager.CacheEntry entry : (Set<CacheManager.CacheEntry>) CacheManager.getEntries(this.owner)) {
                    CacheManager.evict(this.owner, entry);
                }
                if (!CacheManager.getState(this.owner).isExpired() || SdkState.isShutdown()) {
                    CacheManager.getTimer(this.owner).cancel();
                    CacheManager.clearTimer(this.owner);
                    CacheManager.getEntries(this.owner).clear();
                    return;
                }
            } catch (Throwable ignored) {
            }
        }
    }
