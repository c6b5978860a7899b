package app.preferences

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.common.PreferenceKeys
import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.map

/**
 * The stored preference under [key] as state, following every change. While nothing is stored, a
 * phone number's country is the default country and its calling code the default one.
 */
@Composable
fun collectPreferenceAsState(key: String): State<String> {
    val context = LocalContext.current
    val default = when (key) {
        PreferenceKeys.COUNTRY_CODE -> AppConfig.DEFAULT_COUNTRY_CODE
        PreferenceKeys.PHONE_PREFIX -> AppConfig.DEFAULT_CALLING_CODE
        else -> ""
    }
    val flow = remember(key) { DataStoreManager(context.applicationContext).observeString(key).map { it ?: default } }
    return flow.collectAsState(initial = default)
}
