package app.navigation2

import android.content.Context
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
import composenavigation.ComposableDestinationBuilder
import composenavigation.ComposableNavigator
import composenavigation.composable
import composenavigation.findNavigator
import composeruntime.ComposableLambda
import composeruntime.composableLambdaInstance
import createclaim.ui.NavContentWrapper
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.home.NavigationCallbacks
import app.household3.NavigationRouteBuilder
import kotlin.reflect.typeOf
import app.navargs.ViewDocumentsArgsNavTypes
import app.navargs.WhatsNewBannerDataNavTypes
import navgraph.AddEditEmailContent
import navgraph.AddEditHouseholdMemberContent
import navgraph.AddEditPhoneNumberContent
import app.navigation3.AdlNavigationGraphBuilder
import app.navigation3.ClaimDocumentsCallbackScreen
import app.navigation3.ClaimEntryContextCallbackScreen
import navgraph.CommunicationPreferenceNavHost
import app.navigation3.ComposableEntryWithBackStack
import app.navigation3.ComposableEntryWithContext
import app.navigation3.ComposableEntryWithContextAndNav
import app.navigation3.WelviNixContentHost
import app.navigation3.WelviNixContextActionHost
import app.navigation3.WelviNixNavGraph
import app.navigation3.WelviNixRouteHost
import navgraph.DeliveryHoldHomeContent
import navgraph.DeliveryHoldOptionsContent
import navgraph.DeliveryHoldRedirectCheckoutContent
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
import navgraph.RecoverMembershipEmailContent
import navgraph.RecoverMembershipEmailSuccessContent
import navgraph.ReschedulePaymentContent
import navgraph.SchedulePickupNavHost
import app.navigation3.ShipNavGraphBuilder
import app.navigation3.StartupNavGraphBuilder
import app.navigation3.TrackNavActionHost
import app.navigation3.TrackNavGraph
import navgraph.UpgradeMembershipSuccessContent
import app.navigation3.UpgradeToUpsGroundGraph
import navigation.NavController
import navigation.NavDestinationRegistry
import navigation.NavGraphBuilder
import app.ui2.NavGraphBuilderLambda

/**
 * This class is the builder lambda for the root NavHost. It holds the dependencies that every
 * screen entry needs: the controller, the context, the snackbar callback and the two environments.
 * Each call to invoke creates a new entry object for every destination, and each entry captures
 * these fields as they were at that call.
 */
