/*
 * Computes bounds and a change hash for a switch widget from its track and thumb drawables,
 * handling AppCompat SwitchCompat and the platform Switch. update takes the union of the two
 * drawables' bounds. It derives stateHash from the thumb's constant state, adding one when
 * checked, so toggling changes the hash while the thumb state object stays the same.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Tracks switch widgets by their thumb drawable and track drawable.
 */
public final class SwitchHighlight extends BaseViewInfo {
    public SwitchHighlight(View view) {
        super(view);
    }

    @Override
    public final void update(View view) {
        Drawable trackDrawable;
        Drawable thumbDrawable;
        // SwitchCompat is checked before the platform Switch, and each branch reads the drawables
        // through its own getters.
        if (ViewTypes.isSwitchCompat(view)) {
            SwitchCompat thumbView = (SwitchCompat) view;
            trackDrawable = thumbView.getTrackDrawable();
            thumbDrawable = thumbView.getThumbDrawable();
        } else if (view instanceof Switch) {
            Switch switchView = (Switch) view;
            trackDrawable = switchView.getTrackDrawable();
            thumbDrawable = switchView.getThumbDrawable();
        } else {
            // Any other view gets no drawables, so update leaves the bounds and stateHash as they
            // were.
            trackDrawable = null;
            thumbDrawable = null;
        }
        // A layered thumb is replaced by its content layer when one is found.
        if (thumbDrawable instanceof LayerDrawable) {
            Drawable contentLayer = DrawableUtils.getContentLayer((LayerDrawable) thumbDrawable);
            if (contentLayer != null) {
                thumbDrawable = contentLayer;
            }
        }
        // Both drawables are required; if either is missing, nothing is updated.
        if(trackDrawable != null && thumbDrawable != null) {
            final Rect trackBounds = trackDrawable.getBounds();
            final Rect thumbBounds = thumbDrawable.getBounds();
            // Union example: thumb (10,0,40,30) and track (0,5,60,25) give (0,0,60,30).
            setBounds(
                Math.min(thumbBounds.left, trackBounds.left),
                Math.min(thumbBounds.top, trackBounds.top),
                Math.max(thumbBounds.right, trackBounds.right),
                Math.max(thumbBounds.bottom, trackBounds.bottom)
            );
            final Drawable.ConstantState constantState = thumbDrawable.getConstantState();
            // Without a constant state the previous stateHash is kept.
            if( constantState != null) {
                stateHash = constantState.hashCode();
                // The cast holds because only SwitchCompat or Switch reach here with drawables,
                // and both extend CompoundButton; a constant-state hash h becomes h+1 when
                // checked.
                if (((CompoundButton) view).isChecked()) {
                    stateHash++;
                }
            }
        }
    }
}
