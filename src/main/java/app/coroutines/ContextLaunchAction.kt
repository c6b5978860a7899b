package app.coroutines

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.countries2.AppSettings
import kotlinx.coroutines.launch

class ContextLaunchAction(private val owner: AppSettings) : suspend (Context) -> Unit {
    override suspend operator fun invoke(context: Context) {
        // Starts settings loading in the owner's scope and returns at once without waiting for it.
        owner.viewModelScope.launch {
            owner.fetchGlobalCountries(context)
        }
    }
}
