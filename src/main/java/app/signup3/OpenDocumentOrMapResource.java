/*
 * Carries out one of two actions, chosen by a kind, on two untyped values. Kind 0 treats them as a
 * URL and a Context and opens the URL. Any other kind treats them as a SPA identifier resource and
 * a second resource, and returns a new Resource: an Error built from the first reported error, or
 * a Success holding the identifier response.
 */
package app.signup3;

import android.content.Context;

import com.galberio.mobile.android.core.model.Errors;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.Response;
import com.galberio.mobile.android.spa.model.SpaIdentifierResponse;
import com.galberio.mobile.android.util.Resource;

import app.screen.compose.DataState;
import app.support.ExternalLinkOpener;
import strings.StringUtils2;
import pellarel.SpaIdentifierLoadingState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenDocumentOrMapResource implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public OpenDocumentOrMapResource(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The casts depend on the kind. Passing values of the wrong types for the kind
                // throws ClassCastException here.
                final String url = (String) this.first;
                final Context context = (Context) this.second;
                // PDF links go to the document opener, everything else to the link opener
                if (StringUtils2.endsWith(url, ".pdf", false)) {
                    ExternalLinkOpener.openPdf(context, url);
                }
                else {
                    ExternalLinkOpener.open(context, url);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Resource resource = (Resource) this.first;
                final Resource responseResource = (Resource) this.second;
                // The loading state is built from the data even when it is null. The null check
                // below guards only the lookup of errors.
                final SpaIdentifierLoadingState state = new SpaIdentifierLoadingState((SpaIdentifierResponse) resource.getData());
                final SpaIdentifierResponse data = (SpaIdentifierResponse) resource.getData();
                Response response;
                List errors;
                if (data != null && (response = data.getResponse()) != null) {
                    errors = response.getErrors();
                }
                else {
                    errors = null;
                }
                // The first reported error turns the result into an error resource
                Resource result;
                // Example: errors [A, B] give an Error with A's message and code, and B is
                // dropped. An empty or missing list takes the success branch.
                if (errors != null && !((Collection) errors).isEmpty()) {
                    state.setDataState(DataState.ERROR);
                    result = new Resource.Error<>(responseResource.getResponseCode(), state, ((Errors) errors.get(0)).getMessage(),
                            ((Errors) errors.get(0)).getCode());
                }
                else {
                    state.setDataState(DataState.SUCCESS);
                    state.setIdentifierResponse(data);
                    // The response code comes from the second resource and the headers from the
                    // first, so both resources must be non-null. The error branch above carries
                    // over no headers.
                    result = new Resource.Success<>(responseResource.getResponseCode(), state, resource.getHeaders());
                }
                return result;
            }
        }
    }
}
