/*
 * Holds the tabbed screens as a sealed set of tab descriptors. Each subclass stores the
 * dependencies its screen needs and passes the base class a title resource, a content-description
 * resource and a composable lambda that draws the screen from those stored values. A tab bar can
 * read the two resource ids for its headers and call content for the selected tab. Tabs share only
 * what callers pass in, such as view models, a coroutine scope or the snackbar callback. Where a
 * variant casts NavController to NavHostController, the cast runs only when content is composed,
 * not when the tab object is built.
 */
package app.home.tabs

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.account3.HomeViewModel
import app.addressbook.viewmodel.PackageShipViewModel
import app.melronix.viewmodel.StoreLocatorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.emailverification.SignUpViewModel
import app.home.PullToRefreshHomeScreen
import app.home.FromMeScreen
import app.home.PullToRefreshTrackTab
import app.home.renderHomeScreen
import app.login.ui3.LoginScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.shipping2.CardItem
import app.signup.SignUpScreen
import app.storelocator.ui.DeadlineList
import app.storelocator.ui.DropLocationList
import app.ship.ui.BoxSizeBottomSheet
import app.ship.ui.CustomSizeContent
import app.ship.ui.PackagesScreen
import app.support.DayAndTime
import app.support.DayAndTimes
import app.ui.callbacks.LoginSuccessAction
import app.userlogin.flow.LoginViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.viewmodel.VerifyEmailViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState

/**
 * content is fixed when the tab is constructed and captures the subclass's constructor values.
 * Because every subclass is a data class, equality compares those values, and function-typed ones
 * such as showSnackBar or openBottomSheet compare by reference. Two tabs built with freshly
 * created lambdas are therefore unequal even when every other value matches.
 */