class NavHostGraphBuilder(
    @JvmField val navController: NavController,
    @JvmField val context: Context,
    @JvmField val showSnackBar: (card: String, message: String, status: String) -> Unit,
    @JvmField val defaultEnv: DefaultEnvironment,
    @JvmField val defaultVAEnv: DefaultVAEnvironment,
):Function1<NavGraphBuilder,Unit>{
    /**
     * Every root-level destination is added to the NavHost builder passed in here, either as a
     * nested graph keyed by a route class or as a single screen keyed by its destination class.
     * Each nested graph registered through composable takes its start destination as the first
     * argument and its route class as the second. Navigating to that route class enters the graph
     * at that start destination.
     */
    override fun invoke(`$this$NavHost`: NavGraphBuilder) {
        // Start up NavHost
        `$this$NavHost`.composable(StartUpDestination.StartupScreen, StartUpDestination.StartUpRoute::class, emptyList(), StartupNavGraphBuilder(navController = navController,context = context))

        // Home NavHost
        `$this$NavHost`.composable(HomeDestination.HomeScreen(), HomeDestination.HomeRoute::class, emptyList(), HomeNavGraphBuilder(navController = navController,showSnackBar = showSnackBar, defaultEnv = defaultEnv, defaultVAEnv = defaultVAEnv))

        // Login and create profile NavHost
        `$this$NavHost`.composable(LoginAndSignUpDestination.CreateProfileScreen(), LoginAndSignUpDestination.LoginAndSignUpRoute::class, emptyList(), NavContentWrapper(1, navController = navController,showSnackBar = showSnackBar))

        // Membership details NavHost
        `$this$NavHost`.nodes.add(
            NavGraphBuilder(
                `$this$NavHost`.provider,
                MembershipDetailsDestination.MembershipDetailsScreen,
                MembershipDetailsDestination.MembershipDetailsRoute::class,
                emptyMap()
            ).apply {
                // This first child is registered under MembershipDetailsScreen, the same
                // destination passed above as the start of this nested graph. Navigating to
                // MembershipDetailsRoute enters the graph at this node, so it has to stay among
                // the children whenever the start destination changes.
                nodes.add(
                    ComposableDestinationBuilder(
                        findNavigator(provider, ComposableNavigator::class.java),
                        MembershipDetailsDestination.MembershipDetailsScreen::class,
                        emptyMap(),
                        ClaimEntryContextCallbackScreen(navController = navController,context = context,showSnackBar = showSnackBar).let { ComposableLambda(-1600028550, it, true) }
                    ).build()
                )

                // The first child gets its navigator through findNavigator, while this and the
                // later children look it up through provider.getNavigator. Both look up the
                // ComposableNavigator of the same provider.
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.SelectAnotherMembershipScreen::class,
                        emptyMap(),
                        PlainContentScreenEntry(navController = navController).let { ComposableLambda(249923249, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.EditLocationNicknameScreen::class,
                        emptyMap(),
                        WelviNixContentHost(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1803010610, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.EditFullNameScreen::class,
                        emptyMap(),
                        WelviNixContextActionHost(navController = navController,context = context,showSnackBar = showSnackBar).let { ComposableLambda(-938869325, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.EditAddressScreen::class,
                        emptyMap(),
                        WelviNixRouteHost(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(614218036, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.AddAddressScreen::class,
                        emptyMap(),
                        TrackNavActionHost(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-2127661899, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.AddEditHouseholdMemberScreen::class,
                        emptyMap(),
                        AddEditHouseholdMemberContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-574574538, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.AddEditEmailScreen::class,
                        emptyMap(),
                        AddEditEmailContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(978512823, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.AddEditPhoneNumberScreen::class,
                        emptyMap(),
                        AddEditPhoneNumberContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-1763367112, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.QuateTorEmailScreen::class,
                        emptyMap(),
                        RecoverMembershipEmailContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-210279751, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.QuateTorEmailSuccessScreen::class,
                        emptyMap(),
                        RecoverMembershipEmailSuccessContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(178466567, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.UpgradeMembershipSuccessScreen::class,
                        emptyMap(),
                        UpgradeMembershipSuccessContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1731553928, it, true) }
                    ).build()
                )

                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        MembershipDetailsDestination.MembershipAutoRenewalScreen::class,
                        emptyMap(),
                        ClaimDocumentsCallbackScreen(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-1010326007, it, true) }
                    ).build()
                )
            }.build()
        )

        // Preferences NavHost
        `$this$NavHost`.composable(PreferencesDestination.UserPreferencesScreen, PreferencesDestination.PreferencesRoute::class, emptyList(), PreferencesNavGraphBuilder(navController = navController,context = context,showSnackBar = showSnackBar))

        // Verify your identity NavHost
        `$this$NavHost`.nodes.add(
            NavGraphBuilder(
                `$this$NavHost`.provider,
                IdentityVerificationDestination.VerifyYourIdentityScreen(),
                IdentityVerificationDestination.IdentityVerificationRoute::class,
                emptyMap()
            ).apply {
                // This first child matches VerifyYourIdentityScreen, the start destination given
                // to the enclosing graph. Navigating to IdentityVerificationRoute resolves to this
                // node, so keep the two in step.
                nodes.add(
                    ComposableDestinationBuilder(
                        findNavigator(provider, ComposableNavigator::class.java),
                        IdentityVerificationDestination.VerifyYourIdentityScreen::class,
                        emptyMap(),
                        ComposableEntryWithContext(navController = navController,context = context,showSnackBar = showSnackBar).let { ComposableLambda(2109248396, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        IdentityVerificationDestination.VerifyIdentityAddPhoneScreen::class,
                        emptyMap(),
                        ComposableEntryWithBackStack(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-338242429, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        IdentityVerificationDestination.SMSPinVerificationScreen::class,
                        emptyMap(),
                        ComposableEntryWithContextAndNav(navController = navController,context = context,showSnackBar = showSnackBar).let { ComposableLambda(-896226492, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        IdentityVerificationDestination.KnowledgeBasedQuizScreen::class,
                        emptyMap(),
                        KnowledgeBasedQuizContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-1454210555, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        IdentityVerificationDestination.EntityPinVerificationScreen::class,
                        emptyMap(),
                        EntityPinVerificationContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-2012194618, it, true) }
                    ).build()
                )
            }.build()
        )

        // Alternate delivery location NavHost
        `$this$NavHost`.composable(ADLDestination.JalviRixLocationHomeScreen(), ADLDestination.JalviRixLocationRoute::class, emptyList(), AdlNavigationGraphBuilder(navController = navController,context = context,showSnackBar = showSnackBar))

        // Delivery hold NavHost
        `$this$NavHost`.nodes.add(
            NavGraphBuilder(
                `$this$NavHost`.provider,
                DalleNorDestination.DalleNorHomeScreen(),
                DalleNorDestination.DalleNorRoute::class,
                emptyMap()
            ).apply {
                // This first child matches DalleNorHomeScreen, the start destination of the
                // delivery-hold graph. Removing it or renaming it leaves DalleNorRoute with no
                // screen to start on.
                nodes.add(
                    ComposableDestinationBuilder(
                        findNavigator(provider, ComposableNavigator::class.java),
                        DalleNorDestination.DalleNorHomeScreen::class,
                        emptyMap(),
                        DeliveryHoldHomeContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(936784475, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        DalleNorDestination.DalleNorOptionsScreen::class,
                        emptyMap(),
                        DeliveryHoldOptionsContent(navController = navController).let { ComposableLambda(-1213650862, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        DalleNorDestination.DalleNorRedirectCheckoutScreen::class,
                        emptyMap(),
                        DeliveryHoldRedirectCheckoutContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(998765075, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        DalleNorDestination.DalleNorRescheduleSavedScreen::class,
                        emptyMap(),
                        NavBackStackEntryContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-1083786284, it, true) }
                    ).build()
                )
                nodes.add(
                    ComposableDestinationBuilder(
                        provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                        DalleNorDestination.ReschedulePaymentScreen::class,
                        emptyMap(),
                        ReschedulePaymentContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1128629653, it, true) }
                    ).build()
                )
            }.build()
        )

        // Track NavHost
        `$this$NavHost`.composable(TrackDestination.TrackingDetailsScreen(""), TrackDestination.TrackRoute::class, emptyList(), TrackNavGraph(navController = navController,context = context,showSnackBar = showSnackBar))

        // Delivery change NavHost
        `$this$NavHost`.composable(WelviNixDestination.ChangeDeliveryUnknown(), WelviNixDestination.WelviNixRoute::class, emptyList(), WelviNixNavGraph(navController = navController,context = context,showSnackBar = showSnackBar))

        // Store locator NavHost
        `$this$NavHost`.composable(UpsPassAndLocatorDestination.StoreLocator(""), UpsPassAndLocatorDestination.UpsPassAndLocatorRoute::class, emptyList(), NavigationRouteBuilder(1, navController = navController,showSnackBar = showSnackBar))

        // Ship NavHost
        `$this$NavHost`.composable(ShipDestination.ShipPackageUI, ShipDestination.ShipRoute::class, emptyList(), ShipNavGraphBuilder(navController = navController,showSnackBar = showSnackBar))

        // Notification NavHost
        `$this$NavHost`.composable(NotificationDestination.NotificationUI, NotificationDestination.NotificationRoute::class, emptyList(), NotificationNavGraphBuilder(navController = navController,context = context,showSnackBar = showSnackBar))

        // Profile NavHost
        `$this$NavHost`.composable(ProfileDestination.UserAccountScreen, ProfileDestination.ProfileRoute::class, emptyList(), ProfileNavGraphBuilder(navController = navController,showSnackBar = showSnackBar))

        // Personal info NavHost
        `$this$NavHost`.composable(PersonalInfoDestination.ProfileScreen, PersonalInfoDestination.PersonalInfoRoute::class, emptyList(), PersonalInfoGraph(navController = navController,showSnackBar = showSnackBar))

        // Communication preference screens
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                findNavigator(`$this$NavHost`.provider, ComposableNavigator::class.java),
                LorleLioDestination.LorleLioScreen::class,
                emptyMap(),
                CommunicationPreferenceNavHost.ClaimEntryCallbackEntry(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1250998738, it, true) }
            ).build()
        )
        // The communication-preference screens are registered directly on the root graph rather
        // than inside a nested graph. They therefore share no parent route that could be popped as
        // a group, and each one is reachable on its own from anywhere in the root graph.
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                LorleLioDestination.CountrySelectionScreen::class,
                emptyMap(),
                CommunicationPreferenceNavHost.ClaimEntryViewModelEntry(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(2050478345, it, true) }
            ).build()
        )
        // This entry is built with only the controller. Unlike its two siblings, it receives no
        // snackbar callback.
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                LorleLioDestination.CommunicationPrefWebView::class,
                emptyMap(),
                CommunicationPreferenceNavHost.ClaimEntryContentEntry(navController = navController).let { ComposableLambda(-1980791926, it, true) }
            ).build()
        )

        // Upgrade to UPS Ground NavHost
        `$this$NavHost`.composable(UPSUpgradeDestination.UpgradeToUPSGroundKnown(), UPSUpgradeDestination.UPSUpgradeRoute::class, emptyList(), UpgradeToUpsGroundGraph(navController = navController,showSnackBar = showSnackBar))

        // Schedule A Pickup NavHost
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                findNavigator(`$this$NavHost`.provider, ComposableNavigator::class.java),
                ReactDestination.ScheduleAPickupSpa::class,
                emptyMap(),
                SchedulePickupNavHost.ShipViewModelDestination(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1832135369, it, true) }
            ).build()
        )

        // Manage AddressBook NavHost
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                findNavigator(`$this$NavHost`.provider, ComposableNavigator::class.java),
                ManageAddressBookDestination.ManageAddressBookScreen::class,
                emptyMap(),
                ManageAddressBookNavHost.ManageAddressBookContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1363501618, it, true) }
            ).build()
        )

        // Address book add address screen
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                ManageAddressBookDestination.AddressBookAddAddressScreen::class,
                emptyMap(),
                ManageAddressBookNavHost.AddressBookAddAddressContent(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(-2061216791, it, true) }
            ).build()
        )

        // Healthcare Info NavHost
        val healthcareNavHostCb = NavigationCallbacks(navController, 2)
        // The Healthcare graph is built through a local NavigationCallbacks instance, not an
        // inline constructor call. It is still registered the same way as the other nested graphs,
        // with HealthcareInfoScreen as its start destination.
        `$this$NavHost`.composable(HealthcareDestination.HealthcareInfoScreen(), HealthcareDestination.HealthcareRoute::class, emptyList(),  healthcareNavHostCb)

        // Google type-ahead screen
        `$this$NavHost`.nodes.add(
            ComposableDestinationBuilder(
                `$this$NavHost`.provider.getNavigator(NavDestinationRegistry.navigatorName(ComposableNavigator::class.java)),
                Destination.GoogleTypeAheadScreen::class,
                emptyMap(),
                NavHostDestinations.SnackBarEntryDetailRouteComposable(navController = navController,showSnackBar = showSnackBar).let { ComposableLambda(1684865393, it, true) }
            ).build()
        )

        // Pick address from contact
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.PickAddressFromContactScreen::class, emptyMap(), composableLambdaInstance(1034248858, NavHostDestinations.TrackingRouteComposable(navController = navController))))
        // From here on, screens are registered through destination with an empty type map. That is
        // only enough while every property of these route classes is a type the navigation library
        // handles by default. A route that gains a custom-typed property needs a type map like the
        // one on WhatsNewDetailScreen.
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.SavedCards::class, emptyMap(), composableLambdaInstance(-1150027079, NavHostDestinations.TrackingDetailRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.AddEditCardUIScreen::class, emptyMap(), composableLambdaInstance(960664280, NavHostDestinations.ArgumentRouteWithSlot(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.BillingAddressUI::class, emptyMap(), composableLambdaInstance(-1223611657, NavHostDestinations.ArgumentRouteContent(navController = navController))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.MissingContactInfoUI::class, emptyMap(), composableLambdaInstance(887079702, NavHostDestinations.ArgumentRouteWithSlotFunction(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ShipPromotionalUIPage::class, emptyMap(), composableLambdaInstance(-1297196235, NavHostDestinations.ItemRouteBaseContent(navController = navController))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ReceiptPage::class, emptyMap(), composableLambdaInstance(813495124, NavHostDestinations.ItemRouteWithSlotFunction(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.AppSettings::class, emptyMap(), composableLambdaInstance(-1370780813, NavHostDestinations.ItemRouteSimpleContent(navController = navController))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.WhatsNewScreen::class, emptyMap(), composableLambdaInstance(739910546, NavHostDestinations.HomeRouteComposable(navController = navController))))
        // WhatsNewDetailScreen is one of the few routes here with a type map. Its route carries a
        // WhatsNewBannerData argument, and the navigation library can't store that type as a route
        // argument on its own. Removing the typeOf<WhatsNewBannerData>() entry, or changing that
        // property's type without updating WhatsNewBannerDataNavTypes, means the argument can no
        // longer be written or read when navigating.
        `$this$NavHost`.destination(
            ComposableDestinationBuilder(
                `$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java),
                Destination.WhatsNewDetailScreen::class,
                mapOf(typeOf<WhatsNewBannerData>() to WhatsNewBannerDataNavTypes.whatsNewBannerDataType),
                composableLambdaInstance(1113240068, NavHostDestinations.WhatsNewDetailRouteComposable(navController = navController))
            )
        )
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.UpsRewardsScreen::class, emptyMap(), composableLambdaInstance(-1071035869, NavHostDestinations.SnackBarRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.OpenPrivacyDocument::class, emptyMap(), composableLambdaInstance(1039655490, NavHostDestinations.ContextRouteComposable(navController = navController, context = context))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.DebugViewUI::class, emptyMap(), composableLambdaInstance(-1144620447, NavHostDestinations.SnackBarHostRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ForceUpdateScreen::class, emptyMap(), composableLambdaInstance(966070912, NavHostDestinations.SettingsRouteComposable(navController = navController))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.AppIntegrityScreen::class, emptyMap(), composableLambdaInstance(-1218205025, NavHostDestinations.ProfileRouteComposable(navController = navController))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.DeliveryDayWebView::class, emptyMap(), composableLambdaInstance(892486334, NavHostDestinations.ContextEntryRouteComposable(navController = navController, context = context))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.AdobeBannerWebView::class, emptyMap(), composableLambdaInstance(-1291789603, NavHostDestinations.ContextEntryDetailRouteComposable(navController = navController, context = context))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.NavigateToValroRenConfirmation::class, emptyMap(), composableLambdaInstance(818901756, NavHostDestinations.SnackBarEntryRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ClaimsUIScreen::class, emptyMap(), composableLambdaInstance(-1365374181, NavHostDestinations.SnackBarArgRouteComposable(navController = navController, showSnackBar = showSnackBar))))

        // The claims screens are root-level siblings like the rest of this block. Navigating from
        // one to another adds to the root back stack and does not swap out a nested graph.
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ClaimsDetailsUIScreen::class, emptyMap(), composableLambdaInstance(2120162757, NavHostDestinations.SnackBarArgDetailRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.CreateClaimFlow::class, emptyMap(), composableLambdaInstance(-64113180, NavHostDestinations.SnackBarListRouteComposable(navController = navController, showSnackBar = showSnackBar))))
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.EvtaZoScreen::class, emptyMap(), composableLambdaInstance(2046578179, NavHostDestinations.SnackBarListDetailRouteComposable(navController = navController, showSnackBar = showSnackBar))))

        // Claim Documents NavHost
        `$this$NavHost`.composable(Destination.ObnoVioFormRoute, Destination.ObnoVioGraph::class, emptyList(), NavGraphBuilderLambda(1, navController = navController,showSnackBar = showSnackBar))


        // ViewDocumentsScreen carries a ViewDocumentsArgs argument, so it needs the same kind of
        // type map. The key must be the exact KType of the route property, and
        // typeOf<ViewDocumentsArgs>() is not the same key as typeOf<ViewDocumentsArgs?>().
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.ViewDocumentsScreen::class, mapOf(typeOf<ViewDocumentsArgs>() to ViewDocumentsArgsNavTypes.viewDocumentsArgsType), composableLambdaInstance(-137697758, NavHostDestinations.LoginRouteComposable(navController = navController))))
        // DocumentViewerScreen uses the same ViewDocumentsArgs NavType as ViewDocumentsScreen. If
        // the argument type of either route changes, update both type maps together.
        `$this$NavHost`.destination(ComposableDestinationBuilder(`$this$NavHost`.provider.navigatorOf(ComposableNavigator::class.java), Destination.DocumentViewerScreen::class, mapOf(typeOf<ViewDocumentsArgs>() to ViewDocumentsArgsNavTypes.viewDocumentsArgsType), composableLambdaInstance(1972993601, NavHostDestinations.HelpRouteComposable(navController = navController))))


    }
}
