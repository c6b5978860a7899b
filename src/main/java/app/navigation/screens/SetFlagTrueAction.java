package app.navigation.screens;

/**
 * Options lambda that sets field a to true on the builder it receives.
 */
public final class SetFlagTrueAction implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object arg) {
        ((W2.q0_2) arg).a = true;
        return kotlin.Unit.INSTANCE;
    }
}
