/*
 * Checks the bundle tag from the application-wide dao, writing the result into isDownloadingState,
 * then branches on that state.
 */
package actions

import app.fws.ship.LabelDownloadViewModel
import com.galberio.mobile.android.UpsApp
import util.isValidString

/**
 * Records the stored tag on the view model when it is valid; otherwise invokes [tampered].
 */
class TamperCheckLambda(private val downloadViewModel: LabelDownloadViewModel) : Function2<Unit, Function1<Unit, Unit>, Unit> {
    override fun invoke(unit: Unit, tampered: Function1<Unit, Unit>) {

        val dao = UpsApp.InstanceHolder.getInstance().dao()
        dao.let {
            downloadViewModel.isDownloadingState.value = it.bundleTag.isValidString()
            // Reads back the flag just written, so the tag is copied only when isValidString held.
            if (downloadViewModel.isDownloadingState.value) {
                downloadViewModel.lastTransactionState.value = it.bundleTag
            }
        }
        // Each call takes exactly one path: invoke tampered, or set isCancelingState.
        if (!downloadViewModel.isDownloadingState.value) {
            tampered(Unit)
        } else {
            downloadViewModel.isCancelingState.value = true
        }

    }

}
