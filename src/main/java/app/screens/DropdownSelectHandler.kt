/*
 * Handles a dropdown pick: it stores the shown text, looks up the matching option's original date,
 * reports both through onSelected and collapses the menu.
 */
package app.screens

import androidx.compose.runtime.MutableState
import enrollment.model.PreferredDate

class DropdownSelectHandler(
        private val selectedText: MutableState<String>,
        private val options: ArrayList<PreferredDate>,
        private val selectedCode: MutableState<String>,
        private val onSelected: Function1<PreferredDate, Unit>,
        private val expanded: MutableState<Boolean>
    ) : Function1<String, Unit> {
        override fun invoke(p1: String) {
            selectedText.value = p1
            // The loop stops at the first option whose parsedDate equals the text. If none
            // matches, selectedCode keeps its earlier value, and that stale value is what gets
            // reported.
            for (option in options) {
                if (option.parsedDate == p1) {
                    selectedCode.value = option.originalDate
                    break
                }
            }
            onSelected.invoke(
                PreferredDate(
                    selectedCode.value,
                    selectedText.value
                )
            )
            expanded.value = false
        }
    }
