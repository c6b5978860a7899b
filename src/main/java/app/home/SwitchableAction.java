package app.home;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The type of target depends on mode, so the constructor caller must pair them correctly or invoke
 * throws ClassCastException.
 */
public final class SwitchableAction implements Function0 {

    // 0 runs the wrapped callback, any other value hides the dialog of the wrapped view model
    public final int mode;

    public final Object target;

    public SwitchableAction(Object action, int mode) {
        this.mode = mode;
        this.target = action;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((LoginViewModel) this.target).isDialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
