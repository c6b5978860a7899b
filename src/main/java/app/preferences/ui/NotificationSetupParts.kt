package app.preferences.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.AppButton
import app.ui.AppTopBar
import bridge.NavControllerHolder
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/** The pieces the notification set-up screen (NotificationPermissionKt.kt) is built from. */

/** The top bar of the notification set-up screen: the title, its subtitle and the back action. */
@Composable
fun BaseTopBar(
    icon: Painter,
    subtitleContentDescription: String,
    centerButtonTextTitle: String,
    centerButtonSubtitle: String,
    backTooltipText: String,
    iconContentDescription: String,
    onPressBack: () -> Unit
) = AppTopBar(
    navigationContentDescription = backTooltipText, cntDescTitle = "$centerButtonTextTitle $subtitleContentDescription",
    subtitle = centerButtonSubtitle, icon = icon, title = centerButtonTextTitle, onNavigationPressed = onPressBack
)

/** Test tags of the notification screens. */
enum class Tags(val tag: String) { NotificationPermissionTag("notification_permission") }

/** The text style of the screen's description. */
@Composable
fun text5(): TextStyle = MaterialTheme.typography.bodyLarge

object TalkBackMessage {
    /** What TalkBack reads for a heading: the text, then that it is a heading. */
    fun talkBackHeaderMessage(heading: String, text: String) = "$text, $heading"
}

/** "true" (in any case) or "Y" from the service turns the local default texts on. */
fun getNotificationStateFromRemoteValue(value: String) = value.equals("true", true) || value == "Y"

/** The service's texts for the set-up screen (the response carries none of them). */
val EnrollmentUpdatesResponse.termsAndCondition: String? get() = null
val EnrollmentUpdatesResponse.enrollmentNotificationDescription: String? get() = null
fun EnrollmentUpdatesResponse.getEnableNotificationButtonText(): String? = null

/** A drawable with the tint it is drawn in. */
class Option(val id: Int, val colorFilter: Color) {
    companion object {
        fun fromResource(id: Int, colorFilter: Color) = Option(id, colorFilter)
    }
}

object Board {
    @Composable
    fun Image(option: Option, size: Dp, modifier: Modifier) =
        Image(painterResource(option.id), null, modifier.height(size), colorFilter = ColorFilter.tint(option.colorFilter))
}

/** A button's icon while notifications are off ([id]) and on ([id2]). */
class CustomIcon(val id: Int, val id2: Int)

/** The screen's wide button; it shows the "off" icon, since it asks to turn notifications on. */
@Composable
fun LargeScaleButton(buttonText: String, testTag: String, icon: CustomIcon, onTrigger: () -> Unit) =
    AppButton(text = buttonText, modifier = Modifier.testTag(testTag), icon = painterResource(icon.id), onClick = onTrigger)

/** What a tab's first screen reads again when the user comes back to it. */
enum class PreviousState { PREFERENCES }

/** A tab's back action: the state its first screen refreshes on return. */
class BackAction {
    var previousState: PreviousState? = null
    fun refreshBack(state: PreviousState) {
        previousState = state
    }
}

private val backActions = HashMap<String, BackAction>()

/** The back actions of the bottom navigation's tabs, by the tab's graph route. */
val PreferencesDataModel.actionStack: MutableMap<String, BackAction> get() = backActions

/** The route of the graph (bottom-navigation tab) the current screen belongs to. */
fun getBottomNavGraphRoute(): String =
    NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.parent?.route.orEmpty()
