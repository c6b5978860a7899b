package app.pelmerel;

import com.facebook.react.uimanager.d0_2;

import binding.BindingRegistry;

/**
 * Pairs a view manager with the listener that receives its view events.
 */
public final class ViewEventBinding implements BindingRegistry.Binding {
    public final ViewEventListener listener;
    public final d0_2 viewManager;

    public ViewEventBinding(d0_2 viewManager, ViewEventListener listener) {
        this.viewManager = viewManager;
        this.listener = listener;
    }
}
