/*
 * Runnable that defers logging one named integer value through EventLogger.logValue until it is
 * run.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$24 implements Runnable {
        private final InputBlocker owner;
        private String name;
        private int value;

        public InputBlocker$24(InputBlocker owner, String name, int value) {
            this.owner = owner;
            this.name = name;
            this.value = value;
        }

        @Override
        public final void run() {
            EventLogger.logValue(this.name, this.value);
        }
    }
