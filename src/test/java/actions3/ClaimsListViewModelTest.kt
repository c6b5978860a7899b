@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package actions3

import app.checkout.requests.UserDataSource
import app.claims4.ClaimDetailState
import app.claims4.ClaimsHistoryState
import app.repository.ItemRepository
import app.screen.compose.DataState
import com.galberio.mobile.android.claims.details.model.ClaimsHistoryData
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The claims list taking each loaded history into its screen state, through the data-state handler. */
@RunWith(RobolectricTestRunner::class)
class ClaimsListViewModelTest {
    @Test
    fun aLoadedHistoryReplacesTheStateButOneWithoutDataStateDoesNot() {
        val loaded = ClaimsHistoryData()
        val success = ClaimsHistoryState(loaded).apply { dataState = DataState.SUCCESS }
        val noState = ClaimsHistoryState(ClaimsHistoryData())
        val viewModel = ClaimsListViewModel(
            object : UserDataSource {
                override suspend fun loadUserData() = UserDataPreference()
                override suspend fun execute() = null
                override fun executeSuspendLambda(suspendLambda: SuspendLambda): Any? = null
            },
            object : ItemRepository {
                override fun observeItem(id: String): Flow<Resource<ClaimDetailState>> = emptyFlow()
                override fun invoke(): Flow<Resource<ClaimsHistoryState>> =
                    flowOf(Resource.Success(200, success), Resource.Success(200, noState))
            },
        )
        ShadowLooper.idleMainLooper()

        val shown = viewModel.claimsStateFlow.value.data
        assertSame(loaded, shown.history)
        assertSame(DataState.SUCCESS, shown.dataState)
        assertNotSame(noState.history, shown.history)
    }
}
