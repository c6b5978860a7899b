/*
 * Draws one lazy-list row: an ExpandableFilterCard for the group at the given index, then a
 * divider unless that group is the selected one. Change flags built from the composer let the row
 * skip recomposition when neither the scope nor the index changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.filters

import app.filter.FilterGroups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.D0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import theme.Theme

class LazyItemContent(val items: List<FilterGroups>,
                      val itemKeys: List<Int>,
                      val onToggle: Function1<Int, Unit>,
                      val onObjectsFlagsUpdate: Function3<Int, String, Boolean, Unit>,
                      val selectedItem: FilterGroups
) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int){
        val p2_ = p2
        var p4_ = p4
        // Record whether the scope and the index changed, then skip when nothing did
        if (p4_ and 6 == 0) {
            // Bit 4 marks the scope as changed and bit 2 as unchanged; if the caller already set
            // either bit, that value is kept.
            p4_ = p4_ or (if (p3.changed(p1)) 4 else 2)
        }
        if (p4_ and 48 == 0) {
            // The index works the same way: 32 means changed and 16 means unchanged.
            p4_ = p4_ or (if (p3.changed(p2_)) 32 else 16)
        }
        // Mask 147 keeps bits 1, 2, 16 and 128; the body runs unless they read exactly 146, that
        // is, both unchanged bits and 128 are set and bit 1 is clear.
        if (p3.shouldExecute(p4_ and 147 != 146, p4_ and 1)) {
             val item = items[p2_]
                Column(
                    modifier = Modifier,
                    horizontalAlignment = Alignment.Start
                ) {

                        // The card is expanded when its id is in itemKeys; the click callback is
                        // remembered per onToggle and item.
                        ExpandableFilterCard(
                            isExpanded = itemKeys.contains(item.id),
                            item = item,
                            onToggle = remember(onToggle, item) { ItemClickCallback(onToggle, item) },
                            content = onObjectsFlagsUpdate
                        )
                    if (selectedItem.id != item.id) {
                        HorizontalDivider(
                            modifier = D0_2.i(
                                Modifier,
                                resources.DimensionResources.dimension(p3, 2131165318),
                                resources.DimensionResources.dimension(p3, 2131165318),
                                resources.DimensionResources.dimension(p3, 2131165318),
                                resources.DimensionResources.dimension(p3, 2131165318)
                            ),
                            color = Theme.lgtGrey
                        )
                    }
                }

        } else {
            p3.skipToGroupEnd()
        }
    }

}
