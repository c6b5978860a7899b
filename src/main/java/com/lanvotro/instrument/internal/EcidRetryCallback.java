/*
 * Callback for one ECID request that carries its attempt number: success hands the ID to the
 * handler through its scheduler, and failure schedules the next request with attempt plus one
 * after the handler's retry delay, for as long as attempt is below maxAttempts.
 */
package com.lanvotro.instrument.internal;

    final class EcidRetryCallback implements EdgeClient.EcidCallback {

        private SessionEventHandler2 owner;
        private int attempt;
        private int maxAttempts;

        public EcidRetryCallback(SessionEventHandler2 owner, int attempt, int maxAttempts) {
            this.owner = owner;
            this.attempt = attempt;
            this.maxAttempts = maxAttempts;
        }

        @Override
        public void onSuccess(final String str) {
            EcidRetryCallback callback = EcidRetryCallback.this;
            SessionEventHandler2.getScheduler(callback.owner).post(() -> setEcidFrom(str));
        }

        private void setEcidFrom(String str) {
            SessionEventHandler2.setEcid(this.owner, str);
        }

        @Override
        public void onFailure() {
            int attempt = this.attempt;
            int max = this.maxAttempts;

            // Retry after a delay until the attempt limit is reached
            if (attempt < max) {
                TaskScheduler scheduler = SessionEventHandler2.getScheduler(this.owner);
                int currentAttempt = this.attempt;
                int attemptLimit = this.maxAttempts;
                // With maxAttempts 5, the first request is attempt 0 and failures at attempts 0
                // through 4 each schedule another, so at most six requests are made before a
                // failure at attempt 5 ends the chain.
                scheduler.postDelayed(() -> retryAfter(currentAttempt, attemptLimit), (int) SessionEventHandler2.getEcidRetryMillis(this.owner));
            }
        }

        private void retryAfter(int attempt, int maxAttempts) {
            SessionEventHandler2.scheduleEcidRetry(this.owner, attempt + 1, maxAttempts);
        }
    }
