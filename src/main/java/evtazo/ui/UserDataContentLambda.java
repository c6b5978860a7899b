/*
 * Keeps the claim state, three display strings, user data, a back callback and a submit callback,
 * so that the form can be redrawn with them whenever Compose invokes this function with a
 * Composer. The second invoke argument is not read.
 */
package evtazo.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.state2.ClaimState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function6;

/**
 * Recomposes EvtaZoForm, forwarding both changed masks.
 */
public final /* synthetic */ class UserDataContentLambda implements Function2 {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$changed1;
    public final /* synthetic */ ClaimState $config;
    public final /* synthetic */ Function0<Unit> $onBackClick;
    public final /* synthetic */ Function6 $onSubmit;
    public final /* synthetic */ String $subtitleText;
    public final /* synthetic */ String $titleText;
    public final /* synthetic */ String $userLabel;
    public final /* synthetic */ UserDataPreference $userData;

    /**
     * Both masks are stored as given; only the first is adjusted before use.
     */
    public /* synthetic */ UserDataContentLambda(ClaimState claimState, String str, String str2, String str3, UserDataPreference userDataPreference, Function0 function0, Function6 function6, int i, int i2) {
        this.$config = claimState;
        this.$titleText = str;
        this.$subtitleText = str2;
        this.$userLabel = str3;
        this.$userData = userDataPreference;
        this.$onBackClick = function0;
        this.$onSubmit = function6;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The first mask gets its lowest bit set before updateChangedFlags, so a captured 6
        // becomes updateChangedFlags(7). The second mask is not touched; for example, 0 stays 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The submit callback is stored as a raw Function6, so its parameter types are not checked
        // here and are left to EvtaZoForm.
        EvtaZoComposables2Kt.EvtaZoForm(this.$config, this.$titleText, this.$subtitleText, this.$userLabel, this.$userData, this.$onBackClick, this.$onSubmit, composer, changed, this.$$changed1);
        return Unit.INSTANCE;
    }
}
