/*
 * Runs an ordered list of check steps built from a JSON config and acts as each step's flow
 * controller. parseChecklist matches each entry's name to one of five injected step objects, and
 * addCheck appends the match. startChecklist then starts the first step. Each step reports back
 * through onStepCompleted, which either starts the next step or sends ChecklistPassed or
 * ChecklistCancelled to the state machine and ends the run. shouldShowSteps decides for each step
 * whether the checklist UI must be shown, and it shares the presented and mediaNotNeeded flags
 * across steps. The template view and activity come either from attachActivity and
 * createTemplateView, or from a hosting activity through bindActivity, setTemplate and start.
 */
package com.zalviria.sdk

import android.Manifest
import android.app.Activity
import android.content.Context
import com.zalviria.sdk.checklist.CheckListCoordinator
import com.zalviria.sdk.checklist.media.MediaCheckStep
import com.zalviria.sdk.checklist.ok.OkCheckStep
import com.zalviria.sdk.checklist.permissions.PermissionsCheckStep
import com.zalviria.sdk.checklist.storage.CheckStorageStep
import com.zalviria.sdk.checklist.tutorial.TutorialPresenter
import com.zalviria.sdk.log.Logger
import com.zalviria.sdk.template.ColorTheme
import com.zalviria.sdk.template.TemplateView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class CheckListManager : CheckListListener {

    //region Attributes
    private var activity: Activity? = null

    //region Components

    lateinit var log: Logger
    lateinit var studyUtils: CheckListConfig
    lateinit var stateMachine: StateMachine
    lateinit var resourceManager: ResourceManager
    lateinit var permissionsUtils: PermissionsUtils
    lateinit var deviceUtils: DeviceUtils
    /**
     * Built in attachActivity from resourceManager.resources. createTemplateView reads it, so
     * attachActivity must run first or the lateinit access throws.
     */
    private lateinit var templateStyleModel: ColorTheme
    var templateView: TemplateView? = null
        private set
    lateinit var checkOk: OkCheckStep
    lateinit var checkPermissions: PermissionsCheckStep
    lateinit var checkTutorial: TutorialPresenter
    lateinit var checkMedia: MediaCheckStep
    lateinit var checkStorage: CheckStorageStep

    //endregion

    // set by an activity that asks for the permissions itself
    private var permissionCallback: PermissionCallback? = null

    private val checkNames = ArrayList<String>()
    /**
     * Steps run in the order their entries appear in the JSON list. A name listed twice adds the
     * same step instance twice, and the later entry's config is the one loaded last.
     */
    private val checks = ArrayList<CheckStep>()

    //endregion
    private var currentCheckIndex = -1
    /**
     * Set the first time shouldShowSteps decides to present. Once it is set, an OK step is always
     * presented. Only clearState resets it.
     */
    private var presented = false

    // updated by the Permissions and Media checks, read when deciding whether the OK check is presented
    private var mediaNotNeeded = true


    /**
     * Does not read the parsed list. Without a tutorial it returns the Permissions and Media step
     * ids; with a tutorial it returns an empty list.
     */
    fun getCheckNames(hasTutorial: Boolean): ArrayList<String> {
        if (!hasTutorial) {
            return arrayListOf(checkPermissions.stepId, checkMedia.stepId)
        }
        return ArrayList()
    }

    //region Checklist Steps methods
    fun attachActivity(activity: Activity) {
        this.activity = activity
        templateStyleModel = ColorTheme(resourceManager.resources)
        // Starts the run at once, so checks must already be parsed. With no checks, the state
        // machine is told that the checklist passed.
        startChecklist()
    }

    fun addCheck(check: CheckStep?, obj: JSONObject) {
        if (check != null) {
            // The first add moves the index from -1 to 0 so that currentCheck points at the first
            // step. Later adds leave the index alone.
            if (currentCheckIndex < 0) currentCheckIndex = 0
            check.loadConfig(obj)
            check.setFlowController(this)
            checks.add(check)
            checkNames.add(check.stepId)
        }
    }

    fun parseChecklist(model: JSONObject, blackList: List<String>) {
        val arr: JSONArray
        try {
            // If the list is missing or is not an array, nothing is added, and startChecklist
            // later reports the checklist as passed.
            arr = model.getJSONArray("list")
        } catch (e: JSONException) {
            log.logError(
                "UZCheckListManager",
                "L12E005",
                "Error parsing JSON array, checklist will be ignored"
            )
            return
        }

        val len = arr.length()
        for (i in 0 until len) {
            var name = ""
            try {
                val obj = arr.getJSONObject(i)
                // optString does not throw, so the catch below is reached only when entry i is not
                // an object. In that case name is still empty in the log.
                name = obj.optString("name", "")

                if (!blackList.contains(name))
                    // Names are compared with the step ids in this order, and the first match
                    // wins. Blacklisted names and names that match no step are skipped without a
                    // log. For example, the list [media, unknown, ok] yields checks [media, ok].
                    addCheck(when (name) {
                        checkOk.stepId -> checkOk
                        checkPermissions.stepId -> checkPermissions
                        checkTutorial.stepId -> checkTutorial
                        checkMedia.stepId -> checkMedia
                        checkStorage.stepId -> checkStorage
                        else -> continue
                    }, obj)
            } catch (e: JSONException) {
                log.logError(
                    "UZCheckListManager",
                    "L12E005",
                    "Error parsing JSON object, check '$name' will be ignored"
                )
            }
        }
    }

    fun refreshPermissionCheck() {
        val currentCheck = currentCheck
        // Acts only while the active step is the Permissions step.
        if (currentCheck is PermissionsCheckStep) {
            currentCheck.refreshAndShow()
        }
    }

    //endregion

    fun startChecklist() {
        if (checks.size > 0) {
            log.logInfo(
                "UZCheckListManager",
                "L12E001",
                "Checklist started with ${checks.size} checks : $checkNames"
            )
            checks[0].start()
        } else {
            log.logError(
                "UZCheckListManager",
                "L12E005",
                "Error parsing JSON, checklist will be ignored"
            )
            // An empty checklist counts as passed, so the flow goes on without showing anything.
            stateMachine.handleActionIdentifier(ActionIdentifier.ChecklistPassed)
        }
    }

    /**
     * Null while the index is -1 (nothing added yet, or after reset) and once it is past the last
     * step.
     */
    val currentCheck: CheckStep?
        get() = if (currentCheckIndex < 0 || currentCheckIndex >= checks.size) {
            null
        } else {
            checks[currentCheckIndex]
        }

    /**
     * Ends a run by dropping the activity, the steps and the index. It keeps checkNames,
     * templateView and the presented and mediaNotNeeded flags, which only clearState resets.
     */
    private fun reset() {
        activity = null
        currentCheckIndex = -1
        checks.clear()
    }

    open fun clearState() {
        checkNames.clear()
        checks.clear()
        currentCheckIndex = -1
        activity = null
        templateView = null
        mediaNotNeeded = true
        presented = false
        permissionCallback = null
    }

    fun createTemplateView(activity: Activity) {
        this.activity = activity
        // The new view is bound to the current step, which is then shown. With no current step,
        // the view is only stored for later steps.
        templateView = TemplateView(activity, templateStyleModel, deviceUtils)
        val currentCheck = currentCheck
        currentCheck?.setTemplate(templateView)
        currentCheck?.showStep()
    }

    fun releaseTemplate() {
        templateView?.applyLayout()
    }

    //region FlowCallback
    override fun onStepCompleted(passed: Boolean) {
        // Expects currentCheckIndex to point at the step that just finished. After reset the index
        // is -1, and checks[-1] throws.
        val action: ActionIdentifier
        if (passed) {
            val currentCheck = checks[currentCheckIndex]
            log.logVerbose(
                "UZCheckListManager",
                "L12E002",
                "Check ${currentCheck.stepId} passed!"
            )
            // For example, with three checks, finishing index 1 starts index 2. Finishing index 2
            // moves the index to 3 and ends the run as passed.
            currentCheckIndex++
            if (currentCheckIndex < checks.size) {
                // The next step is given the manager's current template before start is called on
                // it.
                this.currentCheck?.setTemplate(templateView)
                this.currentCheck?.start()
                return
            } else {
                log.logInfo(
                    "UZCheckListManager",
                    "L12E004",
                    "Checklist passed successfully!"
                )
                action = ActionIdentifier.ChecklistPassed
            }
        } else {
            val currentCheck = checks[currentCheckIndex]
            log.logWarning(
                "UZCheckListManager",
                "L12E003",
                "User cancelled checklist on check ${currentCheck.stepId}"
            )
            action = ActionIdentifier.ChecklistCancelled
        }
        // The state machine is notified before reset, so the finished step is still current during
        // that call.
        stateMachine.handleActionIdentifier(action)
        reset()
    }

    override fun shouldShowSteps(): Boolean {
        val currentCheck = currentCheck
        // stays true unless the Permissions check runs without a Media check and all permissions are granted
        var isPermissionsOrMediaGranted = true
        // Example: for checks [permissions, ok] with every permission granted, the flag becomes
        // false, mediaNotNeeded becomes true, and neither step is presented. If any permission is
        // missing, both steps are presented.
        if (currentCheck is PermissionsCheckStep) {
            if (!checks.contains(checkMedia) && currentCheck.allPermissionsGranted()) {
                isPermissionsOrMediaGranted = false
            }
        }

        if (currentCheck is PermissionsCheckStep || currentCheck is MediaCheckStep)
            // A Media step always leaves the flag true, so it always sets mediaNotNeeded to false.
            mediaNotNeeded = !isPermissionsOrMediaGranted

        // Steps other than Permissions and OK, such as Tutorial, Storage and Media, always present
        // here.
        var shouldPresent = isPermissionsOrMediaGranted

        if (currentCheck is OkCheckStep) {
            shouldPresent = false
            if (presented || !mediaNotNeeded) {
                // the OK check is presented when already flagged as presented
                // or when the previous checks still needed to be shown
                shouldPresent = true
            }
        }


        if (shouldPresent) {
            presented = true
            // Sent for every presented step, not only the first one.
            stateMachine.handleActionIdentifier(ActionIdentifier.ChecklistNeedsPresentation)
        }
        return shouldPresent
    }
    //endregion

    override fun getContext(): Context? {
        return activity
    }

    override fun requestPermissions(audio: Boolean, camera: Boolean) {
        // A callback supplied by the host takes over the request completely. Otherwise
        // permissionsUtils is asked with the current activity, which may be null.
        permissionCallback?.let { return it.requestPermissions(audio, camera) }
        val permissions = ArrayList<String>()
        // Camera is listed before audio. With both false, an empty array is passed.
        if (camera) permissions.add(Manifest.permission.CAMERA)
        if (audio) permissions.add(Manifest.permission.RECORD_AUDIO)
        permissionsUtils.request(permissions.toTypedArray(), activity)
    }

    //region Hosted in CheckListActivity, which builds the template and starts the run itself
    interface PermissionCallback {
        fun requestPermissions(requiresAudio: Boolean, requiresVideo: Boolean)
    }

    /**
     * Each read builds a new coordinator around this manager and the state machine.
     */
    val coordinator: CheckListCoordinator
        get() = CheckListCoordinator(this, stateMachine)

    fun setTemplate(templateView: TemplateView) {
        this.templateView = templateView
        // The current step, if there is one, is rebound to the template supplied by the host.
        currentCheck?.setTemplate(templateView)
    }

    fun bindActivity(activity: Activity) {
        this.activity = activity
    }

    fun start() = startChecklist()

    fun show() {
        currentCheck?.showStep()
    }

    fun setPermissionCallback(callback: PermissionCallback) {
        permissionCallback = callback
    }

    fun updateState() = refreshPermissionCheck()
    //endregion
}
