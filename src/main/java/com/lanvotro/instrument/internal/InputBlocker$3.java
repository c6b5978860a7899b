/*
 * Runnable that logs the view's Y position in dp under the view's EventLogger key; the Y is read
 * when the runnable runs, not when it is created.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

    final class InputBlocker$3 implements Runnable {
        private final InputBlocker owner;
        private View view;

        public InputBlocker$3(InputBlocker owner, final View view) {
            this.owner = owner;
            this.view = view;
        }

        @Override
        public final void run() {
            EventLogger.logValue(EventLogger.viewKey(this.view), StringUtils.pxToDp(this.view.getY()));
        }
    }
