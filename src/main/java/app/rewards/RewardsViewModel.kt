/*
 * Loads the signed-in user's stored profile when created and, when the profile email is not blank,
 * fetches the reward point totals and then the wallet transactions using one shared request. Only
 * the first emission of each use case's flow is read. A failed totals call publishes an ERROR
 * resource state and stops. A failed transactions call only leaves the list empty. On success the
 * formatted totals and a merged, newest-first list go into uiState before the resource state turns
 * SUCCESS, so observers reacting to SUCCESS already see the data. TransactionDateComparator does
 * its sorting with parseTransactionDate from the companion.
 */
package app.rewards

import usecase.RewardPointsUseCase
import usecase.TransactionsUseCase
import androidx.lifecycle.ViewModel
import app.screen.compose.DataStateHolder as BaseState
import app.screen.compose.DataState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ims.ImsApiState
import ims.StartupModelHolder
import app.service.contract.UserSessionStore
import meltevex.EmptyResponseDefaults
import meltevex.RewardPointsResponseData
import app.session2.SessionSupplier
import app.checkout3.ResourceState
import app.ui.noop.RewardFilter
import app.ui.noop.RewardPointsModel
import app.ui.noop.RewardsPointsUiState
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.rewards.model.WalletAccountRequest
import com.galberio.mobile.android.rewards.model.WalletAccountTransactionsResponse
import com.galberio.mobile.android.util.Resource
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import analytics.rewards.RewardsDashboardTracker
import analytics.rewards.RewardsRedeemTracker

