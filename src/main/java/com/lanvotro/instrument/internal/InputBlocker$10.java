/*
 * Runnable that first runs the rule's own callback, when both the rule and that callback are
 * present, and then passes the stored key and payload to EventLogger.log.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$10 implements Runnable {
        private final InputBlocker owner;
        private final DataStoreManager.ViewRule request;
        private final String key;
        private final JsonPayload callback;

        public InputBlocker$10(InputBlocker owner, DataStoreManager.ViewRule request, String key,
                final JsonPayload callback) {
            this.owner    = owner;
            this.request  = request;
            this.key      = key;
            this.callback = callback;
        }

        @Override
        public final void run() {
            // A null rule, or a rule without a callback, still reaches the logging step below.
            if (request != null && request.callback != null) {
                request.callback.run();
            }

            EventLogger.log(key, callback);
        }
    }
