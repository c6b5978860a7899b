/*
 * Renders one row of an environment list. It labels the environment at the given index and passes
 * the current selection and an index-updating callback to EnvironmentSelectorField.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import app.support.DefaultEnvironment

private class EnvironmentPickerItem(
    private val environments: List<DefaultEnvironment>,
    private val options: List<DefaultEnvironment>,
    private val selectedIndex: MutableIntState
) :
    @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val environment = environments[index]
        // Index 0 always maps to PRODUCTION, whatever options holds; any other index is looked up
        // in options, which must be long enough for it.
        val selection =
            if (selectedIndex.intValue == 0) DefaultEnvironment.PRODUCTION else options[selectedIndex.intValue]

        EnvironmentSelectorField(
            getEnvironmentText(environment),
            selection,
            environment,
            { selectedIndex.intValue = it }
        )
    }

    /**
     * The when is exhaustive over the enum, so adding a DefaultEnvironment constant will not
     * compile here until it gets a label.
     */
    private fun getEnvironmentText(env: DefaultEnvironment): String {
        return when (env) {
            DefaultEnvironment.PRODUCTION -> {
                "Production"
            }

            DefaultEnvironment.PRODUCT_TEST -> {
                "ProductTest"
            }

            DefaultEnvironment.STAGING -> {
                "Staging"
            }
        }
    }
}
