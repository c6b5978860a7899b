/*
 * Composable body of the problem subtype menu. For each subtype, in list order, it composes the
 * entry content from ProblemSubtypeItem, a HintLabel, and a remembered click action.
 * ProblemSubtypeItem and HintLabel both receive whether that subtype is the selected one. Between
 * neighbouring entries it adds a separator whose colour follows the current theme. The click
 * action carries onSelected, the subtype and the shared expandedState holder.
 */
package createclaim.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class ProblemSubtypeMenu(
    private val subtypes: List<ProblemSubtype>,
    private val selectedSubtype: ProblemSubtype,
    private val onSelected: (ProblemSubtype) -> Unit,
    private val expandedState: androidx.compose.runtime.MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // The whole loop is skipped only when the change flags report no change and the composer
        // is skipping.
        if ((changed and 17) != 16 || !composer.skipping) {
            val list = subtypes
            list.forEachIndexed { index, subtype ->
                val selected = subtype === selectedSubtype
                val text = N0.h_2.d(-905855282, ProblemSubtypeItem(subtype, selected), composer)
                composer.startReplaceGroup(1979769258)
                // The click action is rebuilt when either onSelected or this subtype changes; a
                // change to expandedState alone does not rebuild it.
                val selectionChanged = composer.changed(onSelected) or composer.changed(subtype)
                var onClick = composer.rememberedValue()
                if (selectionChanged || onClick === Composer.Empty) {
                    onClick = ProblemSubtypeSelectAction(onSelected, subtype, expandedState)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                androidx.compose.material3.w_2.b(
                    text,
                    onClick as () -> Unit,
                    null,
                    N0.h_2.d(-1594519734, HintLabel(selected), composer),
                    false,
                    null,
                    null,
                    composer,
                    24582,
                    492
                )
                // The optional separator sits in its own group. For example, with three subtypes,
                // indices 0 and 1 get a separator and index 2 does not.
                composer.startReplaceGroup(-340116481)
                // Dividers go between entries only, not after the last one.
                if (index < list.lastIndex) {
                    androidx.compose.material3.m3_2.a(
                        null,
                        resources.DimensionResources.dimension(composer, 2131166000),
                        if (DarkThemeChecker.isDarkTheme(composer)) {
                            AppColors.darkDivider
                        } else {
                            AppColors.lightDivider
                        },
                        composer,
                        0,
                        1
                    )
                }
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
