/*
 * Holds five composable lambdas, each created once by composableLambdaInstance from a stateless
 * singleton Function2 object and a fixed integer key. Four of them look up a string resource and
 * pass it to C7_2.b, along with a style that s0_2.a builds from the current Typography's
 * titleSmall and a color picked by isDarkTheme. EmptyTextLambda passes an empty string with
 * titleSmall alone. Every body first checks whether the composer may skip, then reads Typography
 * inside a replace group keyed -1969694559. ReasonDropdownContent hands reasonLabel and
 * commentsLabel to B7_2.a.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package evtazo.ui

import androidx.compose.material3.C7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.N7_2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import app.ui.theme2.AppColors
import q1.s0_2
import theme.isDarkTheme
import androidx.compose.runtime.internal.composableLambdaInstance

object EvtaZoComposables {

    @JvmField
    val reasonLabel = composableLambdaInstance(-568388761, false, ReasonLabelLambda)

    @JvmField
    val commentsLabel = composableLambdaInstance(663742534, false, CommentsLabelLambda)

    @JvmField
    val phoneLabel = composableLambdaInstance(-1321485738, false, PhoneLabelLambda)

    @JvmField
    val emptyText = composableLambdaInstance(-847877454, false, EmptyTextLambda)

    @JvmField
    val nameLabel = composableLambdaInstance(-1224594583, false, NameLabelLambda)

    /**
     * Renders the text of string resource 2131821298 in titleSmall, colored textOnDark in a dark
     * theme and textOnLight otherwise. NameLabelLambda, ReasonLabelLambda and CommentsLabelLambda
     * follow the same steps with other resource ids.
     */
    object PhoneLabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Skips only when the low two bits of changed equal 2 and the composer reports
            // skipping; skipToGroupEnd then keeps the previous output. For example, changed = 6
            // gives 6 and 3 = 2 and may skip, while changed = 1 gives 1 and the body runs.
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val textString = resources.StringResources.stringResource(composer, 2131821298)

                // The Typography read sits in its own replace group, and the same key -1969694559
                // is used for this read in every lambda here and in ItemCountLabel.
                composer.startReplaceGroup(-1969694559)
                // Casts what consume returns for N7_2.a_5 to Typography; a value of any other type
                // throws ClassCastException.
                val typography = composer.consume(N7_2.a_5) as Typography
                composer.endReplaceGroup()

                val customColor2 = if (isDarkTheme(composer)) AppColors.textOnDark else AppColors.textOnLight

                // The trailing 16777214 and the zero and null arguments are identical in every
                // s0_2.a call in this file; only the base style and the color vary.
                val textStyles = s0_2.a(
                    typography.titleSmall,
                    customColor2,
                    0L, null, null, null, 0L, null, 0, 0L, null, null,
                    16777214
                )

                // Only the string and the style differ among the label lambdas. The three ints
                // after composer are 0, 0 and 0xFFFE in each of them, while EmptyTextLambda passes
                // 6 as the first.
                C7_2.b(
                    textString, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyles,
                    composer,
                    0,
                    0,
                    0xFFFE
                )
            }
        }
    }

    /**
     * Unlike the other four, looks up no string resource and applies no theme color: the empty
     * string goes to C7_2.b with titleSmall unchanged.
     */
    object EmptyTextLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1969694559)
                // Despite its name, textColor holds the titleSmall TextStyle, not a color.
                val textColor = (composer.consume(N7_2.a_5) as Typography).titleSmall
                composer.endReplaceGroup()

                C7_2.b(
                    "", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textColor,
                    composer,
                    6,
                    0,
                    0xFFFE
                )
            }
        }
    }

    /**
     * Same steps as PhoneLabelLambda with string resource 2131824810; contentDescriptionColor is
     * only the theme text color passed to s0_2.a.
     */
    object NameLabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, s: Int) {
            if ((s and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val nameText = resources.StringResources.stringResource(composer, 2131824810)

                composer.startReplaceGroup(-1969694559)
                val typography = composer.consume(N7_2.a_5) as Typography
                composer.endReplaceGroup()

                val contentDescriptionColor = if (isDarkTheme(composer)) AppColors.textOnDark else AppColors.textOnLight

                val spanStyle = s0_2.a(
                    typography.titleSmall,
                    contentDescriptionColor,
                    0L, null, null, null, 0L, null, 0, 0L, null, null,
                    16777214
                )

                C7_2.b(
                    nameText, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    spanStyle,
                    composer,
                    0,
                    0,
                    0xFFFE
                )
            }
        }
    }

    /**
     * Reads string 2131821302 and builds the style inline inside the C7_2.b call instead of in a
     * local, using the same arguments as PhoneLabelLambda.
     */
    object ReasonLabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, p0: Int) {
            if ((p0 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val reasonTextPlus = resources.StringResources.stringResource(composer, 2131821302)

                composer.startReplaceGroup(-1969694559)
                val textStyle = (composer.consume(N7_2.a_5) as Typography).titleSmall
                composer.endReplaceGroup()

                val textColor = if (isDarkTheme(composer)) AppColors.textOnDark else AppColors.textOnLight

                C7_2.b(
                    reasonTextPlus, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    s0_2.a(
                        textStyle,
                        textColor,
                        0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214
                    ),
                    composer,
                    0,
                    0,
                    0xFFFE
                )
            }
        }
    }

    /**
     * Reads string 2131821305. Here textColor holds the titleSmall TextStyle and textColor2 holds
     * the theme-dependent color, and both go to s0_2.a.
     */
    object CommentsLabelLambda : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if ((changed and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val claim_it_part1 = resources.StringResources.stringResource(composer, 2131821305)

                composer.startReplaceGroup(-1969694559)
                val textColor = (composer.consume(N7_2.a_5) as Typography).titleSmall
                composer.endReplaceGroup()

                val textColor2 = if (isDarkTheme(composer)) AppColors.textOnDark else AppColors.textOnLight

                C7_2.b(
                    claim_it_part1, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    s0_2.a(
                        textColor,
                        textColor2,
                        0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214
                    ),
                    composer,
                    0,
                    0,
                    0xFFFE
                )
            }
        }
    }

}
