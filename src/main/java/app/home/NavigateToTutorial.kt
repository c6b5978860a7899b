/*
 * Opens the tutorial screen for a given id. For id "0" only, it first runs onStart, then stores
 * the id in ActionIds.selectedTutorialId and navigates with the id, the enabled flag and the
 * source screen's enum name.
 */
package app.home

import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.util.SourceScreenName
import app.support.ActionIds

internal class NavigateToTutorial(
    private val id: String,
    private val onStart: () -> Unit,
    private val navController: NavController,
    private val enabled: Boolean,
    private val sourceScreen: SourceScreenName
) : () -> Unit {
    override fun invoke() {
        if (id == "0") {
            this.onStart.invoke()
        }
        ActionIds.selectedTutorialId = id
        val name = sourceScreen.name
        this.navController.navigate(
            HomeDestination.TutorialScreenUI(
                id, enabled, name
            )
        )
    }
}
