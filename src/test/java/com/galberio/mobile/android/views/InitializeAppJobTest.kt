package com.galberio.mobile.android.views

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UPSMobile
import com.galberio.mobile.android.util.ToggleEnvActivity
import com.galberio.mobile.android.base.AppBase
import com.galberio.mobile.constants.AppValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The older app's start: its home (UPSMobile) runs and starts InitializeApp, which picks the web
 * services' environment that the tester's switch (ToggleEnvActivity) saved and, on a first run,
 * shows the end-user agreement.
 */
@RunWith(RobolectricTestRunner::class)
class InitializeAppJobTest {
    private val domain = AppValues.wsDomain
    private val baseUrl = AppBase.getAppData().baseUrl
    private val serverMode = AppBase.getAppData().serverMode

    @After
    fun restore() {
        AppValues.wsDomain = domain
        AppBase.getAppData().baseUrl = baseUrl
        AppBase.getAppData().serverMode = serverMode
        AppValues.eulaLangOption = false
    }

    @Test
    fun theSavedEnvironmentIsPickedAndAFirstRunShowsTheAgreement() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Robolectric.buildActivity(ToggleEnvActivity::class.java, Intent(context, ToggleEnvActivity::class.java)
            .putExtra("com.galberio.mobile.android.config.serverMode", 2)).setup()
        val home = Robolectric.buildActivity(UPSMobile::class.java).setup().get()
        val start = Robolectric.buildActivity(InitializeApp::class.java, Intent(home, InitializeApp::class.java)).setup().get()
        assertTrue(!start.isFinishing)
        assertEquals(start.getString(R.string.xolt_domain_uat), AppValues.wsDomain)
        assertEquals(start.getString(R.string.uat_domain), AppBase.getAppData().baseUrl)
        assertEquals(2, AppBase.getAppData().serverMode)
        assertEquals(start.getString(R.string.eula_view_text0), start.findViewById<TextView>(R.id.eulatext)!!.text.toString())
        assertEquals(start.getString(R.string.submit_eula_button_text_en), start.findViewById<Button>(R.id.submitbutton)!!.text.toString())
    }

    @Test
    fun theAgreementShowsInTheLanguageChosen() {
        AppValues.eulaLangOption = true
        val home = Robolectric.buildActivity(UPSMobile::class.java).setup().get()
        val start = Robolectric.buildActivity(InitializeApp::class.java, Intent(home, InitializeApp::class.java)).setup().get()
        val languages = start.findViewById<android.widget.Spinner>(R.id.languageSelector)!!
        assertEquals(R.id.languageSelector, (start.findViewById<android.widget.ViewFlipper>(R.id.lang_flipper)!!.currentView as android.view.ViewGroup).getChildAt(0).id)
        languages.setSelection(2)
        start.findViewById<Button>(R.id.submitlangbutton)!!.performClick()
        assertEquals(start.getString(R.string.eula_view_text1), start.findViewById<TextView>(R.id.eulatext)!!.text.toString())
        assertEquals(start.getString(R.string.submit_eula_button_text_fr), start.findViewById<Button>(R.id.submitbutton)!!.text.toString())
        assertTrue(!AppValues.eulaLangOption)
    }
}
