/*
 * Holds the state of the current task: ids, the parsed task JSON, phase, status, type, HTML
 * snippets, questionnaire info and a cached user code. The JSON readers walk the first entry of
 * the qs array or the c object, and fall back to null or an empty object when a step is missing.
 * reset returns most fields to their defaults but leaves code and the injected clock as they are.
 */
package com.zalviria.sdk;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskData {
    /**
     * Injected clock; it must be set before the first getUserCode, because generateUserCode seeds
     * from it and reads the date from it.
     */
    public Clock dateUtils;

    private TaskStatus status = TaskStatus.STANDARD;
    private String taskId;
    private String name;
    private String code;
    private String url;
    private JSONObject taskJson;
    private TaskPhase phase;
    private String userCode;
    /**
     * Cache for getUserCode; null means not yet generated, and reset sets it back to null.
     */
    private String generatedUserCode;
    private TaskType taskType = TaskType.Undefined;
    private String standardHtml;
    private String gdprHtml;
    private String taskHtml;
    private JSONObject questionnaireInfo;

    // Letter A-Z, a random number, the current date value and another random number.
    private final String generateUserCode() {
        // Upper bound for both random numbers: the floor of nextDouble() times 9999 gives 0 to
        // 9998.
        double range = 9999;
        // Seeding from the clock makes equal seeds repeat, so two codes generated in the same
        // millisecond get the same letter and numbers.
        long seed = dateUtils.currentTimeMillis();
        Random random = new Random(seed);
        // 65 is 'A' in ASCII, and adding the floor of 0 to 25.99 gives 'A' through 'Z'.
        int letter = (int) (65 + Math.floor(random.nextDouble() * 26));
        double firstNumber = Math.floor(random.nextDouble() * range);
        double secondNumber = Math.floor(random.nextDouble() * range);
        StringBuilder sb = new StringBuilder();

        String prefix = String.valueOf((char) letter);
        // Numbers are not zero-padded, so the length varies. For example, K with 42, the date's
        // string form, then 7 gives K42, then the date, then 7.
        sb.append(prefix + String.valueOf((int) firstNumber));
        sb.append(String.valueOf(dateUtils.currentDate()));
        sb.append(String.valueOf((int) secondNumber));
        return sb.toString();
    }

    public final String getTaskIdValue() {
        return taskId;
    }

    public final void setTaskIdValue(String str) {
        this.taskId = str;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String str) {
        this.url = str;
    }

    public final JSONObject getTaskJson() {
        return this.taskJson;
    }

    public final void setTaskJson(JSONObject jSONObject) {
        this.taskJson = jSONObject;
    }

    public final void setPhase(TaskPhase taskPhase) {
        this.phase = taskPhase;
    }

    public final void setStatus(TaskStatus taskStatus) {
        this.status = taskStatus;
    }

    /**
     * Branches on the hash and then confirms with equals. ST11 gives TBM, ST21 gives TB and ST24
     * gives TI. Any other string, including one whose hash happens to match, gives Undefined. A
     * null argument throws at hashCode.
     */
    public final void setTaskType(String type) {
        TaskType parsedType;
        int hashCode = type.hashCode();
        if (hashCode != 2554945) {
            if (hashCode != 2554976) {
                if (hashCode == 2554979 && type.equals("ST24")) {
                    parsedType = TaskType.TI;
                } else {
                    parsedType = TaskType.Undefined;
                }
            } else if (type.equals("ST21")) {
                parsedType = TaskType.TB;
            } else {
                parsedType = TaskType.Undefined;
            }
        } else if (type.equals("ST11")) {
            parsedType = TaskType.TBM;
        } else {
            parsedType = TaskType.Undefined;
        }
        this.taskType = parsedType;
    }

    public final TaskStatus getStatus() {
        return this.status;
    }

    public final void setUserCode(String str) {
        this.userCode = str;
    }

    public final TaskType getTaskType() {
        return this.taskType;
    }

    /**
     * Prefers userCode. Otherwise it appends _0 to taskId, so 123 becomes 123_0, and with both
     * null it returns an empty string. Use getTaskIdValue for the bare taskId.
     */
    public String getTaskId() {
        String str = this.userCode;
        if (str == null && this.taskId != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.taskId);
            sb.append("_0");
            return sb.toString();
        } else if (str != null) {
            return str;
        } else {
            return "";
        }
    }

    public void reset() {
        this.taskId = null;
        this.name = null;
        this.url = null;
        this.taskJson = null;
        this.status = TaskStatus.STANDARD;
        this.taskType = TaskType.Undefined;
        this.phase = null;
        this.userCode = null;
        this.generatedUserCode = null;
        this.standardHtml = null;
        this.gdprHtml = null;
        this.taskHtml = null;
        this.questionnaireInfo = null;
    }

    public final String getStandardHtml() {
        return this.standardHtml;
    }

    public final void setStandardHtml(String html) {
        this.standardHtml = html;
    }

    public final String getGdprHtml() {
        return gdprHtml;
    }

    public final void setGdprHtml(String html) {
        this.gdprHtml = html;
    }

    public final void setTaskHtml(String html) {
        this.taskHtml = html;
    }

    public final void setQuestionnaireInfo(JSONObject info) {
        this.questionnaireInfo = info;
    }

    /**
     * The questionnaire's raw info from the last state, handed to the questionnaire page.
     */
    public final JSONObject getQuestionnaireParams() {
        return this.questionnaireInfo;
    }

    /**
     * The questionnaire's "cameraSetup" entry, or null when there is none.
     */
    public final String getCameraSetup() {
        return this.questionnaireInfo != null ? this.questionnaireInfo.optString("cameraSetup", null) : null;
    }

    public final String getUserCode() {
        String str = this.generatedUserCode;
        // Generates once and caches the result, so every call returns the same code until reset
        // clears the cache.
        String generateUserCode = str == null ? generateUserCode() : str;
        this.generatedUserCode = generateUserCode;
        return generateUserCode;
    }

    public final boolean isFinal() {
        TaskPhase taskPhase = this.phase;
        // BOTH counts as final, and a null phase, as after reset, counts as not final.
        return taskPhase == TaskPhase.FINAL || taskPhase == TaskPhase.BOTH;
    }

    public final boolean isNotFinal() {
        return !isFinal();
    }

    public final String getQuestionType() {
        JSONArray optJSONArray;
        JSONObject optJSONObject;
        JSONObject optJSONObject2;
        JSONObject jSONObject = this.taskJson;
        // Walks taskJson.qs[0].attrs.type. A missing link yields null, but an attrs object with no
        // type yields the empty string from optString.
        if (jSONObject != null && (optJSONArray = jSONObject.optJSONArray("qs")) != null && (optJSONObject = optJSONArray.optJSONObject(0)) != null && (optJSONObject2 = optJSONObject.optJSONObject("attrs")) != null) {
            return optJSONObject2.optString("type");
        }
        return null;
    }

    public final JSONArray getQuestionListHeader() {
        JSONObject optJSONObject;
        JSONObject jSONObject = this.taskJson;
        // Yields the qlh array under c, or null if taskJson, c or qlh is absent.
        if (jSONObject == null || (optJSONObject = jSONObject.optJSONObject("c")) == null) {
            return null;
        }
        return optJSONObject.optJSONArray("qlh");
    }

    public final JSONObject getVideoQuestion() {
        JSONArray optJSONArray;
        JSONObject optJSONObject;
        JSONObject jSONObject;
        JSONObject jSONObject2 = this.taskJson;
        if (jSONObject2 == null || (optJSONArray = jSONObject2.optJSONArray("qs")) == null || (optJSONObject = optJSONArray.optJSONObject(0)) == null) {
            jSONObject = null;
        } else {
            jSONObject = optJSONObject.optJSONObject("videoquestion");
        }
        // Never returns null: when videoquestion is missing it returns a new empty JSONObject that
        // is not stored, so edits to it are not kept in this object.
        return jSONObject == null ? new JSONObject() : jSONObject;
    }
}
