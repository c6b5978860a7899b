package com.galberio.mobile.android.core.model

import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavHostController
/**
 * Holds the objects configured through [Builder].
 *
 * @param context the Context used by the application.
 * @param coroutineScope the CoroutineScope used by the application.
 * @param navHostController the NavHostController used by the application.
 * @param focusRequester the FocusRequester used by the application.
 */
class CoreBuilder<V>(val context: Context?,
                     val coroutineScope: CoroutineScope?,
                     val navHostController: NavHostController?,
                     val navController: NavController?,
                     val focusRequester: FocusRequester?,
                     val viewModel: V?) {

    /**
     * The builder class is used to configure the values passed to [CoreBuilder].
     */
    data class Builder<V>(
        @JvmField var context: Context? = null,
        @JvmField var coroutineScope: CoroutineScope? = null,
        @JvmField var navHostController: NavHostController? = null,
        @JvmField var navController: NavController? = null,
        @JvmField var focusRequester: FocusRequester? = null,
        @JvmField var viewModel: V? = null
    ) {

        /**
         * Set the Context.
         *
         * @param context The Context to use.
         */
        fun setContext(context: Context) {
            // Each setter replaces the stored value, and build() captures the values current at
            // that moment.
            this.context = context
        }

        /**
         * Set the CoroutineScope.
         *
         * @param coroutineScope The CoroutineScope to use.
         */
        fun setCoroutineScope(coroutineScope: CoroutineScope) {
            this.coroutineScope = coroutineScope
        }

        /**
         * Set the NavHostController used for navigation.
         *
         * @param navHostController The NavHostController used for navigation.
         */
        fun setNavHostController(navHostController: NavHostController) {
            this.navHostController = navHostController
        }

        /**
         * Build the CoreBuilder.
         *
         * @return A new instance of the CoreBuilder.
         */
        fun build() = CoreBuilder(
            context,
            coroutineScope,
            navHostController,
            navController,
            focusRequester,
            viewModel
        )
    }
}
