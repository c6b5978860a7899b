package app.evvaren

import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import ims.ImsApiState
import kotlin.jvm.internal.Ref
import uspsdata.TrackingData

/** Loads the signed-in user's data into the postal details' view model. */
internal suspend fun AddressType2(viewModel: EvvaRenViewModel) {
    viewModel.userDataState.value = viewModel.userDataUseCase.loadUserData()
}

/**
 * Fetches the postal service's tracking of [trackingNumber]: the view model shows it loading, then
 * its events ([UspsSuccessHandler]) or the error ([UspsErrorHandler]).
 */
internal suspend fun fetchEvvaRenDetails(viewModel: EvvaRenViewModel, trackingNumber: String) {
    viewModel.evvaRenUseCase(trackingNumber).collect { resource ->
        when (resource) {
            is Resource.Success -> UspsSuccessHandler(Ref.ObjectRef(), viewModel, resource)()
            is Resource.Error -> UspsErrorHandler(Ref.ObjectRef(), viewModel, resource)()
            is Resource.Loading -> viewModel.evvaRenMutable.value = ImsApiState(TrackingData().apply { dataState = DataState.LOADING })
        }
    }
}
