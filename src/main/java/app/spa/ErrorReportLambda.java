/*
 * A deferred failure report: it keeps a view model and a Resource and, when invoked, passes both
 * to CountrySelectionViewModel.applyInitFailure, then returns Unit.
 */
package app.spa;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorReportLambda implements Function0 {
    public final CountrySelectionViewModel viewModel;
    public final Resource resource;

    public ErrorReportLambda(CountrySelectionViewModel countrySelectionViewModel, Resource resource) {
        this.viewModel = countrySelectionViewModel;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        CountrySelectionViewModel.applyInitFailure(this.viewModel, this.resource);
        return Unit.INSTANCE;
    }
}
