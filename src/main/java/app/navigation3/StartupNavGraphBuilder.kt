package app.navigation3

import N0.g_2
import W2.Z_2
import W2.c0_2
import W2.o0_2
import X2.e_2
import X2.f_2
import X2.r_2
import android.content.Context
import com.galberio.mobile.android.navigation.destination.StartUpDestination

/**
 * Builds the startup navigation graph: one destination per startup screen, each bound to an entry
 * object that renders it with the shared navigator.
 */
class StartupNavGraphBuilder(
    val navigator: c0_2,
    val appContext: Context
) : Function1<Z_2, Unit> {

    override fun invoke(graphBuilder : Z_2) {
        val navigatorProvider = graphBuilder.h

        // Each destination is built by f_2(...).a() and added to graphBuilder.k; the startup
        // screen is registered first, the rest follow in the same pattern.
        val register = graphBuilder.k
        register.add(
            f_2(
                r_2.a(navigatorProvider, e_2::class.java) as e_2,
                StartUpDestination.StartupScreen::class,
                jr.q_2.a,
                g_2(-2033206383, ContextScreenEntry(navigator, appContext), true)
            ).a()
        )



        val navBuilder = graphBuilder.k
        navBuilder.add(
            f_2(
                navigatorProvider.c(o0_2.a_2.a(e_2::class.java)) as e_2,
                StartUpDestination.UserAgreementUI::class,
                jr.q_2.a,
                g_2(2091035656, ClaimEntryContextScreenEntry(navigator, appContext), true)
            ).a()
        )
        navBuilder.add(
            f_2(
                navigatorProvider.c(o0_2.a_2.a(e_2::class.java)) as e_2,
                StartUpDestination.ConsentScreenUI::class,
                jr.q_2.a,
                g_2(85544777, PlainContextScreenEntry(navigator, appContext), true)
            ).a()
        )
        navBuilder.add(
            f_2(
                navigatorProvider.c(o0_2.a_2.a(e_2::class.java)) as e_2,
                StartUpDestination.ConsentSettingUI::class,
                jr.q_2.a,
                g_2(-1919946102, ConsentSettingScreenEntry(navigator, appContext), true)
            ).a()
        )
        // AppWelcome and the push notification screen get only the navigator; the three screens
        // above also receive the application context.
        navBuilder.add(
            f_2(
                navigatorProvider.c(o0_2.a_2.a(e_2::class.java)) as e_2,
                StartUpDestination.AppWelcome::class,
                jr.q_2.a,
                g_2(369530315, AppWelcomeScreenEntry(navigator), true)
            ).a()
        )
        navBuilder.add(
            f_2(
                navigatorProvider.c(o0_2.a_2.a(e_2::class.java)) as e_2,
                StartUpDestination.PushNotificationPermissionScreenUI::class,
                jr.q_2.a,
                g_2(-1635960564, PushNotificationPermissionScreenEntry(navigator), true)
            ).a()
        )
    }
}
