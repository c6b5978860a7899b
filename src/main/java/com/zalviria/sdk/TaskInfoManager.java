/*
 * Tracks counters and flags for the current task: a question count, a time-limit counter seeded
 * from the parsed model, a running flag and the last URL intercept event. loadTaskInfo parses
 * incoming JSON into the shared TaskInfoModel through the injected parser, then reseeds both
 * counters. reset and clear rewind them in different ways. The type checks read the injected
 * TaskData, so it must be set before isTooltipEnabled or isVideoQuestion.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import org.json.JSONObject;

public final class TaskInfoManager {
    public SyncHttpOperationQueue operationQueue;
    public Provider<ActionOperation> actionOperationProvider;
    public ResourceManager resourceManager;
    public TaskModelParser taskModelParser;
    public TaskData taskData;
    private int questionCount;
    private int timeLimit;
    /**
     * Starts true and is set back to true by clear, but not by reset.
     */
    private boolean isRunning = true;
    private UrlInterceptEvent interceptEvent;
    private TaskInfoModel taskInfoModel = new TaskInfoModel();

    public final int getQuestionCount() {
        return this.questionCount;
    }

    public final void setInterceptEvent(UrlInterceptEvent urlInterceptEvent) {
        this.interceptEvent = urlInterceptEvent;
    }

    public final void loadTaskInfo(JSONObject taskInfoJSON) {
        this.taskModelParser.parse(this.taskInfoModel, taskInfoJSON);
        this.questionCount = 0;
        // The time-limit counter starts from the continuous-task flag converted by
        // BooleanUtils.toInt, not from a duration, and changes afterwards only through
        // incrementTimeLimit.
        this.timeLimit = BooleanUtils.toInt(this.taskInfoModel.isContinuousTask());
    }

    public final void setRunning(boolean z) {
        this.isRunning = z;
    }

    public final int getTimeLimit() {
        return this.timeLimit;
    }

    /** Tooltips guide the TI tasks. */
    public final boolean isTooltipEnabled() {
        return taskData.getTaskType() == TaskType.TI;
    }

    public final boolean isActive() {
        return this.isRunning;
    }

    public final UrlInterceptEvent getTaskBarState() {
        return this.interceptEvent;
    }

    public final TaskInfoModel getTaskInfoModel() {
        return this.taskInfoModel;
    }

    public final void reset() {
        this.questionCount = 0;
        // Unlike clear, this reseeds timeLimit from the model and drops the intercept event, and
        // it leaves isRunning as it is.
        this.timeLimit = BooleanUtils.toInt(this.taskInfoModel.isContinuousTask());
        this.interceptEvent = null;
    }

    public final void incrementQuestionCount() {
        this.questionCount++;
    }

    public final void incrementTimeLimit() {
        this.timeLimit++;
    }

    public final boolean isVideoQuestion() {
        String optString;
        if (this.taskData.getTaskType() == TaskType.TI) {
            ResourceModel surveyConfig = this.resourceManager.getResources();
            // TI tasks count as video questions when the resources' variables have a length above
            // zero.
            return surveyConfig.getVariables().length() > 0;
        } else {
            JSONObject sessionReplayInfo = this.taskInfoModel.getSessionReplayInfo();
            // optString with a default of "" does not yield null here, so optString is null only
            // when there is no session-replay info. A missing action gives "" and therefore false.
            if (sessionReplayInfo == null || (optString = sessionReplayInfo.optString("action", "")) == null) {
                optString = null;
            }
            return Intrinsics.areEqual((Object) optString, (Object) "r");
        }
    }

    public void clear() {
        this.isRunning = true;
        this.questionCount = 0;
        // clear sets timeLimit to 0 outright, marks the task running again and keeps
        // interceptEvent.
        this.timeLimit = 0;
    }
}
