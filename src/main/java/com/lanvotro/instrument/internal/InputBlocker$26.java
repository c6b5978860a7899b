/*
 * Runnable that takes the owner's pending text, resets it to empty, and passes the text it took to
 * the owner's text recorder, so a later run does not record it again.
 */
package com.lanvotro.instrument.internal;

    final class InputBlocker$26 implements Runnable {
        private final InputBlocker owner;

        public InputBlocker$26(InputBlocker owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            String text = InputBlocker.getPendingText(owner);
            InputBlocker.setPendingText(owner, "");
            InputBlocker.getTextRecorder(owner).record(text);
        }
    }
