/*
 * Forwards a tracking number and nickname to the view model, calling selectTrackingNumber before
 * selectedTabTitle.
 */
package app.home

import app.account3.HomeViewModel

class TrackingNicknameSaver(private val viewModel: HomeViewModel) : Function2<String, String, Unit> {
    override fun invoke(trackingNumber: String, nickname: String) {
        viewModel.selectTrackingNumber(trackingNumber)
        viewModel.selectedTabTitle(nickname)
    }
}