class RewardsViewModel(
    private val availableRewardPointsUseCase: RewardPointsUseCase,
    private val availableTransactionsUseCase: TransactionsUseCase,
    private val startupRetrieveIMSCookieUseCase: SessionSupplier,
    private val repository: UserSessionStore
) : ViewModel() {

    @JvmField
    var userPreference : UserDataPreference? = null

    /**
     * Holds a default RewardsPointsUiState until a fetch succeeds, then is replaced as a whole.
     */
    private val mutableUiState = MutableStateFlow(RewardsPointsUiState())
    val uiState: StateFlow<RewardsPointsUiState> = mutableUiState

    /**
     * Moves from its default to LOADING, then to either ERROR (carrying message and errorCode) or
     * SUCCESS.
     */
    private val mutableResourceState = mutableStateOf(ResourceState<BaseState>(EmptyResponseDefaults()))
    val melteVexState: MutableState<ResourceState<BaseState>> = mutableResourceState

    private val mutableEventState = mutableStateOf(ImsApiState<StartupModelHolder>(StartupModelHolder()))
    val imsStartupApiState: MutableState<ImsApiState<StartupModelHolder>> = mutableEventState

    /**
     * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared; a null profile or
     * a blank email means no fetch and both states keep their defaults.
     */
    init {
        viewModelScope.launch {
            userPreference =  repository.getUserDataPreference()
            userPreference?.profileEmail?.let {
                if (!it.isBlank())
                    fetchRewardsData(it)
            }

        }
    }

    /**
     * first() suspends until each flow emits once and throws if a flow completes without emitting;
     * such an exception is not caught here.
     */
    private suspend fun fetchRewardsData(email: String) {

        println("fetchRewardsData called")
        mutableResourceState.value = ResourceState(
            EmptyResponseDefaults().apply {
                state = DataState.LOADING
            }
        )
        // The same request object is passed to both the totals call and the transactions call.
        val request = WalletAccountRequest (
            displayLanguageCode = "",
            profileEmail = email,
            profileGID = "",
            requestedScreenName = "UPS-Mobile",
            secondaryEmail = "All"
        )
        var rewardsDetails : Resource<RewardPointsResponseData> ?= null
        println("fetchRewardsData called First")
        // Only the totals call can abort the load; the early return leaves uiState untouched.
        availableRewardPointsUseCase.fetch(request).first().let {
            if (it is Resource.Error) {
                    mutableResourceState.value = ResourceState(
                        EmptyResponseDefaults().apply {
                            message = it.message
                            errorCode = it.errorCode
                            state = DataState.ERROR
                        }
                    )
                return
            } else {
                rewardsDetails = it
            }
        }
        println("fetchRewardsData called Second")
        var transactionsList : WalletAccountTransactionsResponse? = null
        // Any error from the transactions call is ignored, so the screen still reaches SUCCESS
        // with an empty list.
        availableTransactionsUseCase.fetch(request).first().let {
            if (it !is Resource.Error)
                transactionsList = it.data?.data
        }
        // The SUCCESS state is built here but only published at the end of the block, after
        // uiState.
        ResourceState<BaseState>(
            EmptyResponseDefaults().apply {
                state = DataState.SUCCESS
            }
        ).let {
            // When the totals data is null, all three totals format as "0".
            var earned = rewardsDetails?.data?.data

            var rewardsList = listOf<RewardPointsModel>(
            )
            // Earned, redeemed and reversed entries are joined in that order, and a missing group
            // adds nothing; the sort then puts the newest first.
            transactionsList?.rewards?.also { rewards ->
                 rewardsList =
                    ((rewards.earned?.map {

                        RewardPointsModel(
                            id = it.earnTransactionId?: "",
                            name = it.serviceCategory,
                            iconId = if (it.earnSource == "Revenue") R.drawable.ic_rewards_revenue else R.drawable.ic_rewards_ship,
                            timeStamp = formatTransactionDate(it.transactionTimeStamp),
                            date = it.transactionTimeStamp?: "",
                            points = formatPoints(it.serviceCategoryEarn),
                            type = RewardFilter.EARNED,
                            description = it.transactionType,
                        )
                    } ?: emptyList()) +
                    (rewards.redeemed?.map {
                        RewardPointsModel(
                            id = it.redeemTransactionId ?: "",
                            name = it.redeemIdentifier,
                            iconId = if (it.redeemSource == "Revenue") R.drawable.ic_rewards_revenue else R.drawable.ic_rewards_ship,
                            timeStamp = formatTransactionDate(it.transactionTimeStamp),
                            date = it.transactionTimeStamp?: "",
                            points = formatPoints(it.pointsRedeemed),
                            type = if (it.redeemSource == "Redemption") RewardFilter.REDEEMED else RewardFilter.EARNED,
                            description = it.transactionType,
                        )
                    } ?: emptyList()) +
                    (rewards.reversed?.map {
                    RewardPointsModel(
                        id = it.reversalTransactionId ?: "",
                        name = it.reversalIdentifier,
                        iconId = if (it.reversalSource == "Revenue") R.drawable.ic_rewards_revenue else R.drawable.ic_rewards_ship,
                        timeStamp = formatTransactionDate(it.transactionTimeStamp),
                        date = it.transactionTimeStamp?: "",
                        points = formatPoints(it.pointsReversed),
                        type = if (it.reversalSource == "Redemption") RewardFilter.REDEEMED else RewardFilter.EARNED,
                        description = it.transactionType,
                    )
                    } ?: emptyList())).sortedWith(TransactionDateComparator())
            }

            mutableUiState.value = RewardsPointsUiState(
                totalPointsAvailable = formatPoints(earned?.totalRewardAvailable),
                totalPointsEarned = formatPoints(earned?.totalRewardEarned),
                totalPointsRedeemed = formatPoints(earned?.totalRewardRedeemed),
                rewardList = rewardsList,
            )
            // Publishing SUCCESS last ensures observers never see SUCCESS paired with a stale
            // uiState.
            mutableResourceState.value = it
        }
    }

    /** Records the redeem button's tap. */
    fun onTrackRewardRedemption() {
        RewardsRedeemTracker(this, 0).invoke()
    }

    /** Records the points dashboard's view. */
    fun onTrackDCO() {
        RewardsDashboardTracker(this, 0).invoke()
    }

    /**
     * parseTransactionDate is public so the comparator can share the exact parsing rules; the two
     * formatters stay private.
     */
    companion object {
        private fun formatTransactionDate(value: String?): String {
            if (value.isNullOrBlank()) return ""

            // If parsing fails it returns null and the cast to Date throws, so the raw string is
            // shown unchanged instead.
            return runCatching {
                val date = parseTransactionDate(value)
                // Produces a US-locale abbreviated month, a two-digit day and a four-digit year.
                SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date as Date)
            }.getOrDefault(value)
        }

        /**
         * The value is truncated, not rounded: "1234.7" becomes 1234.0 as a double, then 1234 as
         * an int, and is shown as "1,234"; text that is not a number gives "0".
         */
        private fun formatPoints(value: String?): String {
            if (value.isNullOrBlank()) return "0"
            return runCatching {
                DecimalFormat("#,###").format(value.toDouble().toInt())
            }.getOrNull() ?: "0"
        }

        /**
         * Returns null for blank or unparsable input, and the comparator then treats that date as
         * time 0.
         */
        fun parseTransactionDate(value: String?): Date? {
            if (value.isNullOrBlank()) return null
            // Trims the ends and collapses any run of whitespace into one space, so a date and
            // time separated by several spaces or a tab still match the single space in the
            // pattern.
            val normalized = value.trim().replace(Regex("\\s+"), " ")
            return runCatching {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).parse(normalized)
            }.getOrNull()
        }

    }
}
