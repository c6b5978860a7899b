package managers;

import app.di.AppComponent;

/**
 * Creates the application component on first use and hands out that one instance.
 */
public final class AppComponentHolder {
    private final Object owner;
    private volatile AppComponent component;

    public AppComponentHolder(final Object owner) {
        this.owner = owner;
    }

    public Object generatedComponent() {
        if (component == null) {
            synchronized (this) {
                if (component == null) {
                    component = new AppComponent();
                }
            }
        }
        return component;
    }
}
