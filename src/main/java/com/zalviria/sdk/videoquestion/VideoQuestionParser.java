/*
 * Copies one video question's JSON object into a VideoQuestionModel through its setters, so that
 * even an absent key still yields a defined value.
 */
package com.zalviria.sdk.videoquestion;

import android.graphics.Color;

import com.zalviria.sdk.DimensionsKt2;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class VideoQuestionParser {

    public final void fillFromJson(VideoQuestionModel model, JSONObject json) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        Intrinsics.checkParameterIsNotNull(json, "json");
        // Any non-zero integer counts as true; a missing key gives 0, so the model's mandatory
        // flag stays false.
        model.setMandatory(json.optInt("mandatory", 0) != 0);
        // Default 1 means a missing "camera" key is passed to DimensionsKt2.isNonZero as 1.
        model.setFrontalCamera(DimensionsKt2.isNonZero(json.optInt("camera", 1)));
        model.setMaxRecordingTimeMilliseconds(DimensionsKt2.secondsToMillis(json.optInt("recordTime", 45)));
        model.setCountDownMilliseconds(DimensionsKt2.secondsToMillis(json.optInt("countDown", 3)));
        model.setVideoQuality(json.optInt("videoQuality", 1));
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a
        // malformed "logocolor" aborts the fill after the earlier setters have already run.
        model.setFrameColor(Color.parseColor(json.optString("logocolor", "#ffffff")));
        model.setQuestionId(json.optInt("questionID", -1));
        // A missing "last" key leaves more questions to come.
        model.setLastQuestion(json.optInt("last", 0) != 0);
        // These fallbacks are the texts used when a key is missing; a key that is present with an
        // empty string keeps the empty string.
        String optString = json.optString("questionText", "");
        // optString with a non-null fallback does not return null, so this check always passes
        // before the non-null setter.
        Intrinsics.checkExpressionValueIsNotNull(optString, "json.optString(\"question\u2026AULT_QUESTION_TITLE_TEXT)");
        model.setTitleText(optString);
        String optString2 = json.optString("infoText", "This is a video question. Please read the question above and press REC to start recording your answer.");
        Intrinsics.checkExpressionValueIsNotNull(optString2, "json.optString(\"infoText\u2026FAULT_QUESTION_INFO_TEXT)");
        model.setInfoText(optString2);
        String optString3 = json.optString("skip", "Skip");
        Intrinsics.checkExpressionValueIsNotNull(optString3, "json.optString(\"skip\", DEFAULT_QUESTION_SKIP_TEXT)");
        model.setSkipText(optString3);
        String optString4 = json.optString("rec_again", "Record Again");
        Intrinsics.checkExpressionValueIsNotNull(optString4, "json.optString(\"rec_agai\u2026ESTION_RESET_RECORD_TEXT)");
        model.setResetRecordText(optString4);
        String optString5 = json.optString("start_rec", "Start Recording");
        Intrinsics.checkExpressionValueIsNotNull(optString5, "json.optString(\"start_re\u2026ESTION_START_RECORD_TEXT)");
        model.setStartRecordText(optString5);
        String optString6 = json.optString("submit", "Submit & Continue");
        Intrinsics.checkExpressionValueIsNotNull(optString6, "json.optString(\"submit\",\u2026STION_SUBMIT_RECORD_TEXT)");
        model.setSubmitRecordText(optString6);
        String optString7 = json.optString("stop_rec", "Stop Recording");
        Intrinsics.checkExpressionValueIsNotNull(optString7, "json.optString(\"stop_rec\u2026UESTION_STOP_RECORD_TEXT)");
        model.setStopRecordText(optString7);
        // With no fallback given, org.json's optString returns "" for a missing key, so uploadURL
        // becomes empty, not null.
        model.setUploadURL(json.optString("uploadurl"));
    }
}
