/*
 * Packs two different click handlers into one no-argument function object. Each public constructor
 * fixes the kind and puts its five collaborators into untyped slots, and invoke casts them back by
 * position. The copy path writes the repository's tracking number to the clipboard as plain text,
 * keeps the clip in the caller's holder, shows a short success snackbar and then reports analytics
 * in a coroutine. The preset path launches the preset-editing action, builds a PackageItem from
 * the repository's fields and passes it to the next screen through the current back stack entry's
 * saved state before navigating.
 */
package app.tracking.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ship.ui.EditPresetTrackingAction
import app.shipping2.AlertRepository
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.ship.model.PackageItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 copies the tracking number, any other kind opens the preset editor.
class CopyAndPresetAction private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val subject: Any?,
    private val detail: Any?,
    private val extra: Any?,
    private val handler: Any?,
    private val environment: Any?,
) : () -> Unit {

    /**
     * Slot order here is repository, consignee name, title, nav controller, prefs, and the else
     * branch of invoke reads them back in that order.
     */
    constructor(
        navController: NavHostController,
        repository: AlertRepository,
        prefs: UserDataPreference,
        scope: CoroutineScope,
        originalConsigneeName: String?,
        title: String?,
    ) : this(1, scope, repository, originalConsigneeName, title, navController, prefs)

    /**
     * Slot order must match the casts in the kind 0 branch, or invoke fails with a
     * ClassCastException.
     */
    constructor(
        clipHolder: Ref.ObjectRef<ClipData>,
        viewModel: TrackingDetailsViewModel,
        clipboard: ClipboardManager,
        showSnackbar: (String, SnackbarDuration, String) -> Unit,
        context: Context,
        scope: CoroutineScope,
    ) : this(0, scope, clipHolder, viewModel, clipboard, showSnackbar, context)

    /**
     * The function-type cast cannot be checked at runtime, so a wrong handler fails only when it
     * is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val clipHolder = subject as Ref.ObjectRef<ClipData>
                val viewModel = detail as TrackingDetailsViewModel
                val clipboard = extra as ClipboardManager
                val showSnackbar = handler as (String, SnackbarDuration, String) -> Unit
                val context = environment as Context
                val clip = ClipData.newPlainText("text", viewModel.repository.getTrackingNumber())
                // The caller's holder gets the same clip object that goes to the clipboard.
                clipHolder.element = clip
                clipboard.setPrimaryClip(clip)
                val message = context.getString(2131826476)
                showSnackbar.invoke(message, SnackbarDuration.Short, "success")
                // Analytics is launched after the clipboard and snackbar work, so the report does
                // not hold up that feedback.
                scope.launch { CopyTrackingNumberAnalytics(viewModel).track() }
            }
            else -> {
                val repository = subject as AlertRepository
                val originalConsigneeName = detail as String?
                val title = extra as String?
                val navController = handler as NavController
                val prefs = environment as UserDataPreference
                scope.launch(block = EditPresetTrackingAction(prefs, null))

                // A null trackDetailsRepo becomes an empty string.
                val orNull = repository.trackDetailsRepo ?: ""
                // Quantity is passed twice, as text and as the value itself; for example, 3 gives
                // "3" and 3.
                val quantity = repository.packageQuantity
                val pkg = PackageItem(
                    orNull,
                    repository.trackingNumber,
                    repository.subscriberNumber,
                    repository.photoUri,
                    null,
                    originalConsigneeName,
                    title,
                    null,
                    quantity.toString(),
                    quantity,
                )

                // With no current back stack entry, nothing is stored, but navigation below still
                // happens.
                navController.currentBackStackEntry?.savedStateHandle?.set("selectedPackageItem", pkg)
                navController.navigate(ShipDestination.UpdatePreset)
            }
        }
    }
}
