/*
 * Zero-argument action with two behaviours, picked by the constructor that built it. The country
 * constructor sets mode 0, and invoke then opens the EULA URL for that country and label with the
 * stored Context. The input-state constructor sets mode 1, and invoke then fires the registered
 * click-tag action if one exists. It then navigates to the deliver-another-address destination,
 * built from the requester details, the label and the initial value.
 */
package app.ui.lambdas;

import androidx.navigation.NavController;
import android.content.Context;

import app.address.correction.JaldeLinInputState;

import address.tracking.ClickTagType;

import com.galberio.mobile.android.globalization.model.Country;
import com.galberio.mobile.android.navigation.destination.WelviNixDestination;

import eula.util.EulaUrls;

import app.support.ExternalLinkOpener;

import app.address.SemanticsOrNavigateAction;
import app.address.model.RequestorDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryOrAddressLambda implements Function0 {
    public final int mode;
    public final String label;
    /**
     * subject and context change type with mode: a Country and a Context in mode 0, a
     * JaldeLinInputState and a NavController in mode 1.
     */
    public final Object subject;
    public final Object context;

    public CountryOrAddressLambda(JaldeLinInputState jaldeLinInputState, NavController navigator, String label) {
        this.mode = 1;
        this.subject = jaldeLinInputState;
        this.context = navigator;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0;
        switch (this.mode) {
            case 0:
                ExternalLinkOpener.open((Context) this.context, EulaUrls.INSTANCE.getEulaUrl((Country) this.subject, this.label));
                return Unit.INSTANCE;
            default:
                JaldeLinInputState jaldeLinInputState = (JaldeLinInputState) this.subject;
                NavController navController = (NavController) this.context;
                String label = this.label;
                // The action table may have no entry for this tag. The lookup then returns null
                // and the tracking call is skipped, but navigation still runs.
                function0 = jaldeLinInputState.tealiumUtil.getActionsByTag().get(ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_DAA_CTA_CLICK_TAG);
                if (function0 != null) {
                    function0.invoke();
                }
                // requesterDetails is read directly, so a null value throws NullPointerException
                // before navigation.
                RequestorDetails requestorDetails = jaldeLinInputState.requesterDetails;
                String name = requestorDetails.name;
                String telephone = requestorDetails.telephone;
                String emailAddress = requestorDetails.emailAddress;
                String value = jaldeLinInputState.initialValues.value;
                // The label becomes one of the destination's fields, alongside the requester's
                // name, telephone and email and the initial value. The navigation options come
                // from a SemanticsOrNavigateAction built on the same controller.
                navController.navigate(new WelviNixDestination.DeliverAnotherAddress(1922, name, telephone, emailAddress, label, "AA", value, null, null, null), new SemanticsOrNavigateAction(navController, 4));
                return Unit.INSTANCE;
        }
    }

    public CountryOrAddressLambda(Country country, String label, Context context) {
        this.mode = 0;
        this.subject = country;
        this.label = label;
        this.context = context;
    }
}
