package app.terms

import android.content.Context
import androidx.compose.animation.T_2
import androidx.compose.animation.v_2
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.PaddingValues as F0_2
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.SnackbarDuration as n6_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.h_2
import app.emailverification.SignUpViewModel
import app.login.reaccept.ReAcceptUtaState
import app.login.terms.TermsViewModel
import app.login.ui3.LoginScreenKt
import signup.uta.SignUpUTAEvent
import signup.uta.SignUpUTAState
import app.signup.SignupScreenKt
import app.userlogin.flow.LoginViewModel
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTroModifiersKt
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.LoginState
import composeruntime.ComposeErrors
import composeruntime.ComposeUpdater
import composition.ComposableLambdaFactory
import kotlinx.coroutines.CoroutineScope
import coroutines.UiResult
import androidx.navigation.NavHostController as NavController2
import androidx.compose.ui.node.ComposeUiNode
import resources.DimensionResources

/**
 * Scaffold body for the re-accept terms login screen: an outer padded box, a scrollable column
 * with effects and login form, then a padded column with support, privacy and country sections.
 */
class LoginScreenContent(
    val navigator: NavController2,
    val formState: ReAcceptUtaState,
    val onSubmit: Function3<String, n6_2, String, Unit>,
    val context: Context,
    val loginConfig: LoginViewModel,
    val loginState: LoginState,
    val authState: LoginState,
    val onNavigate: Function0<UiResult>,
    val username: String,
    val password: String,
    val rememberMe: Boolean,
    val errorState: TermsViewModel,
    val onDismiss: Function0<Unit>,
    val country: Country?,
    val countryList: SignUpUTAState,
    val countryState: SignUpUTAEvent,
    val analytics: SignUpViewModel,
    val coroutineScope: CoroutineScope
) : Function3<F0_2, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: F0_2, composer: Composer, changed: Int) {
        var dirty = changed
        // Only when the caller left the padding bits unset is padding compared here; 4 marks it
        // changed and 2 marks it unchanged.
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.L(padding)) 4 else 2
        }
        // Mask 0x13 equal to 18 means padding is unchanged and nothing else is dirty, so the body
        // may be skipped.
        if ((dirty and 0x13) == 18 && composer.h()) {
            composer.F()
        } else {
            // Outer box filling the scaffold padding
            val modifier = Modifier.Companion
            val boxModifier = D0_2.e(modifier, padding)
            val boxPolicy = BoxKt.d(e_2.a_2.a, false)
            val boxHash = composer.l().hashCode()
            val boxLocals = composer.n()
            val boxNodeModifier = h_2.c(composer, boxModifier)
            val factory = ComposeUiNode.Companion.factory
            // Emitting a layout node needs an applier; without one composition cannot continue, so
            // this reports and throws.
            if (composer.i() == null) {
                ComposeErrors.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.D()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.e()) {
                composer.E(factory)
            } else {
                composer.o()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy
            ComposeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            val setCompositionLocalMap = ComposeUiNode.Companion.setCompositionLocalMap
            ComposeUpdater.set(composer, boxLocals, setCompositionLocalMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash
            // The key hash is written on insert or when it differs from the stored one, keeping
            // state restoration keyed to this position.
            if (composer.e() || composer.y() != boxHash) {
                T_2.a(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.setModifier
            ComposeUpdater.set(composer, boxNodeModifier, setModifier)

            // Scrollable column holding the login content
            val columnModifier = k_2.c(
                D0_2.j(
                    Z0_2.c(V0_2.c(V0_2.e(modifier, 1.0f), 1.0f), Z0_2.a(composer), false, 14),
                    0.0f,
                    0.0f,
                    0.0f,
                    DimensionResources.get(composer, 2131165318),
                    7
                )
            )
            val verticalArrangement = i_2.c
            val horizontalAlignment = e_2.a_2.m
            val columnPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = composer.l().hashCode()
            val columnLocals = composer.n()
            val columnNodeModifier = h_2.c(composer, columnModifier)
            // Same node emission sequence as the box; the column must be opened inside the box
            // before its children are emitted.
            if (composer.i() == null) {
                ComposeErrors.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.D()
            if (composer.e()) {
                composer.E(factory)
            } else {
                composer.o()
            }
            ComposeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            ComposeUpdater.set(composer, columnLocals, setCompositionLocalMap)
            if (composer.e() || composer.y() != columnHash) {
                T_2.a(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            ComposeUpdater.set(composer, columnNodeModifier, setModifier)
            ReAcceptUtaScreens.ReAcceptUtaStateEffects(navigator, formState, onSubmit, context, loginConfig, composer, 0)
            ReAcceptUtaScreens.LoginStateEffects(navigator, loginState, onSubmit, context, composer, 0)
            composer.M(-188174192)
            // No keys are checked, so one FocusHandler is created on first composition and kept
            // for the screen's lifetime.
            var rememberedValue = composer.y()
            if (rememberedValue === Composer.a_3.a) {
                rememberedValue = FocusHandler()
                composer.q(rememberedValue)
            }
            val onFocusChanged = rememberedValue as Function1<Any?, Unit>
            composer.G()
            LoginScreenKt.showLoginContent(
                authState,
                onSubmit,
                loginConfig,
                onNavigate,
                false,
                navigator,
                username,
                password,
                rememberMe,
                onFocusChanged,
                composer,
                805330944
            )

            // Padded column with support, privacy notice and country sections
            val whitelistModifier = LanvoTroModifiersKt.lanvoTroWhitelist(modifier)
            val top = DimensionResources.get(composer, 2131165659)
            val contentModifier = D0_2.j(
                whitelistModifier,
                DimensionResources.get(composer, 2131165390),
                top,
                DimensionResources.get(composer, 2131165390),
                0.0f,
                8
            )
            val contentPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val contentHash = composer.l().hashCode()
            val contentLocals = composer.n()
            val contentNodeModifier = h_2.c(composer, contentModifier)
            // Third nested node; each D call here must be matched by one of the three r calls that
            // close the nodes in reverse order.
            if (composer.i() == null) {
                ComposeErrors.reportInvalidApplier()
                throw NullPointerException()
            }
            composer.D()
            if (composer.e()) {
                composer.E(factory)
            } else {
                composer.o()
            }
            ComposeUpdater.set(composer, contentPolicy, setMeasurePolicy)
            ComposeUpdater.set(composer, contentLocals, setCompositionLocalMap)
            if (composer.e() || composer.y() != contentHash) {
                T_2.a(contentHash, composer, contentHash, setCompositeKeyHash)
            }
            ComposeUpdater.set(composer, contentNodeModifier, setModifier)
            ReAcceptUtaScreens.ContactSupportSection(composer, 0)
            ReAcceptUtaScreens.PrivacyNoticeSection(composer, 0)
            // The country picker is hidden for country groups "A" and "A2"
            val isVisible = country?.utaCountryGroup != "A" && country?.utaCountryGroup != "A2"
            // Hiding is pushed to the event on every recomposition while the group is A or A2; a
            // null country counts as visible.
            if (!isVisible) {
                countryState.hide.invoke(true)
            }
            v_2.d(
                isVisible,
                null,
                null,
                null,
                null,
                ComposableLambdaFactory.remember(
                    1265787704,
                    CountryVisibilityContent(countryState, country),
                    composer
                ),
                composer,
                1572870,
                30
            )
            SignupScreenKt.OptionRow(countryList, countryState, false, composer, 384)
            // Closes the padded content column before the re-accept content, which is emitted into
            // the scrollable column.
            composer.r()
            ReAcceptUtaScreens.ReAcceptUtaContent(
                errorState,
                onDismiss,
                rememberMe,
                country,
                countryList,
                countryState,
                analytics,
                coroutineScope,
                loginConfig,
                composer,
                0
            )
            // These two calls close the scrollable column and then the outer box.
            composer.r()
            composer.r()
        }
    }
}
