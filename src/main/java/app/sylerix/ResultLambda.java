/*
 * Packs four zero-argument callbacks into one Function0, choosing the body by variant and casting
 * the two Object slots. They refresh SMS alert flags from the current preferences, publish a
 * void-shipment result into the label view model's UI state, wrap a failed response into a
 * Resource.Error and return it, or act on a clicked text link. Only variant 2 returns something
 * other than Unit. The three-argument constructor always selects the link branch.
 */
package app.sylerix;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;

import app.sysator.PreferenceViewModel;
import app.emailalerts.update.EmailAlertViewModel;
import app.fws.ship.LabelDownloadViewModel;
import app.label.ui.LabelUiState;
import app.labelpage.VoidShipmentState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;

import com.galberio.mobile.android.payment.checkout.data.model.WelviNixResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.ship.state.CancelShipmentResponseData;
import com.galberio.mobile.android.util.Resource;

import welvinix.WelviNixStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResultLambda implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The variant must match the types put in the two slots, or invoke throws ClassCastException.
     */
    public ResultLambda(int variant, Object firstArg, Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.firstArg;
                EmailAlertViewModel emailAlertViewModel = (EmailAlertViewModel) this.secondArg;
                // The snapshot's current preferences are passed with a null third argument.
                EmailNotificationScreenKt.updateSmsAlertFlags((PreferencesDataModel) preferenceViewModel.preferencesSnapshotState.getValue(), emailAlertViewModel, null);
                return Unit.INSTANCE;
            case 1:
                LabelDownloadViewModel labelDownloadViewModel = (LabelDownloadViewModel) this.firstArg;
                Resource resource = (Resource) this.secondArg;
                // The response value and data state come from the resource data, which must be a
                // non-null CancelShipmentResponseData.
                VoidShipmentState voidShipmentState = new VoidShipmentState(0);
                voidShipmentState.shipmentResponse = ((CancelShipmentResponseData) resource.getData()).getValue();
                voidShipmentState.setDataState(((CancelShipmentResponseData) resource.getData()).getDataState());
                // getClass on the current UI value throws NullPointerException if that value is
                // null, which stops the new LabelUiState from being set.
                MutableState uiState = labelDownloadViewModel.uiState;
                ((LabelUiState) labelDownloadViewModel.uiStateView.getValue()).getClass();
                uiState.setValue(new LabelUiState<>(voidShipmentState));
                return Unit.INSTANCE;
            // The holder takes the first resource's data, and the second resource supplies the
            // message, error code and response code.
            case 2:
                Resource dataResource = (Resource) this.firstArg;
                Resource resource2 = (Resource) this.secondArg;
                DataStateHolder holder = new WelviNixStateHolder((WelviNixResponse) dataResource.getData());
                // The data state is set to ERROR whatever the first resource held.
                holder.setDataState(DataState.ERROR);
                holder.setMessage(resource2.getMessage());
                holder.setErrorCode(resource2.getErrorCode());
                // The returned error carries the same message and error code as the holder, so
                // callers can read them from either.
                return new Resource.Error<>(resource2.getResponseCode(), holder, resource2.getMessage(), resource2.getErrorCode());
            default:
                // Any variant other than 0, 1 and 2 lands here; the range's item must be a
                // LinkAnnotation or the cast throws.
                AnnotatedString.Range taldaRelOption = (AnnotatedString.Range) this.firstArg;
                UriHandler handler = (UriHandler) this.secondArg;
                LinkAnnotation saverRegistry = (LinkAnnotation) taldaRelOption.getItem();
                // A set listener takes the event; otherwise the entry's value goes to the handler.
                if (saverRegistry instanceof LinkAnnotation.Url) {
                    LinkInteractionListener saverListener = ((LinkAnnotation.Url) saverRegistry).getLinkInteractionListener();
                    if (saverListener != null) {
                        saverListener.onClick(saverRegistry);
                    } else {
                        try {
                            // Opening the URL through the handler is wrapped so an
                            // IllegalArgumentException from an unusable URI is dropped and invoke
                            // still returns Unit.
                            handler.openUri(((LinkAnnotation.Url) saverRegistry).getUrl());
                        } catch (IllegalArgumentException unused) {
                        }
                    }
                } else if (saverRegistry instanceof LinkAnnotation.Clickable) {
                    // A clickable link with no listener does nothing, since it has no URL to fall
                    // back to.
                    LinkInteractionListener saverListener2 = ((LinkAnnotation.Clickable) saverRegistry).getLinkInteractionListener();
                    if (saverListener2 != null) {
                        saverListener2.onClick(saverRegistry);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The text scope is accepted but not stored, and variant is always set to 3, the link branch.
     */
    public ResultLambda(TextLinkScope textScope, AnnotatedString.Range firstArg, UriHandler secondArg) {
        this.variant = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

}
