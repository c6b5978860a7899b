/*
 * Zero-argument action with two behaviours, fixed by the constructor that built it. The country
 * constructor sets mode 0, and invoke then opens the EULA URL for that country and label through
 * ExternalLinkOpener, using the stored Context. The scope constructor sets mode 1, and invoke then
 * launches a coroutine that runs HowItWorksExpandEvent for the view model and label, and sets the
 * view model's submitEnabled state to true.
 */
package app.ui.lambdas;

import android.content.Context;

import com.galberio.mobile.android.globalization.model.Country;

import app.miratec.DravoVexViewModel;

import app.account4.HowItWorksExpandEvent;

import eula.util.EulaUrls;

import app.support.ExternalLinkOpener;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountryActionLambda implements Function0 {
    public final int mode;
    public final String label;
    public final Object source;
    public final Object target;

    public CountryActionLambda(Country country, String label, Context context) {
        this.mode = 0;
        this.source = country;
        this.label = label;
        this.target = context;
    }

    /**
     * source and target hold different types in each mode: a Country and a Context in mode 0, a
     * CoroutineScope and the view model in mode 1. invoke casts them back according to mode.
     */
    public CountryActionLambda(CoroutineScope scope, DravoVexViewModel dravoVexViewModel, String label) {
        this.mode = 1;
        this.source = scope;
        this.target = dravoVexViewModel;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExternalLinkOpener.open((Context) this.target, EulaUrls.INSTANCE.getEulaUrl((Country) this.source, this.label));
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch((CoroutineScope) this.source, null, null, (scope1, continuation) -> new HowItWorksExpandEvent((DravoVexViewModel) this.target, this.label).invoke(continuation), 3);
                ((DravoVexViewModel) this.target).getSubmitEnabled().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
