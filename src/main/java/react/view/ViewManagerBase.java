package react.view;

import app.reactbridge.EventEmitter;

import com.facebook.react.uimanager.LayoutShadowNode;

/**
 * Base for layout shadow nodes of views that also expose an event emitter.
 */
public abstract class ViewManagerBase extends LayoutShadowNode {
    public ViewManagerBase() {
    }

    public abstract EventEmitter getEventEmitter();
}
