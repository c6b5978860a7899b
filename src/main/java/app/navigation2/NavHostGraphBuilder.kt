/*
 * Builds the app's whole navigation graph as a function that a NavHost calls with its root
 * NavGraphBuilder. The class holds the controller, context, snackbar callback and two environment
 * objects, and its single invoke call hands them out: larger areas become nested graphs registered
 * with navigation(route, startDestination, builder) whose children come from a separate builder
 * object, while smaller areas are spelled out inline as
 * destination(ComposeNavigatorDestinationBuilder(...)) calls. Every route is a class, so screens
 * navigate by passing a route instance, and entering a nested graph lands on its start
 * destination. All registration happens inside invoke, in the listed order, and invoke stores
 * nothing on the instance.
 */
package app.navigation2

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.navigation
import com.galberio.mobile.android.claims.viewattachments.model.ViewDocumentsArgs
import com.galberio.mobile.android.navigation.destination.ADLDestination
import com.galberio.mobile.android.navigation.destination.LorleLioDestination
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import com.galberio.mobile.android.navigation.destination.DalleNorDestination
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HealthcareDestination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.IdentityVerificationDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.navigation.destination.NotificationDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.navigation.destination.ReactDestination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.navigation.destination.UPSUpgradeDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.ComposeNavigator as ComposableNavigator
// PENDING(features):import composenavigation.composable
// PENDING(features):import composenavigation.findNavigator
// PENDING(features):import composeruntime.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import createclaim.ui.NavContentWrapper
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.home.NavigationCallbacks
import app.household3.NavigationRouteBuilder
import kotlin.reflect.typeOf
import app.navargs.ViewDocumentsArgsNavTypes
import app.navargs.WhatsNewBannerDataNavTypes
import app.navigation3.NavContentRouteE as AddEditEmailContent
import app.navigation3.NavContentRouteA as AddEditHouseholdMemberContent
import app.navigation3.NavContentRouteG as AddEditPhoneNumberContent
import app.navigation3.AdlNavigationGraphBuilder
import app.navigation3.ClaimDocumentsCallbackScreen
import app.navigation3.ClaimEntryContextCallbackScreen
import app.navigation3.ClaimEntryCallbackEntry
import app.navigation3.ClaimEntryContentEntry
import app.navigation3.ClaimEntryViewModelEntry
import app.navigation3.ComposableEntryWithBackStack
import app.navigation3.ComposableEntryWithContext
import app.navigation3.ComposableEntryWithContextAndNav
import app.navigation3.WelviNixContentHost
import app.navigation3.WelviNixContextActionHost
import app.navigation3.WelviNixNavGraph
import app.navigation3.WelviNixRouteHost
import app.navigation3.DalleNorHomeDestination as DeliveryHoldHomeContent
import app.navigation3.DalleNorOptionsDestination as DeliveryHoldOptionsContent
import app.navigation3.DalleNorRedirectCheckoutDestination as DeliveryHoldRedirectCheckoutContent
import navgraph.EntityPinVerificationContent
import navgraph.HomeNavGraphBuilder
import navgraph.KnowledgeBasedQuizContent
import navgraph.ManageAddressBookNavHost
import app.navigation3.NavBackStackEntryContent
import app.navigation3.NotificationNavGraphBuilder
import app.navigation3.PersonalInfoGraph
import app.navigation3.PlainContentScreenEntry
import navgraph.PreferencesNavGraphBuilder
import app.navigation3.ProfileNavGraphBuilder
import app.navigation3.EntryRouteContentS as RecoverMembershipEmailContent
import app.navigation3.EntryRouteContentV as RecoverMembershipEmailSuccessContent
import navgraph.ReschedulePaymentContent
import navgraph.SchedulePickupNavHost
import app.navigation3.ShipNavGraphBuilder
import app.navigation3.StartupNavGraphBuilder
import app.navigation3.TrackNavActionHost
import app.navigation3.TrackNavGraph
import app.navigation3.EntryRouteContentY as UpgradeMembershipSuccessContent
import app.navigation3.UpgradeToUpsGroundGraph
import androidx.navigation.NavHostController
// PENDING(features):import navigation.NavDestinationRegistry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.ui2.NavGraphBuilderLambda