sealed class HomeTab(
    val titleRes: Int,
    val descriptionRes: Int,
    val content: @Composable () -> Unit
) {
    /**
     * navController must be a NavHostController at runtime, or the cast in content throws
     * ClassCastException on first composition. isLoggedInUser is a plain Boolean captured at
     * construction, so a login change needs a new Track instance before the screen sees it.
     */
    data class Track(
        val navController: NavController,
        val homeViewModel: HomeViewModel,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit,
        val coroutineScope: CoroutineScope,
        val isLoggedInUser: Boolean
    ) : HomeTab(
        titleRes = R.string.home_bottom_nav_track,
        descriptionRes = R.string.home_bottom_nav_track_desc,
        content = { PullToRefreshTrackTab(navController as NavHostController, homeViewModel, showSnackBar, coroutineScope, isLoggedInUser) }
    )

    /**
     * Has the same cast precondition as Track. renderHomeScreen takes its arguments in a different
     * order, with the snackbar callback first and the NavHostController last.
     */
    data class ToMe(
        val navController: NavController,
        val homeViewModel: HomeViewModel,
        val coroutineScope: CoroutineScope,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : HomeTab(
        titleRes = R.string.home_bottom_nav_tome,
        descriptionRes = R.string.home_bottom_nav_tome_desc,
        content = { renderHomeScreen(showSnackBar, homeViewModel, coroutineScope, navController as NavHostController) }
    )

    /**
     * The title comes from view_this_year and the description from content_desc_deliveries_button,
     * not from the bottom-nav strings the other home tabs use. It has the same NavHostController
     * cast as Track.
     */
    data class Delivered(
        val navController: NavController,
        val homeViewModel: HomeViewModel,
        val coroutineScope: CoroutineScope,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : HomeTab(
        titleRes = R.string.view_this_year,
        descriptionRes = R.string.content_desc_deliveries_button,
        content = { PullToRefreshHomeScreen(navController as NavHostController, coroutineScope, homeViewModel, showSnackBar) }
    )

    /**
     * Unlike Track, ToMe and Delivered, this tab forwards navController without a cast, so any
     * NavController works here.
     */
    data class FromMe(
        val navController: NavController,
        val homeViewModel: HomeViewModel,
        val coroutineScope: CoroutineScope,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit
    ) : HomeTab(
        titleRes = R.string.home_bottom_nav_fromme,
        descriptionRes = R.string.home_bottom_nav_fromme_desc,
        content = { FromMeScreen(homeViewModel, coroutineScope, navController, showSnackBar) }
    )

    /**
     * favBoxItems may be null and is passed to BoxSizeBottomSheet unchanged. openBottomSheet
     * returns a Job, and only BoxSizeBottomSheet decides whether that Job is used.
     */
    data class AllPackagesFavouritesTab(
        val navController: NavController,
        val entry: NavBackStackEntry,
        val isLoggedIn: Boolean,
        val userDataPreference: UserDataPreference,
        val openBottomSheet: () -> Job,
        val favBoxItems: List<CardItem>?
    ) : HomeTab(
        titleRes = R.string.package_type_favorites,
        descriptionRes = R.string.home_package_type_favorites_desc,
        content = {BoxSizeBottomSheet(navController, entry, isLoggedIn, userDataPreference, openBottomSheet, favBoxItems)     }
    )

    /**
     * selectedIndex is captured as a plain Int, so changing the selection means building a new tab
     * instance. navController must be a NavHostController for the cast in content.
     */
    data class AllPackagesPackagingTab(
        val navController: NavController,
        val packagesTypeViewModel: PackageShipViewModel,
        val selectedIndex: Int
    ) : HomeTab(
        titleRes = R.string.package_type_packaging,
        descriptionRes = R.string.home_package_type_packaging_desc,
        content = {PackagesScreen(navController as NavHostController, packagesTypeViewModel, selectedIndex)         }
    )

    /**
     * Shares the openBottomSheet signature with AllPackagesFavouritesTab. navController is
     * forwarded without a cast.
     */
    data class AllPackagesCustomTab(
        val entryFieldViewModel: EntryFieldViewModel,
        val navController: NavController,
        val openBottomSheet: () -> Job
    ) : HomeTab(
        titleRes = R.string.package_type_customsize,
        descriptionRes = R.string.home_package_type_customize_desc,
        content = {
            CustomSizeContent(
                entryFieldViewModel,
                navController,
                openBottomSheet,
                )
        }
    )

    /**
     * The title and the description use the same string resource. A null deadline list is
     * forwarded to DropLocationList as is.
     */
    data class Domestic(
        val dropOffDeadLines: List<DayAndTimes>?
    ) : HomeTab(
        titleRes = R.string.quicksship_select_domestic_heading,
        descriptionRes = R.string.quicksship_select_domestic_heading,
        content = { DropLocationList(dropOffDeadLines) }
    )

    /**
     * Takes List<DayAndTime>, whereas Domestic takes List<DayAndTimes>, so the two deadline tabs
     * cannot swap their lists. A null list goes straight to DeadlineList.DeadlineListContent.
     */
    data class InternationalUI(
        val dropOffDeadLines: List<DayAndTime>?
    ) : HomeTab(
        titleRes = R.string.quicksship_select_internationlal_heading,
        descriptionRes = R.string.quicksship_select_internationlal_heading,
        content = { DeadlineList.DeadlineListContent(dropOffDeadLines) }
    )

    /**
     * LoginScreen is handed a wrapper lambda instead of the success action itself, so the
     * remembered action below is the one invoked on login success.
     */
    data class LoginTab(
        val navController: NavController,
        val userViewModel: LoginViewModel,
        val coroutineScope: CoroutineScope,
        val onCreateProfileClicked: () -> Unit,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit,
        val navigateFrom: String,
        val trackingNumber: String,
        val selectedDeliveryLocation: String,
        val sendVerificationViewModel: VerifyEmailViewModel,
        val modalBottomSheetState: SheetState,
        val signUpViewModel: SignUpViewModel,
        val focusRequester: FocusRequester,
    ) : HomeTab(
        titleRes = R.string.login_tab_signin,
        descriptionRes = R.string.login_tab_userid_password_desc,
        content = {
            val loginSuccessAction = remember(coroutineScope, userViewModel, trackingNumber) {
                // remember keeps one LoginSuccessAction across recompositions and rebuilds it only
                // when coroutineScope, userViewModel or trackingNumber changes. A change to
                // navigateFrom or selectedDeliveryLocation alone reuses the existing action.
                LoginSuccessAction(coroutineScope, userViewModel, trackingNumber)
            }
            LoginScreen(
                navController = navController,
                showSnackBar = showSnackBar,
                onLoginSuccessAction = { loginSuccessAction.invoke() },
                viewModel = userViewModel,
                onCreateProfileClicked = onCreateProfileClicked,
                navigateFrom = navigateFrom,
                trackingNumber = trackingNumber,
                selectedDeliveryLocation = selectedDeliveryLocation,
                modalBottomSheetState = modalBottomSheetState,
                signUpViewModel = signUpViewModel,
            )
        }
    )

    /**
     * Forwards its navigation context (navigateFrom, trackingNumber and selectedDeliveryLocation)
     * by name to SignUpScreen. The values are captured at construction, so new values need a new
     * tab instance.
     */
    data class SignUpTab(
        val navController: NavController,
        val signUpViewModel: SignUpViewModel,
        val coroutineScope: CoroutineScope,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit,
        val navigateFrom: String,
        val trackingNumber: String,
        val selectedDeliveryLocation: String,
    ) : HomeTab(
        titleRes = R.string.signup_tab_create_profile,
        descriptionRes = R.string.signup_heading,
        content = {
            SignUpScreen(
                navController = navController,
                showSnackBar = showSnackBar,
                signUpViewModel = signUpViewModel,
                navigateFrom = navigateFrom,
                trackingNumber = trackingNumber,
                selectedDeliveryLocation = selectedDeliveryLocation,
            )
        }
    )


    /**
     * The list fades in only while the sheet is fully Expanded. For example, with isSavedEmpty
     * false and the sheet PartiallyExpanded, visible is false and the content fades out even
     * though saved items exist. Inside AnimatedVisibility, this is the AnimatedVisibilityScope,
     * which is passed to the function that AnimatedContent(...) returns. A null navigatingFrom is
     * turned into an empty string by orEmpty() before it is forwarded.
     */
    data class StoreLocatorSaved(
        val navController: NavHostController,
        val userState: StoreLocatorState,
        val userEvents: StoreLocatorEvents,
        val navigatingFrom: String?,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit,
        val context: Context,
        val viewmodel: StoreLocatorViewModel,
        val bottomSheetScaffoldState: BottomSheetScaffoldState
    ) : HomeTab(
        titleRes = R.string.store_locator_saved,
        descriptionRes = R.string.store_locator_saved_desc,
        content = {

            val cc = !userState.isSavedEmpty.value && bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded

            AnimatedVisibility(
                visible = cc,
                enter = fadeIn(),
                exit = fadeOut()
            ) {

                // This block is shown only while the saved list is not empty and the sheet value
                // read from bottomSheetScaffoldState equals SheetValue.Expanded. Both conditions are
                // evaluated again on every recomposition of this content.
                AnimatedContent(navController,userState, userEvents, navigatingFrom.orEmpty(), showSnackBar, context, viewmodel)(this)

            }

            AnimatedVisibility(
                visible = userState.isSavedEmpty.value,
            ){
            }
        }
    )


    /**
     * Uses the same visibility rule as StoreLocatorSaved but checks isNearbyEmpty. For example,
     * when isNearbyEmpty is true the list stays hidden whatever the sheet state is. This variant
     * also passes lazyListState through to AnimatedListContent, along with the
     * AnimatedVisibilityScope received as this.
     */
    data class StoreLocatorNearBy(
        val navController: NavHostController,
        val userState: StoreLocatorState,
        val userEvents: StoreLocatorEvents,
        val lazyListState: LazyListState,
        val navigatingFrom: String?,
        val showSnackBar: (String, SnackbarDuration, String) -> Unit,
        val context: Context,
        val viewmodel: StoreLocatorViewModel,
        val bottomSheetScaffoldState: BottomSheetScaffoldState
    ) : HomeTab(
        titleRes = R.string.store_locator_nearby,
        descriptionRes = R.string.store_locator_nearby_desc,
        content = {

            val cc = !userState.isNearbyEmpty.value && bottomSheetScaffoldState.bottomSheetState.currentValue == SheetValue.Expanded
            AnimatedVisibility(
                visible = cc,
                enter = fadeIn(),
                exit = fadeOut()
            )  {

                // This block is shown only while the nearby list is not empty and the sheet value
                // equals SheetValue.Expanded. lazyListState comes from the caller, so the scroll
                // position lives as long as the caller keeps the same instance, not as long as
                // this tab object.
                AnimatedListContent(navController,userState, userEvents, lazyListState, navigatingFrom.orEmpty(), showSnackBar, context, viewmodel)(this)
            }

            AnimatedVisibility(
                visible = userState.isNearbyEmpty.value,
            ){
            }
        }
    )
}
