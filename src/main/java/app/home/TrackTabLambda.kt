/*
 * Turns a MoreOptionAction chosen on the track tab into a call to
 * TrackMoreOptionsMenu.handleMoreOptionAction. Each call builds a fresh CoreBuilder parameter
 * object from the held Context, coroutine scope, navigator and view model. It then passes that
 * object along with the tab name, the track item, the share-email callback and
 * HomePageTabSource.TRACK_TAB.
 */
package app.home

import android.content.Context
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import kotlinx.coroutines.CoroutineScope
import tracking.HomePageTabSource
import tracking.MoreOptionAction
import app.account3.HomeViewModel

class TrackTabLambda(
    private val context: Context,
    private val scope: CoroutineScope,
    private val navigator: androidx.navigation.NavHostController,
    private val viewModel: HomeViewModel,
    private val tabName: String,
    private val onClick: Function3<Any?, Any?, Any?, Unit>,
    private val trackItem: HomePageTrackItem
) : Function1<MoreOptionAction, Unit> {

    override fun invoke(index: MoreOptionAction) {
        val builder = CoreBuilder.Builder<Any?>(null)
        builder.setContext(context)
        builder.setCoroutineScope(scope)
        builder.setNavigator(navigator)
        builder.viewModel = viewModel
        val coreParms = builder.build()
        // The navigator is passed twice, once inside coreParms and once as its own argument.
        TrackMoreOptionsMenu.handleMoreOptionAction(
            coreParms = coreParms,
            actions = index,
            tabName = tabName,
            onShareEmail = onClick,
            homePageTabSource = HomePageTabSource.TRACK_TAB,
            trackItem = trackItem,
            navigator = navigator
        )
    }
}
