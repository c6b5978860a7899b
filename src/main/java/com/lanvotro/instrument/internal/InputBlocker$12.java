/*
 * Completion callback that casts the result to ConfigResult and applies its settings to the owner,
 * with false as the second argument.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$12 implements Callback2 {
        private final InputBlocker owner;

        public InputBlocker$12(InputBlocker owner) {
            this.owner = owner;
        }

        @Override
        public final void onComplete(Object result) {
            this.owner.applySettings(((ConfigResult) result).settings, false);
        }
    }
