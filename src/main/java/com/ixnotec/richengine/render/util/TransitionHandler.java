/*
 * Abstract base for handlers that react to guide cancel, end, reset and general events and report
 * screen and modal changes through an OnViewChangeListener. The base class only holds the
 * RenderingEngine given through setEngine and returns it to subclasses. Listener wiring, clearing
 * and the transition Store are all left to each subclass.
 */
package com.ixnotec.richengine.render.util;

import com.ixnotec.richengine.RenderingEngine;
import com.ixnotec.richengine.event.GuideCancelEvent;
import com.ixnotec.richengine.event.GuideEndEvent;
import com.ixnotec.richengine.event.GuideEvent;
import com.ixnotec.richengine.event.GuideResetEvent;
import com.ixnotec.richengine.store.Interface.Store;

public abstract class TransitionHandler {
    /**
     * Stays null until setEngine is called, so getRenderingEngine returns null before that.
     */
    private RenderingEngine renderingEngine;

    public void setEngine(RenderingEngine renderingEngine) {
        this.renderingEngine = renderingEngine;
    }

    public RenderingEngine getRenderingEngine() {
        return renderingEngine;
    }

    public interface OnViewChangeListener {
        void onViewChange(String screen, String modal);

        void onViewChangeError(String error);

        void onEnd();
    }

    public abstract void onEvent(GuideCancelEvent event);

    public abstract void onEvent(GuideEndEvent event);

    public abstract void onEvent(GuideEvent event);

    public abstract void setOnViewChangeListener(OnViewChangeListener listener);

    public abstract void onEvent(GuideResetEvent event);

    public abstract void clear();

    public abstract Store getTransitionStore();

}
