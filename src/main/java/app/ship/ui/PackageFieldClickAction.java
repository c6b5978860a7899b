/*
 * Zero-argument action that reports a package-field click to the entry view model, using the index
 * fixed at construction, then returns Unit.
 */
package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageFieldClickAction implements Function0 {

    public final EntryFieldViewModel viewModel;
    public final int index;

    public PackageFieldClickAction(EntryFieldViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public Object invoke() {
        this.viewModel.onPackageFieldClicked(this.index);
        return Unit.INSTANCE;
    }
}
