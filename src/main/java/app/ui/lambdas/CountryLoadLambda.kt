/*
 * Resolves the app's country from the configured locale and starts a collector in the view model's
 * scope. When the token state allows, it also enqueues start-up work and publishes the work id.
 * The id is written to the shared result reference, so the caller can read it after this suspend
 * block returns.
 */
package app.ui.lambdas

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.settings.LastModifiedCollector
import app.settings.NotificationListState
import app.support.AppConfig
import app.support.LocaleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class CountryLoadLambda(
    val viewModel: NotificationListState,
    val context: Context,
    val result: Ref.ObjectRef<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val locale = LocaleConfig.parseLocale(AppConfig.localeSetting)
        // Both parts are uppercased, so a locale with language en and country us yields EN and US.
        val appLanguage = locale.language.uppercase()
        val appCountry = locale.country.uppercase()
        val country =
            viewModel.findCountry(
                context,
                appCountry
            )
        // launch returns at once, so the collector runs alongside the rest of this block, and the
        // start-up check below does not wait for it.
        viewModel.viewModelScope.launch(block = LastModifiedCollector(viewModel, country, appLanguage))
        // Work is enqueued only when tokenFlow holds exactly CHECKED and isChecked is false;
        // otherwise result.element keeps its earlier value.
        if (viewModel.tokenFlow.value == "CHECKED" &&
            !viewModel.isChecked.value
        ) {
            result.element = NotificationListState.enqueueStartUpWork(context)
            AppConfig.startUpWorkId.value = result.element
        }
    }
}
