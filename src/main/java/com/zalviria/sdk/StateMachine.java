/*
 * Drives a study session as a state machine: one current handler receives each action, and server
 * replies choose the transitions. Replies arrive through onSuccess. It either loads a preview page
 * and switches to the inner browser handler, or passes the data to handleServerState. There the
 * page type, task type, task status and camera setup pick the next handler from the state
 * registry. changeState exits the old handler before entering the new one, and onFailure offers a
 * retry-or-exit dialog. Actions can be parked in a list and replayed one at a time in the order
 * they were stored, and reset clears the handler, the list and the busy flag.
 */
package com.zalviria.sdk;

import kotlin.text.StringsKt;
import kotlin.reflect.KClass;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import dagger.Lazy;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.zalviria.sdk.browser.InnerBrowserManager;
import com.zalviria.sdk.facetime.FaceTimeManager;
import com.zalviria.sdk.log.Logger;
import com.zalviria.sdk.presentation.PresentationManager;

/**
 * Receives HTTP outcomes as an OperationListener. The public fields are collaborators set from
 * outside, and the accessors that check them throw UninitializedPropertyAccessException when one
 * is still null.
 */
public final class StateMachine implements OperationListener {

    /*      Initialized parameters*/

    public Logger log;

    public Context context;

    /**
     * Resolved through Lazy.get in the WELCOME route, and only when no GDPR page is present.
     */
    public Lazy<CheckListManager> checkListManager;

    public TaskInfoManager taskInfoManager;

    public AlertDialogHelper alertUtils;

    public ApplicationUtils extraManager;

    public ResourceManager resourceManager;

    public SystemInformationPacket systemInformationPacket;

    public FaceTimeManager faceTimeManager;

    public SyncHttpOperationQueue syncHttpOperationQueue;

    public ActionFactory actionFactory;

    public CoordinatorSelector coordinatorFactory;

    public SurveyManager queueManager;

    public TaskData studyManager;

    /**
     * Supplies handler instances by Kotlin class to changeStateByType and to the two routes that
     * configure a handler before switching to it.
     */
    public StateProviderRegistry stateFactory;

    public PresentationManager presentationManager;

    public InnerBrowserManager innerBrowserManager;

    public PermissionsUtils permissionsUtils;

    /*      Hidden parameters*/

    //there will be only one current state which will handle action
    private BaseActionHandler currentState;

    /**
     * Only stored and reported here, through setBusy and isBusy; handleAction does not consult it,
     * and reset sets it back to false.
     */
    private boolean busy;

    /**
     * Queue of deferred actions, filled by storeAction and drained from the front by
     * processNextStoredAction; reset swaps in a new empty list.
     */
    private ArrayList<Action2> storedActions = new ArrayList<>();

    // Default-argument bridge: bit 2 of mask drops accept, bit 4 drops cancel.
    public static void showActionDialog$default(StateMachine stateMachine, QuitAction action,
                                                Function0 accept, Function0 cancel,
                                                int mask, Object marker) {
        // Example: mask 2 passes null for accept, mask 4 passes null for cancel, mask 6 nulls
        // both, and mask 0 passes both callbacks through.
        stateMachine.showActionDialog(action, (mask & 2) != 0 ? null : accept, (mask & 4) != 0 ? null : cancel);
    }

