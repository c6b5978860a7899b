/*
 * Arranges two button views inside a LinearLayout: stacked in order when vertical, side by side in
 * reverse order when horizontal, with 20 dp margins between them. Rebuilding clears and re-adds
 * both children after setting their margins, while single mode only changes the first button's
 * margins.
 */
package com.zalviria.sdk.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalviria.sdk.DimensionsKt2;

/**
 * Holds exactly two buttons and lays them out by orientation. Only the three-argument constructor
 * fills the buttons array, so the XML constructors leave it null: setOrientation then only sets the
 * orientation, and any other layout call would fail.
 */
public class ButtonsContainer extends LinearLayout {

    private View[] buttons;
    private boolean singleMode;

    public ButtonsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonsContainer(Context ctx, View b1, View b2) {
        super(ctx);
        this.singleMode = false;
        this.buttons = (new View[]{b1, b2});
        // No orientation is set yet, so this first build uses LinearLayout's default, horizontal.
        this.rebuildLayout();
    }

    public void rebuildLayout() {
        this.removeAllViews();
        // Margins are set before the buttons are added, so each button must already carry
        // LinearLayout.LayoutParams for these casts to succeed.
        this.updateMargins();
        if (this.getOrientation() == VERTICAL) {
            this.addView(this.buttons[0]);
            this.addView(this.buttons[1]);
        }

        // In a row the second button is placed first
        if (this.getOrientation() == HORIZONTAL) {
            this.addView(this.buttons[1]);
            this.addView(this.buttons[0]);
        }

    }

    public void updateMargins() {
        // In single mode only the first button's margins are cleared; the second button keeps the
        // margins it last had.
        if (!this.singleMode) {
            if (this.getOrientation() == VERTICAL) {
                ((LinearLayout.LayoutParams) this.buttons[0].getLayoutParams()).setMargins(0, 0, 0, 0);
                ((LinearLayout.LayoutParams) this.buttons[1].getLayoutParams()).setMargins(0, DimensionsKt2.dpToPx(20), 0, 0);
            }

            // The second button sits on the left here, so its 20 dp right margin plus the first
            // button's 20 dp left margin make a 40 dp gap.
            if (this.getOrientation() == HORIZONTAL) {
                ((LinearLayout.LayoutParams) this.buttons[0].getLayoutParams()).setMargins(DimensionsKt2.dpToPx(20), 0, 0, 0);
                ((LinearLayout.LayoutParams) this.buttons[1].getLayoutParams()).setMargins(0, 0, DimensionsKt2.dpToPx(20), 0);
            }

        } else {
            ((LinearLayout.LayoutParams) this.buttons[0].getLayoutParams()).setMargins(0, 0, 0, 0);
        }

    }

    @Override
    public void setOrientation(int o) {
        if (o != getOrientation()) {
            super.setOrientation(o);
            if (this.buttons != null) {
                this.rebuildLayout();
            }
        }
    }

    public void setUseSingleMode(boolean flag) {
        if (flag != this.singleMode) {
            this.singleMode = flag;
            this.updateMargins();
            // No views are re-added here, so these calls are what make the changed margins take
            // effect on the next layout pass.
            this.invalidate();
            this.requestLayout();
            this.forceLayout();
        }
    }
}
