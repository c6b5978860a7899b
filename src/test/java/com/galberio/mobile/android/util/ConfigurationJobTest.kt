package com.galberio.mobile.android.util

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import com.galberio.mobile.android.R
import com.galberio.mobile.constants.AppValues
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AppPreferences

/** The older settings screen that picks the web services' environment. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationJobTest {
    private val domain = AppValues.wsDomain
    private val baseUrl = UPSMobileApplicationData.getInstance().baseUrl

    @After
    fun restore() {
        AppValues.wsDomain = domain
        UPSMobileApplicationData.getInstance().baseUrl = baseUrl
    }

    private fun button(root: View, text: String): Button? = when (root) {
        is Button -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { button(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun savedEnvironmentPointsTheServicesThereAndErasingGoesBackToProduction() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ConfigurationActivity::class.java)
        val activity = Robolectric.buildActivity(ConfigurationActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        activity.findViewById<RadioButton>(R.id.radioButton_uat)!!.performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.webTrendsLayout)!!.visibility)
        button(root, activity.getString(R.string.save))!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.xolt_domain_uat), AppValues.wsDomain)
        assertEquals(activity.getString(R.string.uat_domain), UPSMobileApplicationData.getInstance().baseUrl)
        assertEquals(2, AppPreferences.getInstance(activity).getInt("serverModeKey"))

        activity.findViewById<RadioButton>(R.id.radioButton_production)!!.performClick()
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.webTrendsLayout)!!.visibility)
        button(root, "Erase")!!.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.prod_ws_domain), AppValues.wsDomain)
        assertEquals(activity.getString(R.string.production_domain), UPSMobileApplicationData.getInstance().baseUrl)
        assertTrue(AppPreferences.getInstance(activity).getInt("serverModeKey", -1) == -1)
    }
}
