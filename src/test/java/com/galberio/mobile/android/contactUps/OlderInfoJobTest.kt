package com.galberio.mobile.android.contactUps

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.galberio.mobile.android.R
import com.galberio.mobile.android.StartProgram
import com.galberio.mobile.android.common.CreditsActivity
import com.galberio.mobile.android.registration.OlderRegistrationJobTest
import com.galberio.mobile.android.views.AboutUPSMobile
import com.galberio.mobile.android.views.FeedbackView
import com.galberio.mobile.constants.AppValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The older menu's information screens (contact, feedback, about and credits), each started as
 * AppBase's menu starts it, with a plain intent.
 */
@RunWith(RobolectricTestRunner::class)
class OlderInfoJobTest {
    @get:Rule val deviceSpinner = OlderRegistrationJobTest.DeviceSpinner()


    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(ApplicationProvider.getApplicationContext(), type)): T {
        Backend.start()
        AppValues.loggedIn = false
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    private fun settle() {
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        ShadowLooper.idleMainLooper()
    }

    /** Selects an item the way a touch does, then lays the spinner out so it reports the selection. */
    private fun select(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        spinner.measure(0, 0)
        spinner.layout(0, 0, 400, 100)
        settle()
    }

    /** The mail that the chooser offers to send. */
    private fun sentMail(activity: Activity): Intent {
        StartProgram.waitUntil(30) { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun contactFeedbackNeedsACategoryThenMailsItsDetails() {
        val activity = start(ContactUPSViewActivity::class.java)
        val feedback = activity.findViewById<Button>(R.id.btnFeedback)!!
        feedback.performClick()
        StartProgram.waitUntil(30) { ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString() == activity.getString(R.string.no_feedback_category_selected) }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.messageText)!!.text.toString()
        assertEquals(activity.getString(R.string.no_feedback_category_selected), toast)
        assertNull(shadowOf(activity).nextStartedActivity)

        select(activity.findViewById(R.id.topicSelector)!!, 2)
        feedback.performClick()
        val mail = sentMail(activity)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Category: Report a bug,"))
        assertEquals(activity.getString(R.string.feedback_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }

    @Test
    fun feedbackMailsTheChosenTopic() {
        val activity = start(FeedbackView::class.java)
        val topics = activity.findViewById<Spinner>(R.id.topicSelector)!!
        select(topics, 1)
        val send = (topics.parent as ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt).first { it is Button } }
        send.performClick()
        val subject = sentMail(activity).getStringExtra(Intent.EXTRA_SUBJECT)!!
        val topic = activity.resources.getStringArray(R.array.topics)[1]
        assertTrue(subject, subject.startsWith(activity.getString(R.string.feedback_subject) + "Feedback: " + topic + ", AppVersion: "))
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheCredits() {
        val about = start(AboutUPSMobile::class.java)
        val version = about.findViewById<TextView>(R.id.aboutVersion)!!
        assertTrue(version.text.toString(), version.text.endsWith(about.getString(R.string.credits)))
        version.performClick()
        StartProgram.waitUntil(30) { shadowOf(about).peekNextStartedActivity() != null }
        val next = shadowOf(about).nextStartedActivity!!
        assertEquals(CreditsActivity::class.java.name, next.component!!.className)

        val credits = start(CreditsActivity::class.java, next)
        val list = credits.findViewById<ExpandableListView>(R.id.creditsList)!!
        val adapter = list.expandableListAdapter
        assertEquals(1, adapter.groupCount)
        val header = adapter.getGroupView(0, false, null, list)
        assertTrue(texts(header).contains(credits.getString(R.string.credit_ZXing_Header)))
        val authors = credits.resources.getStringArray(R.array.ZXing_authors)
        assertEquals(authors.size + 1, adapter.getChildrenCount(0))
        assertEquals(credits.getString(R.string.made_by), adapter.getChild(0, 0).toString())
        assertEquals(authors.last(), adapter.getChild(0, authors.size).toString())
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())
}
