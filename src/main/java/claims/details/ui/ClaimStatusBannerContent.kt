/*
 * Renders the content of an animated-visibility block: a spacer, then one clickable line of small
 * body text in a fixed colour with a link decoration. The click handler wraps the view model in a
 * CallbackDispatchAction. That handler is stored in the composer and rebuilt only when the view
 * model instance changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.entryfield.ui.CallbackDispatchAction
import createclaim.ui.LayoutHelpersKt
import resources.StringResources
import textdecoration.Decorations
import actions3.ClaimsViewModel

class ClaimStatusBannerContent(private val viewModel: ClaimsViewModel) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Neither state nor changed is read, so this content never skips and re-emits on every call.
     */
    override fun invoke(state: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val companion = Modifier
        LayoutHelpersKt.addSpacer(2131166002, composer, companion, composer)
        val content: String = StringResources.string(composer, 2131822144)
        composer.startReplaceGroup(-1969694559)
        val typography = composer.consume(N7_2.a_5) as Typography
        composer.endReplaceGroup()
        val style = typography.bodySmall
        // The colour is a fixed packed value, so it does not follow the dark/light theme check
        // used by other rows.
        val textColor: Color = Color(4285243348L)
        composer.startReplaceGroup(-1971172863)
        val currentViewModel: ClaimsViewModel = viewModel
        val viewModelChanged: Boolean = composer.changedInstance(currentViewModel)
        var onClick: Any? = composer.rememberedValue()
        // The first composition always builds the handler, and later compositions reuse it while
        // viewModel stays the same instance.
        if (viewModelChanged || onClick == Composer.Empty) {
            onClick = CallbackDispatchAction(currentViewModel, 1)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceGroup()
        // Clickable is applied to the bare Modifier, so taps register only within the text's own
        // bounds.
        C7_2.b(
            content,
            companion.clickable(onClick = onClick as () -> Unit),
            textColor,
            0L,
            null,
            null,
            0L,
            Decorations.linkDecoration,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            100663680,
            0,
            65272
        )
    }
}
