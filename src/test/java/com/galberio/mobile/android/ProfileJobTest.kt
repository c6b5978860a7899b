package com.galberio.mobile.android

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.rememberNavController
import app.account.AccountUserEvent
import app.account.AccountUserState
import app.profile3.BottomSheetType
import app.profile3.ProfileBottomSheet
import kotlinx.coroutines.Job
import org.robolectric.Robolectric
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.ViewModelProvider
import app.account2.AccountViewModel
import app.accountstate.accountEvent
import app.login.session.SessionManager
import app.nav.tabs.NavTab
import app.support.PreferenceRepository
import backend.Backend
import backend.SignInHandlers
import bridge.NavControllerHolder
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.PersonalInfoDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.oauth.domain.models.TokenData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The profile's jobs from MainActivity: the account hub from home's More tab and its Logout, the personal information, a name, an e-mail, a phone and a password saved, an empty name, a malformed e-mail, a short phone number and a password outside the rules refused; the changed password logs in, a deleted profile does not. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Launches the app with alice signed in as the sign-in leaves her: her token in the data store
     * and her data from the sign-in's answer in the stored user data.
     */
    private fun signedIn(): Activity {
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        val token = Backend.issueToken("alice")
        val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
        runBlocking {
            val store = DataStoreManager(context)
            store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(TokenData(accessToken = token, tokenType = "Bearer")))
            PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                profilePhoneNumber = login["profilePhoneNumber"] as String, upsUserID = login["UPSUserID"] as String,
                uuid = login["uuid"] as String,
            ))
        }
        return activity
    }

    /**
     * Starts the app as alice returns to it, signed in with the agreement and the consent accepted
     * earlier, as home's own job test does; the start-up ends on home.
     */
    private fun signedInHome(): Activity {
        val store = DataStoreManager(context)
        runBlocking {
            store.clear(); SessionManager.getInstance().clear()
            store.putString("check_user_terms", "CHECKED")
            store.putString("check_consent", "CONSENT_CHECKED")
            store.putData("FEATURE_VERSION_FOR_WHATS_NEW_BANNER", "10.33")
        }
        resetWorkManager()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!, keepStoredState = true) {
            val token = Backend.issueToken("alice")
            val login = SignInHandlers.loginResponse(Backend.user("alice")!!, token)
            runBlocking {
                store.putSecureString("Oauth_preference_Known", jacksonObjectMapper().writeValueAsString(
                    TokenData(token, "Bearer", 3600, "", System.currentTimeMillis() / 1000)))
                PreferenceRepository.saveUserDataPreference(store, UserDataPreference(
                    authToken = token, loginStatus = LoginStatus.LoggedInNoMyChoice, userName = "alice",
                    profileName = login["profileName"] as String, profileEmail = login["profileEmail"] as String,
                    profilePhoneNumber = login["profilePhoneNumber"] as String, upsUserID = login["UPSUserID"] as String,
                    uuid = login["uuid"] as String,
                ))
            }
        }
        for (i in 0 until 50) {
            settle()
            if (Backend.calls.any { it.contains("/homepage/addresstoken") }) break
            Thread.sleep(100)
        }
        settle()
        return activity
    }

    /** Idles, handing the view models' state to the screen as the platform's snapshot manager does. */
    private fun settle() = repeat(3) { Snapshot.sendApplyNotifications(); StartProgram.waitIdle() }

    /** Opens the personal information, as the account hub's profile card does. */
    private fun openPersonalInfo(activity: Activity): List<String> {
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PersonalInfoDestination.PersonalInfoRoute)
        StartProgram.waitIdle()
        return StartProgram.texts(activity.window.decorView)
    }

    /** Clicks the edit link of the personal-information row labelled [label] (its click label is "Edit <label>"). */
    private fun editRow(activity: Activity, label: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        all(StartProgram.composeRoot(activity.window.decorView)!!)
            .first { it.config.getOrNull(SemanticsActions.OnClick)?.label == "${context.getString(R.string.edit)} $label" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        StartProgram.waitIdle()
    }

    /** Logs in from the login screen (opened by its route, as the log-in links do) and waits for the service's answer. */
    private fun logIn(activity: Activity, password: String) {
        NavControllerHolder.navControllerRef!!.get()!!.navigate(LoginAndSignUpDestination.CreateProfileScreen())
        StartProgram.waitIdle()
        val before = Backend.calls.size
        StartProgram.runSteps(activity, "type:${context.getString(2131826767)}=alice;" +
            "type:${context.getString(2131826753)}=$password;click:${context.getString(2131823788)};wait")
        repeat(200) { if (Backend.calls.drop(before).none { it.startsWith("POST /api/login/v3/authentication/login") }) { Thread.sleep(100); StartProgram.waitIdle() } }
        repeat(5) { Thread.sleep(100); StartProgram.waitIdle() }
    }

    @Test
    fun personalInformationShowsTheSignedInUser() {
        val activity = signedIn()
        openPersonalInfo(activity)
        StartProgram.waitUntil(30) { StartProgram.texts(activity.window.decorView).containsAll(listOf("Alice Walker", "alice@example.com")) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Alice Walker" in texts)
        assertTrue(texts.toString(), "alice@example.com" in texts)
    }

    @Test
    fun theHubFromHomesMoreTabShowsTheSignedInUser() {
        val activity = signedInHome()
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!))
        // The bottom bar's last tab is More (its label's text is shared with other tabs').
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var tab: SemanticsNode? = all(StartProgram.composeRoot(activity.window.decorView)!!)
            .last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(NavTab.MoreTab.labelRes) } == true }
        while (tab!!.config.getOrNull(SemanticsActions.OnClick) == null) tab = tab.parent
        tab.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        StartProgram.waitUntil(30) { context.getString(R.string.profile_card_title) in StartProgram.texts(activity.window.decorView) }
        // The hub's profile card opens her account.
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), context.getString(R.string.profile_card_title) in StartProgram.texts(activity.window.decorView))
        StartProgram.runSteps(activity, "click:${context.getString(R.string.profile_card_title)};wait")
        settle()
        StartProgram.waitUntil(30) { StartProgram.route() == ProfileDestination.UserAccountScreen::class.qualifiedName &&
            "Alice Walker" in StartProgram.texts(activity.window.decorView) }
        assertEquals(ProfileDestination.UserAccountScreen::class.qualifiedName, StartProgram.route())
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Alice Walker" in texts)
    }

    /** The hub's Logout, confirmed in its prompt, clears her stored sign-in and goes home (the hub no longer shows her). */
    @Test
    fun theHubsLogoutSignsHerOutAndGoesHome() {
        val activity = signedInHome()
        NavControllerHolder.navControllerRef!!.get()!!.navigate(ProfileDestination.UserAccountScreen)
        StartProgram.waitUntil(30) { "Alice Walker" in StartProgram.texts(activity.window.decorView) }
        StartProgram.runSteps(activity, "click:${context.getString(R.string.str_logout)};wait")
        // The prompt is a dialog of its own window; its confirm button is the Logout one.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        var confirm: SemanticsNode? = all(StartProgram.composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == context.getString(R.string.str_logout) } == true }
        while (confirm!!.config.getOrNull(SemanticsActions.OnClick) == null) confirm = confirm.parent
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        StartProgram.waitUntil(30) { StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!) }
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(HomeDestination.HomeScreen::class.qualifiedName!!))
        assertEquals(LoginStatus.LoggedOut, runBlocking { PreferenceRepository.getUserPreference(DataStoreManager(context)) }.loginStatus)
    }

    /** The hub's signOut event (its bottom sheet's button raises it); its view model signs her out (her stored sign-in cleared) and the hub no longer shows her. */
    @Test
    fun theHubSheetsLogoutEventSignsHerOut() {
        val activity = signedInHome()
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.navigate(ProfileDestination.UserAccountScreen)
        StartProgram.waitUntil(30) { "Alice Walker" in StartProgram.texts(activity.window.decorView) }
        val hub = ViewModelProvider(navController.currentBackStackEntry!!)[AccountViewModel::class.java]
        hub.accountEvent.signOut(hub.userPreference.value)
        val stored = { runBlocking { PreferenceRepository.getUserPreference(DataStoreManager(context)) }.loginStatus }
        StartProgram.waitUntil(30) { stored() == LoginStatus.LoggedOut }
        assertEquals(LoginStatus.LoggedOut, stored())
        // The hub reads her sign-in again and no longer shows her.
        StartProgram.waitUntil(30) { settle(); "Alice Walker" !in StartProgram.texts(activity.window.decorView) }
        assertFalse(StartProgram.texts(activity.window.decorView).toString(), "Alice Walker" in StartProgram.texts(activity.window.decorView))
    }

    /** Her membership waiting to be reactivated, reactivated by the hub's reactivateMembership event: the service makes it active and the hub shows its delivery preferences again. */
    @Test
    fun theHubsReactivateEventReactivatesHerMembership() {
        val activity = signedInHome()
        val membership = Backend.data.withArray("memberships").first { it.path("userId").asText() == "alice" } as ObjectNode
        membership.put("enrollmentStatus", "03").put("enrollmentStatusDescription", "Inactive")
        val navController = NavControllerHolder.navControllerRef!!.get()!!
        navController.navigate(ProfileDestination.UserAccountScreen)
        StartProgram.waitUntil(30) { "Alice Walker" in StartProgram.texts(activity.window.decorView) }
        val deliveryPreferences = context.getString(2131825862)
        assertFalse(deliveryPreferences in StartProgram.texts(activity.window.decorView))
        val hub = ViewModelProvider(navController.currentBackStackEntry!!)[AccountViewModel::class.java]
        hub.accountEvent.reactivateMembership(false)
        StartProgram.waitUntil(30) { settle(); deliveryPreferences in StartProgram.texts(activity.window.decorView) }
        assertTrue(Backend.calls.toString(), "POST /api/mychoice/v2/enrollment/reactivation 200" in Backend.calls)
        assertEquals("01", membership.path("enrollmentStatus").asText())
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), deliveryPreferences in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aNewNameIsSavedAndTheProfileShowsIt() {
        val activity = signedIn()
        openPersonalInfo(activity)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.edit)};wait;" +
            "type:${context.getString(R.string.cff_profile_full_name)}=Alice Morgan;click:${context.getString(2131821117)};wait")
        StartProgram.waitUntil(30) { "PUT /api/login/v2/user/profile/info 200" in Backend.calls }
        assertTrue(Backend.calls.toString(), "PUT /api/login/v2/user/profile/info 200" in Backend.calls)
        assertEquals("Morgan", Backend.user("alice")!!.path("lastName").asText())
        openPersonalInfo(activity)
        // The saved name reaches the stored user data on a background thread; give it the time to show.
        repeat(200) { if ("Alice Morgan" !in StartProgram.texts(activity.window.decorView)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue("Alice Morgan" in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun anEmptyNameIsRefusedWithItsMessage() {
        val activity = signedIn()
        openPersonalInfo(activity)
        StartProgram.runSteps(activity, "click:${context.getString(R.string.edit)};wait;" +
            "type:${context.getString(R.string.cff_profile_full_name)}=;click:${context.getString(2131821117)};wait")
        assertTrue(StartProgram.texts(activity.window.decorView).toString(),
            context.getString(2131825985) in StartProgram.texts(activity.window.decorView))
        assertFalse(Backend.calls.any { it.startsWith("PUT") })
        assertEquals("Walker", Backend.user("alice")!!.path("lastName").asText())
    }

    @Test
    fun aNewEmailIsSavedAndTheProfileShowsIt() {
        val activity = signedIn()
        openPersonalInfo(activity)
        editRow(activity, context.getString(2131822714))
        StartProgram.runSteps(activity, "type:${context.getString(2131822714)}=alice.walker@example.org;click:${context.getString(2131822157)};wait")
        repeat(200) { if (Backend.calls.none { it.startsWith("PUT") }) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(Backend.calls.toString(), "PUT /editProfileEmail/en_US 200" in Backend.calls)
        assertEquals("alice.walker@example.org", Backend.user("alice")!!.path("email").asText())
        // Saved, the edit screen closes; the e-mail screen hands nothing back, so the personal information
        // shows the new address (from the stored user data) when it is next opened.
        StartProgram.waitUntil(30) { StartProgram.route() == PersonalInfoDestination.ProfileScreen::class.qualifiedName }
        assertEquals(PersonalInfoDestination.ProfileScreen::class.qualifiedName, StartProgram.route())
        openPersonalInfo(activity)
        repeat(200) { if ("alice.walker@example.org" !in StartProgram.texts(activity.window.decorView)) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(StartProgram.texts(activity.window.decorView).toString(), "alice.walker@example.org" in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aMalformedEmailIsRefusedWithItsMessage() {
        val activity = signedIn()
        openPersonalInfo(activity)
        editRow(activity, context.getString(2131822714))
        StartProgram.runSteps(activity, "type:${context.getString(2131822714)}=alice@example;click:${context.getString(2131822157)};wait")
        assertTrue(StartProgram.texts(activity.window.decorView).toString(),
            context.getString(2131825984) in StartProgram.texts(activity.window.decorView))
        assertFalse(Backend.calls.any { it.startsWith("PUT") })
        assertEquals("alice@example.com", Backend.user("alice")!!.path("email").asText())
    }

    @Test
    fun aNewPhoneIsSavedAndTheProfileShowsIt() {
        val activity = signedIn()
        openPersonalInfo(activity)
        editRow(activity, context.getString(2131824836))
        StartProgram.runSteps(activity, "type:${context.getString(2131824814)}=4045550199;click:${context.getString(2131821117)};wait")
        repeat(200) { if (Backend.calls.none { it.startsWith("PUT") }) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertTrue(Backend.calls.toString(), "PUT /editProfileEmail/en_US 200" in Backend.calls)
        assertEquals("4045550199", Backend.user("alice")!!.path("phone").asText())
        // Saved, the screen reads the profile back, keeps it with the stored user data and closes.
        repeat(200) { if ("GET /api/login/v2/user/profile/info 200" !in Backend.calls) { Thread.sleep(100); StartProgram.waitIdle() } }
        StartProgram.waitUntil(30) { StartProgram.route() == PersonalInfoDestination.ProfileScreen::class.qualifiedName }
        assertEquals(PersonalInfoDestination.ProfileScreen::class.qualifiedName, StartProgram.route())
        openPersonalInfo(activity)
        StartProgram.waitUntil(30) { "404-555-0199" in StartProgram.texts(activity.window.decorView) }
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), "404-555-0199" in texts)
    }

    @Test
    fun anInvalidPhoneIsRefusedWithItsMessage() {
        val activity = signedIn()
        openPersonalInfo(activity)
        editRow(activity, context.getString(2131824836))
        StartProgram.runSteps(activity, "type:${context.getString(2131824814)}=40455;click:${context.getString(2131821117)};wait")
        assertTrue(StartProgram.texts(activity.window.decorView).toString(),
            context.getString(R.string.android_profile_us_phone_error_msg) in StartProgram.texts(activity.window.decorView))
        assertFalse(Backend.calls.any { it.startsWith("PUT") })
        assertEquals("4045550123", Backend.user("alice")!!.path("phone").asText())
    }

    @Test
    fun aDeletedProfileIsSignedOutAndGoneFromTheService() {
        val activity = signedIn()
        openPersonalInfo(activity)
        StartProgram.runSteps(activity, "click:${context.getString(2131822338)};wait;click:${context.getString(R.string.delete)};wait;" +
            "click:${context.getString(R.string.confirm)};wait")
        // The deletion reads the stored token first; give it the time to reach the service.
        for (i in 0 until 200) if (Backend.user("alice") != null) { Thread.sleep(100); StartProgram.waitIdle() }
        assertTrue(Backend.calls.toString(), Backend.calls.any { it.startsWith("DELETE /deleteBasicRegistration/") && it.endsWith(" 200") })
        assertEquals(null, Backend.user("alice"))
        StartProgram.waitUntil(30) { runBlocking { PreferenceRepository.getUserPreference(DataStoreManager(context)) }.loginStatus == LoginStatus.LoggedOut }
        val stored = runBlocking { PreferenceRepository.getUserPreference(DataStoreManager(context)) }
        assertEquals(LoginStatus.LoggedOut, stored.loginStatus)
        // The login then refuses her and stays open (its message waits behind the deletion's snackbar).
        logIn(activity, "Parcel#2026")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 401" in Backend.calls)
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(LoginAndSignUpDestination.CreateProfileScreen::class.qualifiedName!!))
    }

    /** Opens the password change, as the personal information's password link (PasswordNavigationAction) does. */
    private fun openPasswordChange(activity: Activity) {
        openPersonalInfo(activity)
        NavControllerHolder.navControllerRef!!.get()!!.navigate(PersonalInfoDestination.EditPasswordScreen("EDIT_PASSWORD"))
        StartProgram.waitIdle()
    }

    /** Types the current, new and confirmed passwords into the password change and submits it. */
    private fun changePassword(activity: Activity, current: String, new: String) =
        StartProgram.runSteps(activity, "type:${context.getString(2131822237)}=$current;type:${context.getString(2131824284)}=$new;" +
            "type:${context.getString(2131822073)}=$new;click:${context.getString(2131825445)};wait")

    @Test
    fun aChangedPasswordIsSavedAndTheFormCloses() {
        val activity = signedIn()
        openPasswordChange(activity)
        changePassword(activity, "Parcel#2026", "Parcel#2027-new")
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /api/login/v2/password/change") }) { Thread.sleep(100); StartProgram.waitIdle() } }
        // The current password first buys the web session the change is sent with.
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/session/imsCookie 200" in Backend.calls)
        assertTrue(Backend.calls.toString(), "POST /api/login/v2/password/change 200" in Backend.calls)
        assertEquals("Parcel#2027-new", Backend.user("alice")!!.path("password").asText())
        // Changed, the screen says so and closes back to the personal information.
        repeat(200) { if (StartProgram.route() != PersonalInfoDestination.ProfileScreen::class.qualifiedName) { Thread.sleep(100); StartProgram.waitIdle() } }
        assertEquals(PersonalInfoDestination.ProfileScreen::class.qualifiedName, StartProgram.route())
        val stored = runBlocking { PreferenceRepository.getUserPreference(DataStoreManager(context)) }
        assertEquals("Parcel#2027-new", stored.password)
        // The new password logs in.
        logIn(activity, "Parcel#2027-new")
        assertTrue(Backend.calls.toString(), "POST /api/login/v3/authentication/login 200" in Backend.calls)
    }

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheFormStays() {
        val activity = signedIn()
        openPasswordChange(activity)
        changePassword(activity, "Wrong#Pass2026", "Parcel#2027-new")
        repeat(200) { if (Backend.calls.none { it.startsWith("POST /api/login/v2/password/change") }) { Thread.sleep(100); StartProgram.waitIdle() } }
        StartProgram.waitUntil(30) { context.getString(R.string.err_ui_water_click) in StartProgram.texts(activity.window.decorView) }
        // The wrong password gets no web session, so the service refuses the change; the form shows the failure.
        assertEquals("Parcel#2026", Backend.user("alice")!!.path("password").asText())
        assertTrue(StartProgram.route(), StartProgram.route().orEmpty().startsWith(PersonalInfoDestination.EditPasswordScreen::class.qualifiedName!!))
        assertTrue(StartProgram.texts(activity.window.decorView).toString(),
            context.getString(R.string.err_ui_water_click) in StartProgram.texts(activity.window.decorView))
    }

    @Test
    fun aNewPasswordOutsideTheRulesIsRefusedWithItsMessage() {
        val activity = signedIn()
        openPasswordChange(activity)
        changePassword(activity, "Parcel#2026", "parcel2027")
        assertTrue(StartProgram.texts(activity.window.decorView).toString(),
            context.getString(2131826001) in StartProgram.texts(activity.window.decorView))
        assertFalse(Backend.calls.toString(), Backend.calls.any { it.startsWith("POST /api/login/v2/password") })
        assertEquals("Parcel#2026", Backend.user("alice")!!.path("password").asText())
    }

    @Test
    fun aNewPasswordInCapitalsMeetsTheUppercaseRuleOnly() {
        val activity = signedIn()
        openPasswordChange(activity)
        StartProgram.runSteps(activity, "type:${context.getString(2131824284)}=HARBOR#LIGHTS2027;wait")
        val tags = StartProgram.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
        assertTrue(tags.toString(), "${context.getString(R.string.contains_uppercase)}_${context.getString(R.string.ruleSuccessText)}" in tags)
        assertTrue(tags.toString(), "${context.getString(R.string.contains_lowercase)}_${context.getString(R.string.ruleFailText)}" in tags)
    }

    /** The hub's sheet for a membership's deactivation (the card menu's cancel) is the put-on-hold sheet: its title, text and button, no Logout; its button closes the sheet and raises the event its caller passes (signOut). */
    @Test
    fun theHubsDeactivateSheetOffersToPutTheMembershipOnHold() {
        StartProgram.resetComposeDispatchers()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val raised = mutableListOf<UserDataPreference>()
        var closed = 0
        val user = UserDataPreference(profileName = "Alice Walker")
        val state = AccountUserState(userDataPreference = mutableStateOf(user),
            selectedBottomSheetType = mutableStateOf(BottomSheetType.DEACTIVATE_MEMBERSHIP))
        activity.setContent {
            ProfileBottomSheet(state, AccountUserEvent(signOut = { raised += it }), rememberCoroutineScope(), rememberNavController()) {
                closed++; Job().apply { complete() }
            }
        }
        StartProgram.waitIdle()
        val texts = StartProgram.texts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf(context.getString(2131824028), context.getString(2131824027), context.getString(2131822316))))
        assertFalse(texts.toString(), context.getString(R.string.str_logout) in texts)
        StartProgram.runSteps(activity, "click:${context.getString(2131822316)};wait")
        assertEquals(1, closed)
        assertEquals(listOf(user), raised)
    }
}
