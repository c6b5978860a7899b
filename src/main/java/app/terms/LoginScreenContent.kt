/*
 * Scaffold body for the re-accept UTA login screen. Inside a box bounded by the scaffold padding,
 * it emits a vertically scrolling column. That column runs the re-accept and login state effects
 * and shows the login form with a remembered focus handler. It then holds a padded inner column
 * with support, privacy notice, country picker and option row, and finally the re-accept content.
 * Nodes are emitted by hand with startReusableNode and endNode, so the three endNode calls must
 * close the three opened nodes innermost first.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.terms

import android.content.Context
import androidx.compose.animation.T_2
import androidx.compose.animation.v_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Z0_2
import androidx.compose.foundation.layout.BoxMeasurePolicies as BoxKt
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.x_2
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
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
import composition.ComposableLambdaFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.navigation.NavHostController
import resources.DimensionResources

class LoginScreenContent(
    val navigator: NavHostController,
    val formState: ReAcceptUtaState,
    val onSubmit: Function3<String, SnackbarDuration, String, Unit>,
    val context: Context,
    val loginConfig: LoginViewModel,
    val loginState: LoginState,
    val authState: LoginState,
    val onNavigate: Function0<Job>,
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
) : Function3<PaddingValues, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When bits 1–2 are unset, padding is compared and contributes 4 if it changed and 2 if
        // not. For example, changed = 16 with unchanged padding gives dirty = 18.
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.changed(padding)) 4 else 2
        }
        // Skips only when dirty masked by 0x13 is exactly 18: the 18 above may skip, while 20
        // (padding changed) always runs the body.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer box filling the scaffold padding
            val modifier = Modifier.Companion
            // D0_2.e combines the base modifier with the scaffold padding, and the box uses
            // TopStart alignment.
            val boxModifier = D0_2.e(modifier, padding)
            val boxPolicy = BoxKt.d(Alignment.TopStart, false)
            // The hash, locals and materialized modifier are read before the node starts, then
            // applied to it through the setters below.
            val boxHash = composer.compositeKeyHashCode.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxNodeModifier = composer.materialize(boxModifier)
            // One node factory and one set of setters serve all three nodes emitted here.
            val factory = h1.e_2.a_2.b_4
            // Emitting requires an applier. Without one, F0.g_2.b() runs and a
            // NullPointerException ends the call.
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A node is created only while inserting. On recomposition the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = h1.e_2.a_2.f
            F0.P1_2.a(composer, boxPolicy, setMeasurePolicy)
            val setCompositionLocalMap = h1.e_2.a_2.e_4
            F0.P1_2.a(composer, boxLocals, setCompositionLocalMap)
            val setCompositeKeyHash = h1.e_2.a_2.g
            // The key-hash setter runs only when inserting or when the remembered value differs
            // from the current hash.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                T_2.a(boxHash, composer, boxHash, setCompositeKeyHash)
            }
            val setModifier = h1.e_2.a_2.d_4
            F0.P1_2.a(composer, boxNodeModifier, setModifier)

            // Scrollable column holding the login content
            val columnModifier = k_2.c(
                D0_2.j(
                    V0_2.c(V0_2.e(modifier, 1.0f), 1.0f).verticalScroll(Z0_2.a(composer)),
                    0.0f,
                    0.0f,
                    0.0f,
                    DimensionResources.get(composer, 2131165318),
                    7
                )
            )
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // The scrolling column stacks children top-down from the start edge. Its modifier
            // scrolls vertically with state from Z0_2.a and gets spacing from one dimension
            // resource.
            val columnPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnNodeModifier = composer.materialize(columnModifier)
            // Same emission sequence as the box: applier check, create or reuse, then policy,
            // locals, hash and modifier setters.
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, columnPolicy, setMeasurePolicy)
            F0.P1_2.a(composer, columnLocals, setCompositionLocalMap)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                T_2.a(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, columnNodeModifier, setModifier)
            // Both effect composables run inside the scrolling column before any visible content,
            // sharing the navigator, onSubmit and context.
            ReAcceptUtaScreens.ReAcceptUtaStateEffects(navigator, formState, onSubmit, context, loginConfig, composer, 0)
            ReAcceptUtaScreens.LoginStateEffects(navigator, loginState, onSubmit, context, composer, 0)
            // Remembered without keys, so a single mode-0 FocusHandler is created on first
            // composition and kept for this position.
            composer.startReplaceGroup(-188174192)
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = FocusHandler()
                composer.updateRememberedValue(rememberedValue)
            }
            val onFocusChanged = rememberedValue as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The login form receives authState, while loginState only feeds the effect above.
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
            // One dimension resource fills the first and third padding values, another fills the
            // second, and the fourth is 0.
            val top = DimensionResources.get(composer, 2131165659)
            val contentModifier = D0_2.j(
                whitelistModifier,
                DimensionResources.get(composer, 2131165390),
                top,
                DimensionResources.get(composer, 2131165390),
                0.0f,
                8
            )
            // The inner column reuses the scrolling column's arrangement and alignment.
            val contentPolicy = x_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentNodeModifier = composer.materialize(contentModifier)
            if (composer.applier == null) {
                F0.g_2.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            F0.P1_2.a(composer, contentPolicy, setMeasurePolicy)
            F0.P1_2.a(composer, contentLocals, setCompositionLocalMap)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                T_2.a(contentHash, composer, contentHash, setCompositeKeyHash)
            }
            F0.P1_2.a(composer, contentNodeModifier, setModifier)
            // Support and privacy notice sections sit above the country picker in the inner
            // column.
            ReAcceptUtaScreens.ContactSupportSection(composer, 0)
            ReAcceptUtaScreens.PrivacyNoticeSection(composer, 0)
            // The country picker is hidden for country groups "A" and "A2"
            val isVisible = country?.utaCountryGroup != "A" && country?.utaCountryGroup != "A2"
            if (!isVisible) {
                // Runs on every composition where the picker is hidden, passing true each time.
                countryState.hide.invoke(true)
            }
            // The visibility flag and a remembered CountryVisibilityContent go to v_2.d, whose
            // content receives an AnimatedVisibilityScope.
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
            // The option row is drawn whatever the picker's visibility.
            SignupScreenKt.OptionRow(countryList, countryState, false, composer, 384)
            // Closes the inner padded column, so the re-accept content below belongs to the
            // scrolling column.
            composer.endNode()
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
            // Closes the scrolling column and then the outer box. Dropping or reordering these
            // calls would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
    }
}