class NavHostGraphBuilder(
    @JvmField val navController: NavHostController,
    @JvmField val context: Context,
    @JvmField val showSnackBar: (String, SnackbarDuration, String) -> Unit,
    @JvmField val defaultEnv: DefaultEnvironment,
    @JvmField val defaultVAEnv: DefaultVAEnvironment,
):Function1<NavGraphBuilder,Unit>{
    /**
     * Receives the root builder as a plain parameter whose name is used as it stands. Each call
     * below appends either a nested graph or a single composable destination to it. The NavHost's
     * own start route is chosen by the caller, so whichever route it names has to be registered
     * here or the host cannot open its first screen. Sub-builders such as StartupNavGraphBuilder
     * are constructed fresh on every call, and navigation() runs them against a new nested
     * builder, so the screens they add belong to that nested graph and not to the root.
     */
    override fun invoke(`$this$NavHost`: NavGraphBuilder) {
        // Start up NavHost
        `$this$NavHost`.navigation(route = StartUpDestination.StartUpRoute::class, startDestination = StartUpDestination.StartupScreen, builder = StartupNavGraphBuilder(navigator = navController, appContext = context))

        // Home NavHost
        `$this$NavHost`.navigation(route = HomeDestination.HomeRoute::class, startDestination = HomeDestination.HomeScreen(), builder = HomeNavGraphBuilder(navController = navController, showSnackBar = showSnackBar, defaultEnv = defaultEnv, defaultVAEnv = defaultVAEnv))

        // Login and create profile NavHost
        `$this$NavHost`.navigation(route = LoginAndSignUpDestination.LoginAndSignUpRoute::class, startDestination = LoginAndSignUpDestination.CreateProfileScreen(), builder = { NavContentWrapper(1, navController, showSnackBar)(this) })

        // Membership details NavHost
        `$this$NavHost`.navigation(route = MembershipDetailsDestination.MembershipDetailsRoute::class, startDestination = MembershipDetailsDestination.MembershipDetailsScreen) {
                // Inside this block destination and provider belong to the nested
                // membership-details builder, so this screen becomes a child of
                // MembershipDetailsRoute. It is registered for MembershipDetailsScreen, which is
                // also the graph's start destination; without this child the graph would have
                // nowhere to start. provider.getNavigator looks up the ComposeNavigator already
                // added to the controller's navigator provider, and that lookup throws if none was
                // added. emptyMap() means no route property needs a custom NavType.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.MembershipDetailsScreen::class,
                        emptyMap(),
                        ClaimEntryContextCallbackScreen(navController, context, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // SelectAnotherMembershipScreen follows the same pattern: a route class, no custom
                // argument types, and an entry object cast to the content-function type the
                // destination builder requires. This entry is given only navController, so it has
                // no snackbar callback to report results with.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.SelectAnotherMembershipScreen::class,
                        emptyMap(),
                        PlainContentScreenEntry(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // Screens reach EditLocationNicknameScreen by navigating to an instance of that
                // route class. Any properties on that instance are stored in the NavBackStackEntry
                // the library passes to the content, not in the entry object built here.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.EditLocationNicknameScreen::class,
                        emptyMap(),
                        WelviNixContentHost(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // EditFullNameScreen's entry is one of two children in this graph that receive
                // context; the other is the start screen, MembershipDetailsScreen.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.EditFullNameScreen::class,
                        emptyMap(),
                        WelviNixContextActionHost(navController, context, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // Routes are matched by class, not by which entry object draws them, so swapping
                // the content for EditAddressScreen changes what is shown while every existing
                // navigate call to this route stays valid.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.EditAddressScreen::class,
                        emptyMap(),
                        WelviNixRouteHost(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // Each entry object is built once per invoke call. Every time the destination is
                // shown, the library calls it with the current back-stack entry, so state that
                // differs between visits has to come from that back-stack entry and not from
                // fields on the object.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.AddAddressScreen::class,
                        emptyMap(),
                        TrackNavActionHost(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // The entry is imported under the local alias AddEditHouseholdMemberContent. A
                // Kotlin import alias applies only inside this file, so the class is found
                // elsewhere as NavContentRouteA, and renaming the alias changes nothing outside
                // this file.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.AddEditHouseholdMemberScreen::class,
                        emptyMap(),
                        AddEditHouseholdMemberContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // AddEditEmailScreen is drawn by the class imported here as AddEditEmailContent,
                // whose real name is NavContentRouteE. The alias is local to this file only.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.AddEditEmailScreen::class,
                        emptyMap(),
                        AddEditEmailContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // AddEditPhoneNumberContent is the local alias of NavContentRouteG; the route
                // class AddEditPhoneNumberScreen, not the alias, is what navigate calls match
                // against.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.AddEditPhoneNumberScreen::class,
                        emptyMap(),
                        AddEditPhoneNumberContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // QuateTorEmailScreen is drawn by the class aliased here as
                // RecoverMembershipEmailContent, whose real name is EntryRouteContentS.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.QuateTorEmailScreen::class,
                        emptyMap(),
                        RecoverMembershipEmailContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // The success screen that follows QuateTorEmailScreen uses EntryRouteContentV
                // under its alias. It is a separate route, so it gets its own back-stack entry
                // when navigated to.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.QuateTorEmailSuccessScreen::class,
                        emptyMap(),
                        RecoverMembershipEmailSuccessContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // UpgradeMembershipSuccessScreen is drawn by EntryRouteContentY under its local
                // alias, with the same controller and snackbar callback as its neighbours.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.UpgradeMembershipSuccessScreen::class,
                        emptyMap(),
                        UpgradeMembershipSuccessContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )

                // This is the last child of the membership graph. The order of children inside
                // this block does not affect which one is shown; only the start destination given
                // to navigation() is fixed. If a second destination reused a route class already
                // registered in this block, it would replace the earlier one when the graph is
                // built.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        MembershipDetailsDestination.MembershipAutoRenewalScreen::class,
                        emptyMap(),
                        ClaimDocumentsCallbackScreen(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
        }

        // Preferences NavHost
        `$this$NavHost`.navigation(route = PreferencesDestination.PreferencesRoute::class, startDestination = PreferencesDestination.UserPreferencesScreen, builder = PreferencesNavGraphBuilder(navController = navController,context = context,showSnackBar = showSnackBar))

        // Verify your identity NavHost
        `$this$NavHost`.navigation(route = IdentityVerificationDestination.IdentityVerificationRoute::class, startDestination = IdentityVerificationDestination.VerifyYourIdentityScreen()) {
                // The start destination above is an instance built with no arguments, so entering
                // IdentityVerificationRoute opens this screen with the route's default property
                // values. This child registers that same route class. Its entry also receives
                // context, which most screens in this graph do not.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        IdentityVerificationDestination.VerifyYourIdentityScreen::class,
                        emptyMap(),
                        ComposableEntryWithContext(navController, context, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // VerifyIdentityAddPhoneScreen has no custom type map, so every property of its
                // route class must be a type the library can encode without help.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        IdentityVerificationDestination.VerifyIdentityAddPhoneScreen::class,
                        emptyMap(),
                        ComposableEntryWithBackStack(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // The SMS PIN screen gets controller, context and snackbar callback, the widest
                // set of inputs in the identity graph.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        IdentityVerificationDestination.SMSPinVerificationScreen::class,
                        emptyMap(),
                        ComposableEntryWithContextAndNav(navController, context, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // KnowledgeBasedQuizContent comes from the navgraph package rather than
                // app.navigation3, so the identity flow draws on entries from both packages.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        IdentityVerificationDestination.KnowledgeBasedQuizScreen::class,
                        emptyMap(),
                        KnowledgeBasedQuizContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // EntityPinVerificationScreen is the last child of the identity graph. Leaving
                // this graph happens only through navigate or pop calls made by the screens
                // themselves.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        IdentityVerificationDestination.EntityPinVerificationScreen::class,
                        emptyMap(),
                        EntityPinVerificationContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
        }

        // Alternate delivery location NavHost
        `$this$NavHost`.navigation(route = ADLDestination.JalviRixLocationRoute::class, startDestination = ADLDestination.JalviRixLocationHomeScreen(), builder = AdlNavigationGraphBuilder(navController = navController, context = context, content = showSnackBar))

        // Delivery hold NavHost
        `$this$NavHost`.navigation(route = DalleNorDestination.DalleNorRoute::class, startDestination = DalleNorDestination.DalleNorHomeScreen()) {
                // This first child matches DalleNorHomeScreen, the start destination of the
                // delivery-hold graph. Removing it or renaming it leaves DalleNorRoute with no
                // screen to start on.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        DalleNorDestination.DalleNorHomeScreen::class,
                        emptyMap(),
                        DeliveryHoldHomeContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // The options screen receives only navController. Any message it shows therefore
                // comes from its own code, not from showSnackBar.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        DalleNorDestination.DalleNorOptionsScreen::class,
                        emptyMap(),
                        DeliveryHoldOptionsContent(navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // The redirect checkout screen is registered for its own route class. Navigating
                // to it from the options screen adds a new entry on top of the delivery-hold
                // stack.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        DalleNorDestination.DalleNorRedirectCheckoutScreen::class,
                        emptyMap(),
                        DeliveryHoldRedirectCheckoutContent(navController, showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // NavBackStackEntryContent takes its own three-argument callback, so this lambda
                // adapts it: message and duration pass through unchanged, and the label goes
                // through orEmpty(), so a null label reaches showSnackBar as an empty string
                // instead of failing its non-null String parameter.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        DalleNorDestination.DalleNorRescheduleSavedScreen::class,
                        emptyMap(),
                        NavBackStackEntryContent(navController) { message, duration, label -> showSnackBar(message, duration, label.orEmpty()) } as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
                // ReschedulePaymentContent is called with named arguments, so reordering its
                // parameters would not change what it receives here.
                destination(
                    ComposeNavigatorDestinationBuilder(
                        provider.getNavigator(ComposableNavigator::class.java),
                        DalleNorDestination.ReschedulePaymentScreen::class,
                        emptyMap(),
                        ReschedulePaymentContent(navController = navController,showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                    )
                )
        }

        // Track NavHost
        `$this$NavHost`.navigation(route = TrackDestination.TrackRoute::class, startDestination = TrackDestination.TrackingDetailsScreen(""), builder = TrackNavGraph(navController = navController,context = context,showSnackBar = showSnackBar))

        // Delivery change NavHost
        `$this$NavHost`.navigation(route = WelviNixDestination.WelviNixRoute::class, startDestination = WelviNixDestination.ChangeDeliveryUnknown(), builder = WelviNixNavGraph(navController = navController,context = context,showSnackBar = showSnackBar))

        // Store locator NavHost
        `$this$NavHost`.navigation(route = UpsPassAndLocatorDestination.UpsPassAndLocatorRoute::class, startDestination = UpsPassAndLocatorDestination.StoreLocator(""), builder = NavigationRouteBuilder(1, navController, showSnackBar))

        // Ship NavHost
        `$this$NavHost`.navigation(route = ShipDestination.ShipRoute::class, startDestination = ShipDestination.ShipPackageUI, builder = ShipNavGraphBuilder(navController = navController,showSnackBar = showSnackBar))

        // Notification NavHost
        `$this$NavHost`.navigation(route = NotificationDestination.NotificationRoute::class, startDestination = NotificationDestination.NotificationUI, builder = NotificationNavGraphBuilder(navController = navController,context = context,content = showSnackBar))

        // Profile NavHost
        `$this$NavHost`.navigation(route = ProfileDestination.ProfileRoute::class, startDestination = ProfileDestination.UserAccountScreen, builder = ProfileNavGraphBuilder(navController = navController, content = showSnackBar))

        // Personal info NavHost
        `$this$NavHost`.navigation(route = PersonalInfoDestination.PersonalInfoRoute::class, startDestination = PersonalInfoDestination.ProfileScreen, builder = PersonalInfoGraph(controller = navController, content = showSnackBar))

        // Communication preference screens
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), LorleLioDestination.LorleLioScreen::class, emptyMap(), ClaimEntryCallbackEntry(navigator = navController, onAction = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // These communication-preference destinations, including LorleLioScreen just above, are
        // added straight to the root builder rather than to a nested graph. They can be reached by
        // route class from anywhere, and popping one returns to whatever screen lies beneath it,
        // not to a shared parent graph. Here provider is the root builder's provider, which
        // reaches the same ComposeNavigator.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), LorleLioDestination.CountrySelectionScreen::class, emptyMap(), ClaimEntryViewModelEntry(navigator = navController, onAction = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The web view receives only navController, so it gets neither context nor a snackbar
        // callback.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), LorleLioDestination.CommunicationPrefWebView::class, emptyMap(), ClaimEntryContentEntry(navigator = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))

        // Upgrade to UPS Ground NavHost
        `$this$NavHost`.navigation(route = UPSUpgradeDestination.UPSUpgradeRoute::class, startDestination = UPSUpgradeDestination.UpgradeToUPSGroundKnown(), builder = UpgradeToUpsGroundGraph(controller = navController, content = showSnackBar))

        // Schedule A Pickup NavHost
        `$this$NavHost`.destination(
            ComposeNavigatorDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java),
                ReactDestination.ScheduleAPickupSpa::class,
                emptyMap(),
                SchedulePickupNavHost.ShipViewModelDestination(navController = navController,showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )

        // Manage AddressBook NavHost
        `$this$NavHost`.destination(
            ComposeNavigatorDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java),
                ManageAddressBookDestination.ManageAddressBookScreen::class,
                emptyMap(),
                ManageAddressBookNavHost.ManageAddressBookContent(navController = navController,showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )

        // Address book add address screen
        `$this$NavHost`.destination(
            ComposeNavigatorDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java),
                ManageAddressBookDestination.AddressBookAddAddressScreen::class,
                emptyMap(),
                ManageAddressBookNavHost.AddressBookAddAddressContent(navController = navController,showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )

        // Healthcare Info NavHost
        val healthcareNavHostCb = NavigationCallbacks(navController, 2)
        // NavigationCallbacks is built once, before navigation() runs, and the builder lambda
        // calls it with the nested healthcare builder, so the screens it adds land under
        // HealthcareRoute. The login graph uses the same shape with NavContentWrapper, and the
        // claim-documents graph with NavGraphBuilderLambda, except that those objects are created
        // inside the lambda on each run. The integer arguments are passed as they stand.
        `$this$NavHost`.navigation(route = HealthcareDestination.HealthcareRoute::class, startDestination = HealthcareDestination.HealthcareInfoScreen(), builder = { healthcareNavHostCb(this) })

        // Google type-ahead screen
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.GoogleTypeAheadScreen::class, emptyMap(), SnackBarEntryDetailRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))

        // Pick address from contact
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.PickAddressFromContactScreen::class, emptyMap(), TrackingRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // From here on most Destination screens are single root-level destinations. Their content
        // functions have no import, so they resolve from this file's package, and the named
        // arguments on each show which of navController, showSnackBar and context it uses.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.SavedCards::class, emptyMap(), TrackingDetailRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The add-or-edit card screen is one route for both cases; any mode it shows must come
        // from properties on the route instance, because the content is given only controller and
        // snackbar callback.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.AddEditCardUIScreen::class, emptyMap(), ArgumentRouteWithSlot(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // BillingAddressUI gets only navController, so any result it produces has to travel back
        // through navigation, for example a back-stack entry, rather than through a callback
        // passed here.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.BillingAddressUI::class, emptyMap(), ArgumentRouteContent(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // MissingContactInfoUI receives the snackbar callback, so it can report outcomes while it
        // is still on screen.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.MissingContactInfoUI::class, emptyMap(), MissingContactRouteContent(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
// PENDING(features):        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ShipPromotionalUIPage::class, emptyMap(), composableLambdaInstance(-1297196235, NavHostDestinations.ItemRouteBaseContent(navController = navController))))
// PENDING(features):        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ReceiptPage::class, emptyMap(), composableLambdaInstance(813495124, NavHostDestinations.ItemRouteWithSlotFunction(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.AppSettings::class, emptyMap(), ItemRouteSimpleContent(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // WhatsNewScreen needs no custom types, unlike its detail screen just below, which carries
        // a WhatsNewBannerData value.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.WhatsNewScreen::class, emptyMap(), HomeRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The type map pairs the KType of WhatsNewBannerData with a custom NavType, which the
        // library uses to write that route property into the back-stack arguments and read it
        // back. Without the entry the library has no NavType for that property and fails when this
        // destination is built. The key is matched against the property's exact type, including
        // nullability, so a nullable property would need typeOf<WhatsNewBannerData?>() instead.
        `$this$NavHost`.destination(
            ComposeNavigatorDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java),
                Destination.WhatsNewDetailScreen::class,
                mapOf(typeOf<WhatsNewBannerData>() to WhatsNewBannerDataNavTypes.whatsNewBannerDataType),
                WhatsNewDetailRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
            )
        )
        // The rewards screen follows the snackbar-enabled pattern, receiving controller and
        // callback with no custom argument types.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.UpsRewardsScreen::class, emptyMap(), SnackBarRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // OpenPrivacyDocument is one of several root destinations given context instead of
        // showSnackBar.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.OpenPrivacyDocument::class, emptyMap(), ContextRouteComposable(navController = navController, context = context) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
// PENDING(features):        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.DebugViewUI::class, emptyMap(), composableLambdaInstance(-1144620447, NavHostDestinations.SnackBarHostRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.ForceUpdateScreen::class, emptyMap(), SettingsRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // AppIntegrityScreen and ForceUpdateScreen just above receive only navController; neither
        // is given context or a snackbar callback here.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.AppIntegrityScreen::class, emptyMap(), ProfileRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // DeliveryDayWebView receives context alongside the controller, like the other
        // context-taking destinations in this list.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.DeliveryDayWebView::class, emptyMap(), ContextEntryRouteComposable(navController = navController, context = context) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The banner web view also receives context, through a separate content function from the
        // delivery-day view.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.AdobeBannerWebView::class, emptyMap(), ContextEntryDetailRouteComposable(navController = navController, context = context) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // NavigateToValroRenConfirmation receives the snackbar callback along with the controller.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.NavigateToValroRenConfirmation::class, emptyMap(), SnackBarEntryRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The claims list and the claims detail screen below use separate content functions and
        // separate route classes; any claim identity must travel in the route instance.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.ClaimsUIScreen::class, emptyMap(), SnackBarArgRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))

        // ClaimsDetailsUIScreen has an empty type map, so its route properties must use types the
        // library can encode on its own.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.ClaimsDetailsUIScreen::class, emptyMap(), SnackBarArgDetailRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // CreateClaimFlow is registered as one destination on the root, not as a nested graph with
        // its own start destination.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.CreateClaimFlow::class, emptyMap(), SnackBarListRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // EvtaZoScreen is the last root destination before the claim-documents graph, whose route
        // is the ObnoVioGraph class and which starts at ObnoVioFormRoute.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.EvtaZoScreen::class, emptyMap(), SnackBarListDetailRouteComposable(navController = navController, showSnackBar = showSnackBar) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))

        // Claim Documents NavHost
        `$this$NavHost`.navigation(route = Destination.ObnoVioGraph::class, startDestination = Destination.ObnoVioFormRoute) { NavGraphBuilderLambda(1, navController, showSnackBar)(this) }


        // ViewDocumentsScreen and DocumentViewerScreen receive the same type map, so a
        // ViewDocumentsArgs property on either route is written and read with the same NavType,
        // and an args value moved from one screen to the other is encoded identically.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.ViewDocumentsScreen::class, mapOf(typeOf<ViewDocumentsArgs>() to ViewDocumentsArgsNavTypes.viewDocumentsArgsType), LoginRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))
        // The document viewer shares the ViewDocumentsArgs NavType; if the args class changes,
        // both destinations stay in step because they read the same NavType value.
        `$this$NavHost`.destination(ComposeNavigatorDestinationBuilder(`$this$NavHost`.provider.getNavigator(ComposableNavigator::class.java), Destination.DocumentViewerScreen::class, mapOf(typeOf<ViewDocumentsArgs>() to ViewDocumentsArgsNavTypes.viewDocumentsArgsType), HelpRouteComposable(navController = navController) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit))


    }
}