    /**
     * Applies a reply that carries a preview page. Each lookup along context.html and
     * context.questionnaire yields null when a key is absent. So the study manager may receive
     * null HTML, null raw info and a status built from a null type.
     */
    private void loadStudyContext(JSONObject nexState){
        JSONObject context = nexState != null ? JsonExtKt.optJsonObject(nexState,"context") : null;
        JSONObject html    = context != null ? JsonExtKt.optJsonObject(context,"html") : null;
        String standard    = html != null ? JsonExtKt.optStringOrNull(html,"standard") : null;
        String preview     = html != null ? JsonExtKt.optStringOrNull(html,"preview") : null;
        JSONObject questionnaire = context != null ? JsonExtKt.optJsonObject(context,"questionnaire") : null;
        String type        = questionnaire != null ? JsonExtKt.optStringOrNull(questionnaire,"type") : null;
        JSONObject rawInfo = questionnaire != null ? JsonExtKt.optJsonObject(questionnaire,"rawInfo") : null;
        studyManager.setStandardHtml(standard);
        studyManager.setQuestionnaireInfo(rawInfo);
        studyManager.setStatus(TaskStatus.Companion.fromIdentifier(type));
        // The preview HTML is what gets loaded; the standard HTML is only stored on the study
        // manager.
        innerBrowserManager.loadPage(PageContentType.STANDARD, preview, null);
        // The handler is fetched and configured before changeState, so its pending params (the
        // whole data object) are already set when enter runs.
        InnerBrowserController innerBrowserController =  (InnerBrowserController) stateFactory.getState(Reflection.getOrCreateKotlinClass(InnerBrowserController.class));
        innerBrowserController.setPendingParams(nexState);
        changeState(innerBrowserController);
    }


    /**
     * Picks the video question handler when hasPermissions(true, true) succeeds. Otherwise it
     * falls back to the questionnaire controller and first sends the audio and video permission
     * status to the inner browser.
     */
    private void routeMediaState(){
        Class nextState =   VideoQuestionHandler.class;
        if(!permissionsUtils.hasPermissions(true,true)) {
            nextState =   QuestionnaireController.class;
            String message ="permissions : audio " + permissionsUtils.getAudioStatus() + " video: " + permissionsUtils.getVideoStatus();
            innerBrowserManager.sendMessage(message);
        }
        changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
    }

