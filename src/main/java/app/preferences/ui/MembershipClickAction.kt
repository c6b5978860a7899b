/*
 * A single click handler for two kinds of rows. Which one is chosen by the public constructor:
 * mode 0 edits preference rows, and mode 1 opens a location in a maps app. Both constructors fill
 * the same untyped private fields, and invoke casts them back, so each field's meaning depends on
 * the mode. In mode 1, navController holds a CoroutineScope, data a LocationModel, currentfocus a
 * UserDataPreference, and click the isDataChanged flag. Mode 0 matches value against localized
 * labels and navigates to the matching edit screen.
 */
package app.preferences.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import app.changedelivery.ui2.LocationDirectionsTracking
import app.hold.DalleNorAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sysator.FetchUserNameBlock
import app.sysator.PreferenceViewModel

/**
 * Click handler for membership rows: routes the user to edit fields
 * or opens maps for location-based rows.
 */
internal class MembershipClickAction private constructor(
    private val mode: Int,
    private val navController: Any,
    private val data: Parcelable?,
    private val value: String,
    private val context: Context,
    private val currentfocus: Any?,
    private val click: Boolean,
    private val viewModel: Any
) : Function0<Unit> {

    /**
     * Edit mode takes several inputs. value is the tapped row's label, and currentfocus is the
     * header handed to the full-name screen. click decides whether the address row may go to the
     * add-address screen.
     */
    constructor(
        navController: NavController,
        data: PreferencesDataModel?,
        value: String,
        context: Context,
        currentfocus: String?,
        click: Boolean,
        viewModel: PreferenceViewModel
    ) : this(0, navController, data, value, context, currentfocus, click, viewModel)

    /** Map mode: opens the searched location in a maps app, tracking the request first when asked to. */
    constructor(
        mapContext: Context,
        currentItem: UserDataPreference,
        location: LocationModel,
        coroutineScope: CoroutineScope,
        valueToSearch: String,
        viewModel: DalleNorAnalytics,
        isDataChanged: Boolean
    ) : this(1, coroutineScope, location, valueToSearch, mapContext, currentItem, isDataChanged, viewModel)

    /**
     * Handles the click based on row label.
     */
    override fun invoke() {
        // Only the constructors set mode, to 0 or 1, so every case other than 0 is the map branch.
        when (mode) {
            0 -> {
                val navHost = navController as NavController
                val data = this.data as PreferencesDataModel?
                val header = currentfocus as String?
                val viewModel = this.viewModel as PreferenceViewModel
                // The model is stored before any navigation, so the next screen can read
                // "preferences" from the entry below it. This happens for every label, even one
                // that matches no branch.
                navHost
                    .currentBackStackEntry
                    ?.savedStateHandle
                    ?.set<Any?>(
                        key = "preferences",
                        value = data
                    )
                // Labels come from string resources, so matching follows the current locale. A
                // value equal to none of the three labels only stores the model and navigates
                // nowhere.
                val label = context
                    .getString(
                        R.string.editNickName
                    )
                if (value == label) {
                    navHost.navigate(MembershipDetailsDestination.EditLocationNicknameScreen)
                } else {
                    val label2 = context.getString(
                        R.string.editFullName
                    )
                    if (value == label2) {
                        // Only the full-name path sets these two extra saved-state entries.
                        navHost.currentBackStackEntry?.savedStateHandle?.set(
                            key = "fromMemberShipDetail",
                            value = true
                        )
                        navHost.currentBackStackEntry?.savedStateHandle?.set(
                            key = "headerAddEdit",
                            value = header
                        )
                        navHost.navigate(MembershipDetailsDestination.EditFullNameScreen)
                    } else {
                        val label3 = context.getString(
                            R.string.editAddress
                        )
                        if (value == label3) {
                            // The add-address path needs a non-null model, so a null model goes
                            // to the edit screen instead.
                            if (data != null && click) {
                                // The !! cannot throw here, because the enclosing check already
                                // required data to be non-null.
                                val preferencesData = data!!
                                // The coroutine body is the suspend lambda class FetchUserNameBlock.
                                viewModel.viewModelScope.launch(
                                    block = FetchUserNameBlock(
                                        viewModel,
                                        null
                                    ) as suspend CoroutineScope.() -> Unit
                                )
                                // launch returns at once, so the pin input, profile name and email
                                // read below are whatever the view model holds now, not
                                // necessarily after FetchUserNameBlock finishes. The pin input is
                                // percent-encoded before it is passed as a route argument.
                                val monitor = Uri.encode(
                                    viewModel.pinInput.value,
                                    "UTF-8"
                                )
                                val fetchProfileName =
                                    viewModel.fetchProfileName()
                                val emailAddress =
                                    viewModel.emailAddress.toString()
                                // The enrollment number and token sent to the add-address screen
                                // both come from this enrollments info.
                                val response = preferencesData.getEnrollmentsInfoResponse
                                navHost.navigate(
                                    MembershipDetailsDestination.AddAddressScreen(
                                        96,
                                        monitor,
                                        fetchProfileName,
                                        emailAddress,
                                        response.enrollmentNumber,
                                        null,
                                        response.token,
                                        "nameAddressCard",
                                        true
                                    )
                                )
                            } else {
                                // Reached when the address row is tapped with a null model or with
                                // click false.
                                val fetchProfileName2 =
                                    viewModel.fetchProfileName()
                                navHost.navigate(
                                    MembershipDetailsDestination.EditAddressScreen(
                                        fetchProfileName2
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // In map mode these casts recover the types taken by the map constructor.
                val async = navController as CoroutineScope
                val viewModel2 = data as LocationModel
                val modelList = currentfocus as UserDataPreference
                val analytics = viewModel as DalleNorAnalytics
                // Tracking runs only when the isDataChanged flag is true. It is launched without
                // waiting, so the maps intent below starts regardless of the tracking result.
                if (click) {
                    // The coroutine body is the suspend lambda class LocationDirectionsTracking.
                    async.launch(
                        block = LocationDirectionsTracking(
                            true,
                            viewModel2,
                            modelList,
                            analytics,
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                // The query is percent-encoded so spaces and symbols survive in the geo URI; for
                // example, "12 Main St" becomes q=12%20Main%20St, and the 0,0 coordinates leave
                // the search to the query.
                val parse = Uri.parse(
                    "geo:0,0?q=" + Uri.encode(value)
                )
                // ACTION_VIEW on a geo URI lets any maps app handle it. startActivity throws
                // ActivityNotFoundException when no installed app accepts the intent.
                val sendPrimitive = Intent("android.intent.action.VIEW", parse)
                context.startActivity(sendPrimitive)
            }
        }
    }
}
