package app.payment;

/**
 * Marker type with no members that ReactFullActivity's injection casts the generated component to;
 * the application's component (app.di.AppComponent) is one.
 */
public interface ComposableHelpersKt {
}
