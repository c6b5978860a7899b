/*
 * Decides whether an SPA init Resource succeeded by checking its single-page application URL, then
 * passes the view model and the Resource to applyInitSuccess or applyInitFailure.
 */
package app.spa;

import android.net.Uri;

import pellarel.SpaInitLoadingState;

import com.galberio.mobile.android.spa.model.SpaInitResponse;
import com.galberio.mobile.android.util.Resource;

import app.util.StringChecks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpaUrlCheckLambda implements Function0 {
    public final CountrySelectionViewModel host;
    public final Resource resource;

    public SpaUrlCheckLambda(CountrySelectionViewModel countrySelectionViewModel, Resource resource) {
        this.resource = resource;
        this.host = countrySelectionViewModel;
    }

    @Override
    public final Object invoke() {
        Resource resource = this.resource;
        CountrySelectionViewModel countrySelectionViewModel = this.host;
        try {
            String obj;
            SpaInitResponse initResponse = ((SpaInitLoadingState) resource.getData()).getInitResponse();
            if (initResponse != null) {
                obj = initResponse.getSinglePageApplicationUrl();
            } else {
                obj = null;
            }
            // Success needs a URL that passes hasText and carries a sessionId query parameter. For
            // example, a URL ending in ?sessionId=abc goes to success, while a null init response,
            // or a URL with no sessionId, goes to failure.
            if (!StringChecks.hasText(obj) || Uri.parse(initResponse.getSinglePageApplicationUrl()).getQueryParameter("sessionId") == null) {
                CountrySelectionViewModel.applyInitFailure(countrySelectionViewModel, resource);
            } else {
                CountrySelectionViewModel.applyInitSuccess(countrySelectionViewModel, resource);
            }
        } catch (Exception e) {
            e.getMessage();
            CountrySelectionViewModel.applyInitFailure(countrySelectionViewModel, resource);
        }
        return Unit.INSTANCE;
    }
}
