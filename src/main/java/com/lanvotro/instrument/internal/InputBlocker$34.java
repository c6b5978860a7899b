/*
 * Runnable that stores new text on a text-view tracker, renders it to markup and logs that markup
 * together with a code for the view's compound drawables. When includeValue is set, it also logs
 * the rendered text with the tracker's suppression flag and records a gesture sample.
 */
package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.TextView;

    final class InputBlocker$34 implements Runnable {
        private final InputBlocker owner;
        private TextViewTracker tracker;
        private String text;
        private String label;
        private boolean includeValue;

        public InputBlocker$34(InputBlocker owner, final TextViewTracker tracker, String text, String label, boolean includeValue) {
            this.owner = owner;
            this.tracker = tracker;
            this.text = text;
            this.label = label;
            this.includeValue = includeValue;
        }

        @Override
        public final void run() {
            this.tracker.setText(this.text);
            HtmlWriter html = new HtmlWriter();
            String rendered = this.tracker.render(this.text, html);
            String label = this.label;
            String markup = html.toString();
            TextView view = (TextView) this.tracker.viewRef.get();
            // Stays 0 when the view is gone or has no counted drawable; becomes 2 for a left
            // drawable together with a button drawable, and 1 for a left or top drawable or a
            // button drawable alone.
            int drawableLayout = 0;
            if (view != null) {
                Drawable[] drawables = view.getCompoundDrawables();
                boolean hasButton = false;
                if (view instanceof CompoundButton) {
                    hasButton = ((CompoundButton) view).getButtonDrawable() != null;
                }

                if (drawables[0] != null && hasButton) {
                    drawableLayout = 2;
                } else {
                    if (drawables[0] != null || drawables[1] != null || hasButton) {
                        drawableLayout = 1;
                    }
                }
            }

            // The markup is logged even when the view has been collected, with a layout code of 0.
            EventLogger.logText(label, markup, drawableLayout);
            if (this.includeValue) {
                EventLogger.logText(this.label, rendered, this.tracker.isSuppressed());
                GestureSampling.record(1);
            }

        }
    }
