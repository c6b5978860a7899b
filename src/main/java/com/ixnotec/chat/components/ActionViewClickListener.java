/*
 * Click listener that forwards a view click to an activity's options-menu handler for a fixed menu
 * item.
 */
package com.ixnotec.chat.components;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

public class ActionViewClickListener implements View.OnClickListener {

    /**
     * The field is typed as Object, so clicks are forwarded only when it is an Activity instance
     * and are silently ignored otherwise.
     */
    private final Object activity;
    private final MenuItem menuItem;

    public ActionViewClickListener(final Object activity, final MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof Activity) {
            ((Activity) this.activity).onOptionsItemSelected(this.menuItem);
        }
    }
}
