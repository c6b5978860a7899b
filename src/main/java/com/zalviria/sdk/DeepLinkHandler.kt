/*
 * Handles a deep link from an activity's intent data. When the link carries wu, a study id inside
 * vl, and a nonzero dt, it ends any running study and starts a new one through ZalviriaSDK. If no
 * app task holds more than one activity, it then relaunches the package's launch activity with
 * FLAG_ACTIVITY_CLEAR_TOP. Any exception during parsing or launching is swallowed.
 */
package com.zalviria.sdk

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.zalviria.sdk.facade.ZalviriaSDK
import org.json.JSONObject
import java.net.URLDecoder

class DeepLinkHandler {
    /**
     * Looks only at app tasks whose base activity belongs to this package; returns false when
     * there are none.
     */
    private fun hasMultiActivityTask(context: Context): Boolean {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.appTasks.filter {
            it.taskInfo?.baseActivity?.packageName == context.packageName
        }.any {
            it.taskInfo.numActivities > 1
        }
    }

    fun handleDeepLink(activity: Activity) {
        activity.intent?.data?.let { uri ->
            val strUri = uri.toString()
            try {
                val jsonParams = JSONObject(CheckListConfig.toJsonString(strUri))
                // A missing wu or vl becomes an empty string and a missing dt becomes 0, and the
                // check below rejects all three cases.
                val wuUrl = URLDecoder.decode(jsonParams.optString("wu", ""), "UTF-8")
                val study = URLDecoder.decode(jsonParams.optString("vl", ""), "UTF-8")
                val dt = jsonParams.optInt("dt", 0)
                val complexParams = CheckListConfig.parseJson(study)
                val studyId = CheckListConfig.extractStudyId(complexParams)

                if (!wuUrl.isNullOrEmpty() && !studyId.isNullOrEmpty() && dt != 0) {
                    // The previous study is finalized before init starts the new one.
                    ZalviriaSDK.finalizeStudy()
                    ZalviriaSDK.init(activity, studyId, wuUrl, dt, complexParams)
                }

                // Bring the launcher activity back when no task of this app
                // holds more than one activity.
                if (!hasMultiActivityTask(activity)) {
                    // If the package has no launch intent, nothing is started.
                    activity.packageManager.getLaunchIntentForPackage(activity.applicationInfo.packageName)
                        ?.apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            addCategory(Intent.CATEGORY_LAUNCHER)
                            activity.startActivity(this)
                        }
                }
            } catch (e: Exception) {
                // Ignore the deep link on any error
            }
        }
    }
}
