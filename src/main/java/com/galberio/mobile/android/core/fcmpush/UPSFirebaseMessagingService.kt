/*
 * Turns incoming Firebase Cloud Messaging data messages about a tracked shipment into system
 * notifications. onMessageReceived reads the payload and asks getAlertTitle for a title, and posts
 * only when StringChecks.hasValue accepts both that title and the trackingNumber. buildMessageBody
 * fills a localized template from payload keys, describeAlertType supplies a fixed English label
 * sent as an extra, and createActionIntent builds the PendingIntent behind each action button. The
 * tap intent and the action intents carry the same core extras, so MainActivity gets the same
 * tracking number, id, title and type whichever one the user picks. Nothing is kept between
 * messages: each call reads everything it needs from the RemoteMessage.
 */
package com.galberio.mobile.android.core.fcmpush

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.galberio.mobile.android.MainActivity
import com.galberio.mobile.android.R
import app.support.Logger2
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat.Builder
import androidx.core.app.NotificationCompat.BigTextStyle
import strings.StringUtils
import app.util.StringChecks

/**
 * Runs as the app's messaging service, so the system calls onMessageReceived for each message
 * handed to it and onNewToken when the registration token changes.
 */
class UPSFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Builds the notification from the data map alone; nothing in it reads the message's own
     * notification payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        Logger2.d("Push Data: $data")
        // Logged for every message, before any check, so messages that end up showing nothing are
        // still counted.
        AnalyticsEvent.create("Received Push Notification").log()
        // Same resource as the id given to the builder further down, so the channel created at the
        // end is the one the notification is posted to.
        val channelId = getString(R.string.stbase_default_notification_channel_id)

        // Example: "AB12345678" gives the suffix "12345678" and the id 12345678, while "1234ABCD"
        // is not numeric and falls back to its hash code. A missing key gives null here and 0 as
        // the id.
        val trackingNumber = remoteMessage.data["trackingNumber"]
        // The last eight characters of the tracking number serve as the notification id
        val trackingSuffix = trackingNumber?.takeLast(8)
        // Only the last eight characters are parsed, so the id always fits in an Int. A suffix
        // that is not a number falls back to the tracking number's hash code, and a missing
        // tracking number is left to the title and tracking checks below. A number shorter than
        // eight characters is used whole.
        val pushNotificationId = trackingSuffix?.toIntOrNull() ?: (trackingNumber?.hashCode() ?: 0)
        // Codes that getAlertTitle does not know, and a missing alertTypeCode, give "", which
        // stops the check below from posting anything.
        val title = getAlertTitle(remoteMessage.data["alertTypeCode"] as String?)

        if(StringChecks.hasValue(title) && StringChecks.hasValue(trackingNumber)) {

            // Tapping the notification body opens MainActivity with the extras set below.
            val notificationIntent = Intent(this, MainActivity::class.java)
            // The key "?trackingNumber=" is used verbatim, and createActionIntent uses the same
            // key, so the receiving side reads one key for both paths.
            notificationIntent.putExtra("?trackingNumber=", remoteMessage.data["trackingNumber"])
            notificationIntent.putExtra("fromPushNotification", true)
            notificationIntent.putExtra("pushNotificationClick", true)
            // The same value is the request code of the tap PendingIntent and the id passed to
            // notify.
            notificationIntent.putExtra("pushnotificationId", pushNotificationId)
            notificationIntent.putExtra("PushNotificationTitle", title)
            notificationIntent.putExtra("pushNotificationType",describeAlertType(remoteMessage.data["alertTypeCode"] as String?))
            // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
            // finished and that instance receives the intent.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The request code is the notification id, so different tracking numbers get separate
            // PendingIntents. On API 31 and up, FLAG_UPDATE_CURRENT replaces the extras of an
            // existing one with the same code, and a mutability flag must be given there. Below
            // API 31, FLAG_ONE_SHOT lets the intent fire only once.
            val pending: PendingIntent? =
                if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.getActivity(this, pushNotificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                } else {
                    PendingIntent.getActivity(this, pushNotificationId, notificationIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
                }

            val notificationChannelId = getString(R.string.stbase_default_notification_channel_id)
            // The device's default notification sound URI, passed to setSound below.
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // The builder is tied to the channel by id. On devices that use channels, that channel
            // has to exist by the time notify runs, which the channel creation just before notify
            // ensures.
            val pushBuilder = Builder(this, notificationChannelId)
            pushBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification)
            // Recomputes the same title the check above used, so both always agree.
            pushBuilder.setContentTitle(getAlertTitle(remoteMessage.data["alertTypeCode"] as String?))
            // The body is built twice: once for the collapsed line and once for the expanded
            // BigTextStyle. buildMessageBody and getAlertTitle cover the same codes, so a posted
            // notification never has an empty body.
            pushBuilder.setContentText(buildMessageBody(remoteMessage))
            val bigTextStyle = BigTextStyle()
            bigTextStyle.bigText(buildMessageBody(remoteMessage))
            pushBuilder.setStyle(bigTextStyle)
            // Tapping dismisses the notification.
            pushBuilder.setAutoCancel(true)
            // The sound (default stream, sonification for notifications) only matters on devices
            // where the channel does not decide it.
            pushBuilder.setSound(defaultSoundUri)
            // The alert code is the group key, so notifications with the same code are grouped
            // together.
            pushBuilder.setGroup(remoteMessage.data["alertTypeCode"] as String?)
            pushBuilder.setContentIntent(pending)
            // Each action gets its own request code from the low 32 bits of the current time. Two
            // actions sharing one request code and one target would collapse into a single
            // PendingIntent, and the extras of the last one would win, so the label's hash is
            // added to it (createActionIntent) for actions built in the same millisecond.
            if(StringUtils.equals(remoteMessage.data["alertTypeCode"] as String?, "TTRV2", false)) {
                // TTRV2 gets a single map button. createActionIntent recognizes that label and
                // builds a geo: view intent instead of a MainActivity intent.
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.mapLocationButton), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.mapLocationButton),System.currentTimeMillis().toInt()))
            }else if(StringUtils.equals(remoteMessage.data["alertTypeCode"] as String?, "DOD1V2", false)) {
                // DOD1V2 gets only a track button, which opens MainActivity with the action label
                // as an extra.
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.track_button), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.track_button),System.currentTimeMillis().toInt()))
            }else if(StringUtils.equals(remoteMessage.data["alertTypeCode"] as String?, "DBDV2", false)) {
                // Buttons appear in the order they are added, so preferences comes before track
                // here. Each call reads the clock again.
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.preference_title), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.preference_title),System.currentTimeMillis().toInt()))
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.track_button), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.track_button),System.currentTimeMillis().toInt()))
            } else if(StringUtils.equals(remoteMessage.data["alertTypeCode"] as String?, "F01V2", false)
                || StringUtils.equals(remoteMessage.data["alertTypeCode"] as String?, "PANFMD", false)
            ) {
                // F01V2 and PANFMD share the documents and track pair. Any code not matched in
                // this chain posts with no action buttons.
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.documents), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.documents),System.currentTimeMillis().toInt()))
                pushBuilder.addAction(R.drawable.ic_stat_ic_notification,getString(R.string.track_button), createActionIntent(pushNotificationId, this,remoteMessage,getString(
                    R.string.track_button),System.currentTimeMillis().toInt()))
            }

            // The channel named below, with default importance, is used for every alert code.
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                channelId, "UPS Push",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // Runs for every message. Creating a channel whose id already exists is allowed and
            // does not reset an importance the user has changed.
            notificationManager.createNotificationChannel(channel)
            // A later message whose tracking number gives the same id replaces the notification
            // already shown, instead of adding a second one.
            notificationManager.notify(pushNotificationId, pushBuilder.build())
        }
    }

    /**
     * The new token is only logged: it is neither stored nor sent anywhere from here.
     */
    override fun onNewToken(token: String) {
        Logger2.d("Refreshed token received")
    }

    /**
     * Lint's format-argument check is suppressed because each template takes a different number of
     * values. The method returns the filled text for known codes and "" otherwise.
     */
    @SuppressLint("StringFormatMatches")
    fun buildMessageBody(remoteMessage: RemoteMessage): String {
        // Payload values are passed in the order each template expects. A key missing from the map
        // passes null, which a %s placeholder prints as the text null.
        when (remoteMessage.data["alertTypeCode"]) {
            "PAIDEL" -> {
                // PAIDEL takes shipper first, then byTime.
                return java.lang.String.format(
                    getString(R.string.PAIDEL_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["byTime"]
                )
            }
            "PANFMD" -> {
                return java.lang.String.format(
                    getString(R.string.PANFMD_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["byTime"]
                )
            }
            "SPNTV2" -> {
                return java.lang.String.format(
                    getString(R.string.SPNTV2_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "RV" -> {
                return java.lang.String.format(
                    getString(R.string.RV_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "ST" -> {
                // ST takes deliveryDate instead of byTime as its second value.
                return java.lang.String.format(
                    getString(R.string.ST_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["deliveryDate"]
                )
            }
            "DDC" -> {
                return java.lang.String.format(
                    getString(R.string.DDC_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "DUP" -> {
                return java.lang.String.format(
                    getString(R.string.DUP_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "MDT" -> {
                return java.lang.String.format(
                    getString(R.string.MDT_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "SCE" -> {
                return java.lang.String.format(
                    getString(R.string.SCE_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "COTW" -> {
                return java.lang.String.format(
                    getString(R.string.COTW_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "DCV2" -> {
                return java.lang.String.format(
                    getString(R.string.DCV2_AlertMsg),
                    remoteMessage.data["shipper"]
                )
            }
            "DBDV2" -> {
                return java.lang.String.format(
                    getString(R.string.DBDV2_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["byTime"]
                )
            }
            "F01V2" -> {
                return java.lang.String.format(
                    getString(R.string.F01V2_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["byTime"]
                )
            }
            "TTRV2" -> {
                // TTRV2 takes four values in this order. addressLine1 is also the query the map
                // action opens.
                return java.lang.String.format(
                    getString(R.string.TTRV2_AlertMsg),
                    remoteMessage.data["shipper"],
                    remoteMessage.data["accessPointName"],
                    remoteMessage.data["addressLine1"],
                    remoteMessage.data["deliveryDate"]
                )
            }
            "DOD1V2" -> {
                return java.lang.String.format(
                    getString(R.string.DOD1V2_AlertMsg),
                    remoteMessage.data["shipper"], remoteMessage.data["byTime"]
                )
            }
            "DSUCV2" -> {
                // DSUCV2 expects deliveryDate before byTime, the reverse of the date and time
                // order used elsewhere.
                return java.lang.String.format(
                    getString(R.string.DSUCV2_AlertMsg),
                    remoteMessage.data["shipper"],
                    remoteMessage.data["deliveryDate"],
                    remoteMessage.data["byTime"]
                )
            }
        }
        // Reached for a null or unknown code.
        return ""
    }

    /**
     * Resolves the code to a string resource, so the title follows the device locale.
     */
    fun getAlertTitle(alertTypeCode: String?): String {
        when (alertTypeCode) {
            "PAIDEL" -> {
                return getString(R.string.PAIDEL_AlertTitle)
            }
            "PANFMD" -> {
                return getString(R.string.PANFMD_AlertTitle)
            }
            "SPNTV2" -> {
                return getString(R.string.SPNTV2_AlertTitle)
            }
            "RV" -> {
                return getString(R.string.RV_AlertTitle)
            }
            "ST" -> {
                return getString(R.string.ST_AlertTitle)
            }
            "DDC" -> {
                return getString(R.string.DDC_AlertTitle)
            }
            "DUP" -> {
                return getString(R.string.DUP_AlertTitle)
            }
            "MDT" -> {
                return getString(R.string.SPNTV2_AlertTitle)
            }
            "SCE" -> {
                return getString(R.string.SCE_AlertTitle)
            }
            "COTW" -> {
                return getString(R.string.RV_AlertTitle)
            }
            "DCV2" -> {
                return getString(R.string.DCV2_AlertTitle)
            }
            "DBDV2" -> {
                return getString(R.string.DBDV2_AlertTitle)
            }
            "F01V2" -> {
                return getString(R.string.PANFMD_AlertTitle)
            }
            "TTRV2" -> {
                return getString(R.string.TTRV2_AlertTitle)
            }
            "DOD1V2" -> {
                return getString(R.string.DOD1V2_AlertTitle)
            }
            "DSUCV2" -> {
                return getString(R.string.DSUCV2_AlertTitle)
            }
        }
        // Null and unknown codes give "", which is what blocks posting in onMessageReceived.
        return ""
    }

    /**
     * Gives a fixed English label that is not localized. It travels as the pushNotificationType
     * extra on both the tap and the action intents.
     */
    fun describeAlertType(alertTypeCode: String?): String {
        when (alertTypeCode) {
            "PAIDEL" -> return "Pre-Arrival Imminent Delivery"
            "PANFMD" -> return "Pre-Arrival Imminent Delivery With FMD"
            "SPNTV2" -> return "Ship Package Not Tendered"
            "RV" -> return "Customs - Preparing for Customs"
            "ST" -> return "Shipment Notification Tendered"
            "DDC" -> return "Missed CDW Delay Delivery - Missed Confirmation Delivery Window"
            "DUP" -> return "Pre-Arrival Missed EDW"
            "MDT" -> return "Delay Delivery - Missed EDW & Commit Time"
            "SCE" -> return "Delay Due To Unexpected Circumstances"
            "COTW" -> return "Customs - Cleared Customs"
            "DCV2" -> return "Delivery Confirmation"
            "DBDV2" -> return "Day Before Delivery"
            "F01V2" -> return "Follow my Delivery"
            "TTRV2" -> return "Tendered To UPS Retail Location"
            "DOD1V2" -> return "Day of Delivery"
            "DSUCV2" -> return "Delivery Schedule Change - DSU Time, Date"
        }
        // Null and unknown codes give "".
        return ""
    }

    /**
     * The action label picks the target. The map label opens a geo: query for addressLine1, and
     * any other label opens MainActivity. The random value plus the label's hash is the request
     * code, so each action keeps its own PendingIntent.
     */
    fun createActionIntent(pushNotificationId: Int,context: UPSFirebaseMessagingService, remoteMessage: RemoteMessage,action: String,random: Int): PendingIntent {
        // Assigned exactly once in either branch, which lets it stay a val.
        val intent: Intent
            // The comparison is against the localized resource text, so callers must pass the
            // label from that same resource for the map branch to match.
            if (action == getString(R.string.mapLocationButton)) {
                // Encoding keeps spaces and commas in the address from breaking the query: for
                // example, "1 Main St" becomes "1%20Main%20St".
                val mapIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(remoteMessage.data["addressLine1"]))
                intent = Intent(Intent.ACTION_VIEW, mapIntentUri)
            } else {
                intent = Intent(this, MainActivity::class.java)
            }
        // Same core extras as the tap intent, plus addressLine1 and PushNotificationAction, which
        // tell the receiver which button was pressed and where.
        intent.putExtra("?trackingNumber=", remoteMessage.data["trackingNumber"])
        intent.putExtra("addressLine1", remoteMessage.data["addressLine1"])
        intent.putExtra("fromPushNotification", true)
        intent.putExtra("PushNotificationAction", action)
        intent.putExtra("pushnotificationId", pushNotificationId)
        intent.putExtra("PushNotificationTitle", getAlertTitle(remoteMessage.data["alertTypeCode"] as String?))
        intent.putExtra("pushNotificationType",describeAlertType(remoteMessage.data["alertTypeCode"] as String?))
        // Same CLEAR_TOP handling as the tap intent, so an existing MainActivity receives it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code is random plus the label's hash. Int addition wraps on overflow, and
        // the result is still a valid code. Two labels read in the same millisecond differ by the
        // difference of their hashes, so their PendingIntents stay apart.
        if (Build.VERSION.SDK_INT >= 31) {
            // The !! is there because getActivity is nullable from Kotlin, and it returns null
            // only when FLAG_NO_CREATE is passed, which neither branch does.
            return PendingIntent.getActivity(context, random + action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
        } else {
            return PendingIntent.getActivity(context, random + action.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)!!
        }

    }

}
