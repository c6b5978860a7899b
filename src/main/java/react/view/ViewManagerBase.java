package react.view;

import events.EventEmitter;

import com.facebook.react.uimanager.x_2;

/**
 * Base for view managers that also expose an event emitter.
 */
public abstract class ViewManagerBase extends x_2 {
    public ViewManagerBase() {
    }

    public abstract EventEmitter getEventEmitter();
}
