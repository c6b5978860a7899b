package app.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import colors.Palette
import lambdas.ComposableRestart
import resources.DimensionResources
import theme.Brand

/** Card holding [CardComposables.cardContentLambda], colored for the current theme. */
object PlaceholderCard {
    @JvmStatic
    fun ThankYouCard(composer: Composer, changed: Int) {
        // The group key is fixed so that this composable keeps the same identity in the slot table
        // across recompositions.
        val impl = composer.startRestartGroup(817014330)
        // Without any caller change bits and with a skipping composer, the card is not rebuilt.
        if (changed == 0 && impl.skipping) {
            impl.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.V0_2.i(
                coil3.compose.k_2.c(Modifier),
                DimensionResources.dimension(impl, 2131165950),
                0.0f,
                2,
            )
            val startPadding = DimensionResources.dimension(impl, 2131165318)
            // Start and end padding use the same resource, so the card is horizontally symmetric.
            val endPadding = DimensionResources.dimension(impl, 2131165318)
            androidx.compose.material3.B0_2.a(
                androidx.compose.foundation.layout.D0_2.i(
                    modifier,
                    startPadding,
                    DimensionResources.dimension(impl, 2131165659),
                    endPadding,
                    DimensionResources.dimension(impl, 2131165318),
                ),
                androidx.compose.foundation.shape.e_2.b(DimensionResources.dimension(impl, 2131165394)),
                androidx.compose.material3.x0_2.a(if (Brand.isDarkTheme(impl)) Palette.darkCardColor else Palette.lightCardColor, 0L, impl, 0, 14),
                null,
                null,
                CardComposables.cardContentLambda,
                impl,
                196608,
                24,
            )
        }
        // Registering a restart lambda lets Compose recompose only this function, passing the same
        // changed flags, when state it read has changed.
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposableRestart(changed, 1))
        }
    }
}
