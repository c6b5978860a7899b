/*
 * Holds two composable lambda instances: one calls ZeroSpacer with 0f, the other draws a themed
 * string resource. The text body picks a colour by checking for a dark theme, reads Typography
 * from the composition local N7_2.a_5, derives a style from titleMedium with a value that
 * TextUnits.fromDp converts from a dimension resource, and passes all of it to C7_2.b.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package claims.details.ui

import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil3.compose.k_2
import app.ui.theme2.AppColors
import app.support.TextUnits
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.DimensionResources as DimenResources
import resources.StringResources
import o1.r_2 as SemanticsModifiers
import style.TextAlignment
import text.TextAppearance
import theme.DarkThemeChecker as DarkTheme

object PlaceholderLambdas {

    @JvmField
    val placeholderLambda = composableLambdaInstance(1859303697, false, PlaceholderLambda)

    @JvmField
    val styledTextLambda = composableLambdaInstance(-499724544, false, StyledTextLambda)
}

/**
 * Invokes ZeroSpacer(0f).
 */
object PlaceholderLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ZeroSpacer(0.0f, composer, 0)
        }
    }
}

// Styled placeholder text using AppColors.lightThemeColor/AppColors.darkThemeColor and the typography's h style.
object StyledTextLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = StringResources.string(composer, 2131826530)
            val color = if (DarkTheme.isDarkTheme(composer)) AppColors.darkThemeColor else AppColors.lightThemeColor
            composer.startReplaceGroup(-1969694559)
            val typography = composer.consume(N7_2.a_5) as Typography
            composer.endReplaceGroup()
            // Starts from typography.titleMedium and supplies one value computed from a dimension
            // resource via TextUnits.fromDp; the remaining zero and null arguments are passed as
            // given.
            val style = TextAppearance.copy(
                typography.titleMedium, 0L, 0L, null, null, null, 0L, null, 0,
                TextUnits.fromDp(DimenResources.dimension(composer, 2131165276), composer), null, null, 16646143
            )
            // The modifier wraps k_2.c(Modifier) with SemanticsModifiers.withResourceLabel using
            // one resource id and a resolved string; the colour, TextAlignment(3) and the derived
            // style are also passed.
            C7_2.b(
                text,
                SemanticsModifiers.withResourceLabel(2131826271, composer, k_2.c(Modifier), StringResources.string(composer, 2131825539)),
                color, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65016
            )
        }
    }
}
