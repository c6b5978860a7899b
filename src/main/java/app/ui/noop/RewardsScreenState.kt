package app.ui.noop

import androidx.compose.runtime.State
import app.checkout3.ResourceState
import app.screen.compose.DataStateHolder
import ims.ImsApiState
import ims.StartupModelHolder

/**
 * What the rewards screen shows. The load's state is read when this is built, so the screen
 * that builds it is built again when the load ends, with the totals published before it.
 */
class RewardsScreenState(
    melteVexState: State<ResourceState<DataStateHolder>>,
    val pointsUiState: RewardsPointsUiState,
    val imsStartupApiState: ImsApiState<StartupModelHolder>,
) {
    val melteVexState: ResourceState<DataStateHolder> = melteVexState.value
    val rewardTileModels: List<RewardPointsModel>? get() = pointsUiState.rewardList
}
