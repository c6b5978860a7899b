package app.preferences.ui;

import app.sysator.DeliveryInstructionsViewModel;
import app.belnenia.AddAddressViewModel;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * {@link Function0} that acts on a single captured object, selected by {@code kind}:
 *
 * <ul>
 *   <li>{@code 0} – calls {@link DeliveryInstructionsViewModel#setSubmitting(boolean)} with
 *       {@code true}.</li>
 *   <li>{@code 1} – calls {@link AddAddressViewModel#sendScreenEvent()}.</li>
 *   <li>{@code 2} – invokes the captured {@link Function0}.</li>
 *   <li>any other value – calls
 *       {@link EntryFieldViewModel#toggleMissingInputErrorDialogState(boolean)} with
 *       {@code false}.</li>
 * </ul>
 */
public final class ActionFunction0 implements Function0 {

    public final int kind;
    public final Object target;

    public ActionFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // target's type must match kind; a mismatch throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                DeliveryInstructionsViewModel vm = (DeliveryInstructionsViewModel) target;
                vm.setSubmitting(true);
                return Unit.INSTANCE;
            case 1: {
                AddAddressViewModel viewModel = (AddAddressViewModel) target;
                viewModel.sendScreenEvent();
                return Unit.INSTANCE;
            }
            case 2: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            // Every unknown kind closes the missing-input dialog, so a new kind needs its own case
            // above.
            default: {
                EntryFieldViewModel viewModel2 = (EntryFieldViewModel) target;
                viewModel2.toggleMissingInputErrorDialogState(false);
                return Unit.INSTANCE;
            }
        }
    }
}
