/*
 * Runs one of two single-argument actions chosen by type. Type 0 stores the given Integer as the
 * sign-up view model's server error and returns Unit. Any other type casts the argument to a List,
 * hands it with the target to a static method and returns that method's result.
 */
package unnamed;

import java.util.List;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeSwitchHost implements Function1 {
    public final int type;
    public final Object target;

    public ComposeSwitchHost(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                SignUpViewModel viewModel = (SignUpViewModel) this.target;
                Integer message = (Integer) obj;
                viewModel.serverError.setValue(message);
                return Unit.INSTANCE;
            default:
                return com.welrovex.mobile.android.b.e_2.a((com.welrovex.mobile.android.b.e_2) this.target, (List) obj);
        }
    }
}
