package generated;

/**
 * Implemented by the application and the activities that own an injector component; the
 * component is written by hand in app.di.
 */
public interface ComponentOwner extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object generatedComponent();
}
