package homecontent

import androidx.lifecycle.ViewModel
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The configuration that the start-up stored, which the home's tabs are drawn from. */
class HomeContentViewModel : ViewModel() {
    val content = MutableStateFlow<ConfigurationResponse?>(null)

    suspend fun loadContent() {
        content.value = UserPrefsRepositoryImpl(DataStoreManager(UpsApp.appContext!!)).fetchConfiguration()
    }
}
