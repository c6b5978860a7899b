/*
 * Pairs a SelectOption with whether it is displayed.
 */
package app.home

data class FromMeMultiSelectOption(
    val button: SelectOption,
    val isDisplayed: Boolean
)