    /**
     * Fail-fast accessor used by the dialog callbacks and onSuccess; it throws instead of
     * returning null when the field was never set.
     */
    public final PresentationManager getPresentationManager() {
        PresentationManager result = presentationManager;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }
        return result;
    }

    /**
     * Shows a connection-lost dialog on the coordinator's current activity. When there is no
     * coordinator or it has no current activity, it returns without logging or showing anything.
     */
    @Override
    public void onFailure(int status, Exception exception) {
        Intrinsics.checkParameterIsNotNull(exception,"exception");
        final Activity activityBeforeTimeout;
        BaseStudy resource = getCoordinator();
        if (resource == null||(activityBeforeTimeout = resource.getCurrentActivity()) == null) {
            return;
        }

        // A destroyed or finishing activity cannot host a dialog, so the failure is logged and
        // nothing is shown.
        if (activityBeforeTimeout.isDestroyed() || activityBeforeTimeout.isFinishing()) {
            log.logError("UZStateMachine", "L09E011", "Failed showing retrying connectivity check alert");
            return;
        }
        log.logInfo("UZStateMachine", "L09E007", "Retrying connectivity check");
        AlertDialog retryAlert = alertUtils.createAlert(
                activityBeforeTimeout,
                resourceManager.getResources().getConnectLostTitle(),
                resourceManager.getResources().getConnectLostMessage(),
                resourceManager.getResources().getConnectLostRetry(),
                resourceManager.getResources().getConnectLostExit(),
                new AlertDialogHelper.AcceptListener(){

            // Retry closes the dialog, locks input again and resumes the synchronous HTTP queue.
            @Override
            public void onAcceptAction() {
                getPresentationManager().dismissDialog().lockInput();
                getSyncHttpOperationQueue().resume();
            }

            // Exit closes the dialog and finishes the study with true. The coordinator is looked
            // up again when the button is pressed, not reused from the lookup above.
            @Override
            public void onCancelAction() {
                getPresentationManager().dismissDialog();
                BaseStudy coordinator = getCoordinator();
                if (coordinator != null) {
                    coordinator.finishStudy(true);
                }
            }
        });
        // Input is unlocked when the dialog appears and is locked again only by the retry button.
        getPresentationManager().unlockInput().showDialog(retryAlert);
    }

    /**
     * Routes a successful reply. A non-null data.context.html.preview sends the data to
     * loadStudyContext; anything else, including a body with no data, goes to handleServerState.
     * Example: {"data":{"context":{"html":{"preview":"p"}}}} takes the first path, while
     * {"data":{"currentState":"x"}} takes the second.
     */
    @Override
    public void onSuccess(HttpClient.Response2 result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        try {
            JSONObject jsonBody = new JSONObject(result.getBody());
            JSONObject data = JsonExtKt.optJsonObject(jsonBody, "data");
            JSONObject context = data != null ? JsonExtKt.optJsonObject(data, "context") : null;
            JSONObject html = context != null ? JsonExtKt.optJsonObject(context, "html") : null;
            String prev_page = html != null ? JsonExtKt.optStringOrNull(html, "preview") : null;
            if(prev_page != null){
                loadStudyContext(data);

            }else {
                handleServerState(data);
            }

            // Input is unlocked only after routing finishes; if parsing or routing throws, this
            // line is skipped.
            getPresentationManager().unlockInput();
        } catch (JSONException e) {
            // A body that is not valid JSON surfaces as the original JSONException, rethrown
            // unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds the action with the factory and sends it through handleAction, so whichever handler
     * is current receives it.
     */
    public final void handleActionIdentifier(ActionIdentifier identifier) {
        Intrinsics.checkParameterIsNotNull(identifier, "actionIdentifier");
        ActionFactory actionFactory = this.actionFactory;
        if (actionFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionFactory");
        }
        handleAction(actionFactory.createAction(identifier));
    }

    /**
     * Logs the action and forwards it to the current handler. With no current handler, as after
     * construction or reset, the action is logged and dropped.
     */
    public final void handleAction(Action2 action2) {
        Intrinsics.checkParameterIsNotNull(action2,"action");
        log.logVerbose("UZStateMachine", "L00E023", "Received action '" + action2.getIdentifier() + "' on state '" + getCurrentStateName() + '\'');
        BaseActionHandler baseActionHandler = this.currentState;
        if (baseActionHandler != null) {
            baseActionHandler.onAction(action2);
        }
    }

    /**
     * Overload with no cancel callback, so cancelling only closes the dialog.
     */
    public final void showActionDialog(QuitAction actionShowAlert, final Function0<Unit> accept) {
        showActionDialog(actionShowAlert, accept, null);
    }

    /**
     * Shows a confirm/cancel dialog built from the action's title, message and button texts. Each
     * button closes the dialog first and then runs its callback if one was given. Nothing is shown
     * when there is no coordinator or it has no current activity.
     */
    public final void showActionDialog(QuitAction actionShowAlert,
                                       final Function0<Unit> accept,
                                       final Function0<Unit> cancel) {
        Intrinsics.checkParameterIsNotNull(actionShowAlert,"action");
        BaseStudy coordinator = getCoordinator();
        if ((coordinator != null ? coordinator.getCurrentActivity() : null) == null) {
            return;
        }
        // getCoordinator is called a second time, so the activity passed to createAlert comes from
        // a fresh select call.
        BaseStudy dialogCoordinator = getCoordinator();
        AlertDialog dialog = alertUtils.createAlert(dialogCoordinator != null ? dialogCoordinator.getCurrentActivity() : null, actionShowAlert.getTitle(), actionShowAlert.getMessage(), actionShowAlert.getConfirmText(), actionShowAlert.getCancelText(), new AlertDialogHelper.AcceptListener(){

            @Override
            public void onAcceptAction() {
                getPresentationManager().dismissDialog();
                Function0 zeroArgFunction = accept;
                if (zeroArgFunction != null) {
                    Unit unit = (Unit) zeroArgFunction.invoke();
                }
            }

            @Override
            public void onCancelAction() {
                getPresentationManager().dismissDialog();
                Function0 zeroArgFunction = cancel;
                if (zeroArgFunction != null) {
                    Unit unit = (Unit) zeroArgFunction.invoke();
                }
            }
        });
        PresentationManager presentationManager = this.presentationManager;

        if (presentationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presentationManager");
        }
        presentationManager.showDialog(dialog);
    }

    /**
     * Order matters: the old handler's exit runs before currentState is replaced, and enter runs
     * after, so during enter currentState already refers to the new handler. Example: going from A
     * to B logs "Changing from state 'A' to state 'B'", then calls A.exit, then B.enter. From no
     * state, the log shows 'null' and no exit is called.
     */
    public final void changeState(BaseActionHandler newState) {
        Intrinsics.checkParameterIsNotNull(newState, "newState");

        Logger logger = this.log;

        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("log");
        }
        StringBuilder sb = new StringBuilder();

        sb.append("Changing from state '");
        BaseActionHandler baseActionHandler = this.currentState;
        sb.append(baseActionHandler != null ? baseActionHandler.getClass().getSimpleName() : null);
        sb.append("' to state '");
        sb.append(newState.getClass().getSimpleName());
        sb.append('\'');
        logger.logVerbose("UZStateMachine", "L00E024", sb.toString());

        BaseActionHandler baseActionHandler2 = this.currentState;

        if (baseActionHandler2 != null) {
            baseActionHandler2.exit();
        }
        this.currentState = newState;
        newState.enter();
    }

    /**
     * Resolves the handler from the registry and hands it straight to changeState, with nothing
     * configured on it first.
     */
    public final <T extends BaseActionHandler> void changeStateByType(KClass<T> clazz) {
        Intrinsics.checkParameterIsNotNull(clazz,"name");
        StateProviderRegistry stateProviderRegistry = this.stateFactory;
        if (stateProviderRegistry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stateFactory");
        }
        changeState(stateProviderRegistry.getState(clazz));
    }

    //main routing of the states
    public final void handleServerState(JSONObject newState) {
        // Chooses the next handler from the reply's currentState, context.task.rawInfo,
        // context.externalUrl, context.questionnaire and context.html. Missing pieces stay null,
        // except externalUrl and the questionnaire type, which fall back to an empty string.
        PageType pageType = PageType.Companion.fromIdentifier(newState != null ? JsonExtKt.optStringOrNull(newState,"currentState") : null);
        JSONObject task = null;
        JSONObject nexState = newState;
        JSONObject context = nexState != null ? JsonExtKt.optJsonObject(nexState,"context") : null;


        if(context != null){
            JSONObject taskInfo =  JsonExtKt.optJsonObject(context,"task");
            task = taskInfo != null ? JsonExtKt.optJsonObject(taskInfo,"rawInfo") : null;
        }

        String externalUrl = context != null ?
                JsonExtKt.optStringOrNull(context,"externalUrl") : null;
        if (externalUrl == null) {
            externalUrl = "";
        }
        JSONObject questionnaire =     null;
        String type = "";
        if (context != null) {
            questionnaire = JsonExtKt.optJsonObject(context,"questionnaire");
        }
        if(questionnaire != null){
            String questionnaireType = questionnaire.optString("type");
            if (questionnaireType != null) {
                type = questionnaireType;
            }
        }
        JSONObject rawInfo = questionnaire != null ?JsonExtKt.optJsonObject(questionnaire,"rawInfo") : null;
        JSONObject html = context != null ? JsonExtKt.optJsonObject(context,"html") : null;
        String standard = html != null ? JsonExtKt.optStringOrNull(html,"standard") : null;
        String gdpr = html != null ? JsonExtKt.optStringOrNull(html,"gdpr") : null;

        Class nextState;
        // A page type not listed here goes to the default branch, which logs and finishes the
        // study.
        switch(pageType) {
            case WELCOME:
                TaskType mode = studyManager.getTaskType();
                // Only TB, TI and TBM are handled; any other task type leaves the current handler
                // in place.
                switch(mode){
                    case TB:
                    case TI:
                        // The system information packet is queued for both TB and TI, before the
                        // GDPR check.
                        queueManager.enqueue(systemInformationPacket);
                        studyManager.setGdprHtml(gdpr);
                        // Without GDPR HTML, the flow goes straight to the checklist launcher.
                        // After switching, it attaches the coordinator's current activity
                        // (possibly null) to the checklist manager. With GDPR HTML, that page is
                        // loaded and the checklist action handler takes over.
                        if( (gdpr == null || StringsKt.isBlank(gdpr))){
                            changeStateByType(Reflection.getOrCreateKotlinClass(ChecklistLauncher.class));
                            Lazy<CheckListManager> checkListManager = this.checkListManager;
                            if (checkListManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("checkListManager");
                            }
                            CheckListManager checklist = checkListManager.get();
                            BaseStudy coordinator = getCoordinator();
                            checklist.attachActivity(coordinator != null ? coordinator.getCurrentActivity() : null);

                        } else {
                            innerBrowserManager.loadPage(PageContentType.GDPR, gdpr, null);
                            nextState = CheckListActionHandler.class;
                            changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                        }
                        break;
                    case TBM:
                        studyManager.setStandardHtml(standard);
                        studyManager.setGdprHtml(gdpr);
                        innerBrowserManager.loadPage(PageContentType.STANDARD, standard, null);
                        nextState = WelcomeHandler.class;
                        changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                        break;
                }
                break;

            case ON_TASK:
                // Floating task info with tooltips enabled gives the tooltip handler, and floating
                // without tooltips gives chat heads. Non-floating always gives the presentation
                // controller, whatever the tooltip setting.
                if (this.taskInfoManager.isTooltipEnabled() && this.taskInfoManager.getTaskInfoModel().isFloating()) {
                    changeStateByType(Reflection.getOrCreateKotlinClass(TooltipTaskHandler.class));
                } else {
                    if (this.taskInfoManager.getTaskInfoModel().isFloating()) {
                        nextState = ChatHeadsFlowController.class;
                        changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                    } else {
                        nextState = PresentationController.class;
                        changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                    }
                }
                break;

            case TASK_DESCRIPTION:
                studyManager.setTaskHtml(standard);
                // A task description reply must carry context.task.rawInfo; without it a
                // NullPointerException is thrown before any state changes.
                if (task == null) {
                    Intrinsics.throwNpe();
                }
                taskInfoManager.loadTaskInfo(task);

                // With tooltips disabled, any task URL is cleared before the page loads, so the
                // next-task URL survives only when tooltips are on.
                if (!taskInfoManager.isTooltipEnabled() &&taskInfoManager.getTaskInfoModel().hasTaskUrl()){
                    taskInfoManager.getTaskInfoModel().setNextTaskUrl(null);
                }
                innerBrowserManager.loadPage(PageContentType.STANDARD, standard, null);
                nextState = InnerBrowserTaskHandler.class;
                changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                break;

            case UPLOAD_BAR:
                nextState = UploadBarHandler.class;
                changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                break;

            case QUESTIONNAIRE:
            case INTERCEPT_QUESTION:
                // The standard HTML, raw info and status are stored before branching, so every
                // sub-case below works from this reply's values.
                studyManager.setStandardHtml(standard);
                studyManager.setQuestionnaireInfo(rawInfo);
                studyManager.setStatus(TaskStatus.Companion.fromIdentifier(type));
                mode = studyManager.getTaskType();
                switch(mode){
                    case TI:
                       TaskStatus taskStatus = studyManager.getStatus();
                       switch (taskStatus){
                           // A FINAL status requests FinalQuestionActionHandler again when it is
                           // already current; from any other handler it goes to
                           // AppStateController. Only FINAL and INITIAL change the state here.
                           case FINAL:
                               nextState = currentState instanceof FinalQuestionActionHandler ? FinalQuestionActionHandler.class :  AppStateController.class;
                               changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                               break;
                           case INITIAL:
                               nextState = InitialQuestionnaireActionHandler.class;
                               changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                               break;
                           default:
                               break;
                       }
                       break;
                    case TBM:
                    case TB:
                        innerBrowserManager.loadPage(PageContentType.QUESTIONNAIRE,standard,rawInfo);
                        String cameraSetup = studyManager.getCameraSetup();
                        // An "openvideo" camera setup hands the choice to routeMediaState and
                        // returns, skipping the page-type choice below. The questionnaire page has
                        // already been loaded either way.
                        if(Intrinsics.areEqual(cameraSetup, "openvideo")) {
                            routeMediaState();
                            return;
                        }
                        // Only QUESTIONNAIRE and INTERCEPT_QUESTION reach this line, so
                        // INTERCEPT_QUESTION selects WebViewController and QUESTIONNAIRE selects
                        // QuestionnaireController.
                        if(pageType != PageType.QUESTIONNAIRE){
                            nextState = WebViewController.class;
                        }else{
                            nextState = QuestionnaireController.class;
                        }
                        changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                        break;
                    default:
                        break;
                }
                break;
            case FINAL_PAGE:
                innerBrowserManager.loadPage(PageContentType.FINAL_PAGE, standard, null);
                nextState = MainActionHandler.class;
                changeStateByType(Reflection.getOrCreateKotlinClass(nextState));
                break;
            case FINAL_PAGE_EXTERNAL:
                // The handler gets the URL before changeState, so enter sees it; a reply without
                // externalUrl gives an empty string.
                AppBackgroundHandler appBackgroundHandler = (AppBackgroundHandler)stateFactory.getState(Reflection.getOrCreateKotlinClass(AppBackgroundHandler.class));
                appBackgroundHandler.setPendingUrl(externalUrl);
                changeState(appBackgroundHandler);
                break;
            default:
                // Any other page type is treated as fatal: the raw currentState value is logged,
                // and the study is finished when a coordinator exists.
                log.logError("UZStateMachine", "L00E026", "Exception undefined state: " + (newState != null ? JsonExtKt.optStringOrNull(newState, "currentState") : null));
                BaseStudy baseStudy = getCoordinator();
                if (baseStudy != null) {
                    baseStudy.finishStudy(true);
                }
                break;
        }
    }


    /**
     * Returns the text "null" instead of a null reference, for use in log messages.
     */
    private String getCurrentStateName() {
        BaseActionHandler currentStated = this.currentState;
        return currentStated != null ? currentStated.getClass().getSimpleName() : "null";
    }


    public final void setBusy(boolean z) {
        this.busy = z;
    }

    /**
     * Same fail-fast accessor as getPresentationManager, used by the retry button.
     */
    public final SyncHttpOperationQueue getSyncHttpOperationQueue() {
        SyncHttpOperationQueue result = this.syncHttpOperationQueue;

        if (syncHttpOperationQueue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("syncHttpOperationQueue");
        }
        return result;
    }

    /**
     * Only logs: the action is neither stored nor forwarded.
     */
    public final void handleUnimplementedAction(Action2 action2) {
        Intrinsics.checkParameterIsNotNull(action2,"action");
        Logger logger = this.log;

        if (logger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("log");
        }
        logger.logVerbose("UZStateMachine", "L00E025", "Unimplemented action '" + action2.getIdentifier().name() + "' on state '" + getCurrentStateName() + '\'');
    }

    /**
     * Appends to the end and keeps duplicates, so an action stored twice is replayed twice.
     */
    public final void storeAction(Action2 action) {
        Intrinsics.checkParameterIsNotNull(action,"action");
        this.storedActions.add(action);
    }

    public final boolean isBusy() {
        return this.busy;
    }

    /**
     * Asks the selector on every call; the result may be null, and the callers here check for that
     * before use.
     */
    public final BaseStudy getCoordinator() {
        CoordinatorSelector coordinatorSelector = this.coordinatorFactory;

        if (coordinatorSelector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinatorFactory");
        }
        return coordinatorSelector.select();
    }

    /**
     * Replays the oldest stored action. Example: with [A, B] stored, it removes A, sends it to
     * handleAction and returns true, leaving [B]. With an empty list it returns false and does
     * nothing.
     */
    public final boolean processNextStoredAction() {
        if (this.storedActions.size() <= 0) {
            return false;
        }
        Object Action2 = this.storedActions.get(0);

        Intrinsics.checkExpressionValueIsNotNull(Action2,"storedActions[0]");
        Action2 action2 = (Action2) Action2;
        // The action leaves the list before it is handled, so if handling stores it again, it is
        // appended as a new entry at the back.
        this.storedActions.remove(action2);
        handleAction(action2);

        return true;
    }

    /**
     * Clears the current handler without calling its exit, empties the stored actions and clears
     * the busy flag; the collaborators are left untouched.
     */
    public void reset() {
        this.storedActions = new ArrayList<>();
        this.currentState = null;
        this.busy = false;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the RuntimeException return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
