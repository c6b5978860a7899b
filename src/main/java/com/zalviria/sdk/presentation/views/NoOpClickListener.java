/*
 * A shared click listener that does nothing, used to make a view take taps without reacting to
 * them.
 */
package com.zalviria.sdk.presentation.views;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
    /**
     * One stateless instance is enough, because onClick ignores its argument.
     */
    public static final NoOpClickListener instance;
    
    static {
        instance = new NoOpClickListener();
    }
    
    @Override
    public final void onClick(final View p0) {
    }
}
