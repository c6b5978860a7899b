/*
 * Immutable BindingRegistry.Binding that pairs a ThemedReactContext with a ViewEventListener,
 * storing both exactly as passed without null checks.
 */
package app.pelmerel;

import com.facebook.react.uimanager.ThemedReactContext;

import binding.BindingRegistry;

public final class ViewEventBinding implements BindingRegistry.Binding {
    public final ViewEventListener listener;
    public final ThemedReactContext viewManager;

    public ViewEventBinding(ThemedReactContext viewManager, ViewEventListener listener) {
        this.viewManager = viewManager;
        this.listener = listener;
    }
}
