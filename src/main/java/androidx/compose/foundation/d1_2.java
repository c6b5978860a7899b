/*
 * Function1 with two behaviours chosen by the constructor int. 0 turns an Integer into a new
 * ScrollState at that value; any other value adjusts the navigation options.
 */
package androidx.compose.foundation;

import app.support.AppConfig;
import login.PopUpOptions;
import androidx.navigation.NavOptionsBuilder;
import app.auth3.LinkSocialAccountModel;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d1_2 implements Function1 {
    public final /* synthetic */ int a;

    public /* synthetic */ d1_2(int n) {
        this.a = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.a) {
            default: {
                NavOptionsBuilder NavigationBuilder2 = (NavOptionsBuilder)object;
                AppConfig.AppEnvironmentHolder.getClass();
                // Only when a create-profile request is pending does it replace the stored request
                // with a new LinkSocialAccountModel(0) and call popUpTo with a create-profile
                // destination and default PopUpOptions. Otherwise the builder is left unchanged.
                if (AppConfig.createProfileRequest.pending) {
                    AppConfig.createProfileRequest = new LinkSocialAccountModel(0);
                    LoginAndSignUpDestination.CreateProfileScreen screen = new LoginAndSignUpDestination.CreateProfileScreen(null, null, null, null, null, null, null, null, 1023);
                    NavigationBuilder2.popUpTo(screen, new PopUpOptions());
                }
                return Unit.INSTANCE;
            }
            case 0: {
                int n = (Integer)object;
                return new ScrollState(n);
            }
        }
    }
}
