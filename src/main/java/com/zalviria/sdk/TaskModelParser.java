/*
 * Fills a TaskInfoModel from one task's JSON object. Many keys take their fallback values from the
 * resource model returned by ResourceManager, and camera and microphone features also depend on
 * current permissions and device support. The six public fields are set by
 * TaskModelMembersInjector and must be in place before parse runs. Keys read with getInt or
 * getString are required, the other keys are optional with defaults, and the three intercept
 * arrays are never left null.
 */
package com.zalviria.sdk;

import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskModelParser {

	/**
	 * Public so TaskModelMembersInjector can assign it; parse dereferences every one of these
	 * fields, so a parser that was never injected fails there with NullPointerException.
	 */
	public ParseUtils parseUtils;

	public PermissionsUtils permissionsUtils;

	public DeviceUtils deviceUtils;

	public CheckListConfig studyUtils;

	public ResourceManager resourceManager;

	public TaskData studyManager;

	/**
	 * Writes into the given model instead of returning a new one; both model and json must be
	 * non-null.
	 */
	public final void parse(TaskInfoModel model, JSONObject json) {
		try {
			// Fetched once and used as the fallback source for the optional text, color and flag
			// keys below.
			ResourceModel resourcesModel = resourceManager.getResources();
			// idtask and ctask are mandatory: getInt and getString throw JSONException when the
			// key is missing, the exception is rethrown unchanged, setters that already ran stay
			// applied and later ones never run.
			model.setTaskId(json.getInt("idtask"));
			String taskCode = json.getString("ctask");
			model.setTaskCode(taskCode);
			// buttons defaults to 2, so single-button mode is on only for an explicit 1; for
			// example, buttons=0 also gives false.
			model.setOnlySingleButton(1 == json.optInt("buttons", 2));
			model.setReadMoreButton(1 == json.optInt("srm", 0));
			// The quit button is offered for every task type except TBM, as reported by
			// studyManager.
			model.setQuitButton(studyManager.getTaskType() != TaskType.TBM);
			boolean faceTimeVideo = false;
			// Video needs all three: ft_video=1, video permission granted and a supported camera;
			// if any one is missing the flag stays false.
			if (1 == json.optInt("ft_video", 0)) {
				if (permissionsUtils.hasVideoPermission() && deviceUtils.isCameraSupported()) {
					faceTimeVideo = true;
				}
			}
			model.setFaceTimeVideo(faceTimeVideo);
			boolean faceTimeAudio = false;
			// Audio checks only the permission; no device check is made for it.
			if (1 == json.optInt("ft_audio", 0)) {
				faceTimeAudio = permissionsUtils.hasAudioPermission();
			}
			model.setFaceTimeAudio(faceTimeAudio);
			// The flag is inverted: sut=0 makes the task continuous, and an absent sut defaults to
			// 1, which gives false.
			model.setContinuousTask(0 == json.optInt("sut", 1));
			// When scm, bc or lcb is absent, the default is the resource boolean passed through
			// BooleanUtils.toInt and compared with 1; an explicit JSON value takes precedence.
			model.setConfirmationMessage(1 == json.optInt("scm", BooleanUtils.toInt(resourcesModel.isScreenCaptureEnabled())));
			model.setBrowserControlsEnabled(1 == json.optInt("bc", BooleanUtils.toInt(resourcesModel.isBackCameraEnabled())));
			model.setBrowserLocationBarEnabled(1 == json.optInt("lcb", BooleanUtils.toInt(resourcesModel.isLocationConsentBanner())));
			model.setShowTaskDescription(1 == json.optInt("std", 1));
			// parseValue receives the resource value as its fallback argument; the same pattern is
			// used for every color and the logo below.
			model.setLeftSideBarBackgroundColor(parseUtils.parseValue(json, "color_skin", resourcesModel.getSkinColor()));
			String successText = json.optString("txt_success", resourcesModel.getSuccessText());
			model.setSuccessButtonText(successText);
			model.setSuccessButtonColor(parseUtils.parseValue(json, "bgcolor_success", resourcesModel.getSuccessBgColor()));
			model.setSuccessButtonTextColor(parseUtils.parseValue(json, "color_success", resourcesModel.getSuccessColor()));
			String giveUpText = json.optString("txt_give_up", resourcesModel.getGiveUpText());
			model.setAbandonButtonText(giveUpText);
			model.setAbandonButtonColor(parseUtils.parseValue(json, "bgcolor_give_up", resourcesModel.getGiveUpBgColor()));
			model.setAbandonButtonTextColor(parseUtils.parseValue(json, "color_give_up", resourcesModel.getGiveUpColor()));
			String okText = json.optString("txt_ok", resourcesModel.getOkText());
			model.setSingleButtonText(okText);
			String titleText = json.optString("txt_tb_title", resourcesModel.getTaskBarTitle());
			model.setTitleText(titleText);
			// Unlike the other texts, the description has no resource fallback.
			String descriptionText = json.optString("txt_desc", "");
			model.setDescriptionText(descriptionText);
			model.setDescriptionTextColor(parseUtils.parseValue(json, "color_singleButtonTextdesc", resourcesModel.getDescColor()));
			// optInt yields an int that is then widened to float, so a fractional JSON value such
			// as 14.5 ends up as 14.0.
			model.setDescriptionTextSize((float) json.optInt("task_desc_size", resourcesModel.getTaskDescriptionSize()));
			model.setDescriptionBackgroundColor(parseUtils.parseValue(json, "bgcolor_desc", resourcesModel.getDescBgColor()));
			String readMoreText = json.optString("txt_rm", resourcesModel.getReminderText());
			model.setDescriptionReadMoreText(readMoreText);
			model.setDescriptionReadMoreTextColor(parseUtils.parseValue(json, "color_give_up", resourcesModel.getGiveUpColor()));
			// read_more_text falls back to a fixed English label, not to a resource string.
			String readMoreButtonText = json.optString("read_more_text", "Continue");
			model.setDescriptionReadMoreButtonText(readMoreButtonText);
			// The confirmation dialogs take their texts only from resources; the task JSON cannot
			// override them.
			model.setDialogSuccessButtonConfirmationMessage(resourcesModel.getCheckOkText());
			model.setDialogAbandonButtonConfirmationMessage(resourcesModel.getCheckKoText());
			model.setDialogSingleButtonConfirmationMessage(resourcesModel.getCheckSubText());
			model.setDialogQuitButtonConfirmationTitle(resourcesModel.getConfirmText());
			model.setDialogQuitButtonConfirmationMessage(resourcesModel.getCancelMessage());
			model.setDialogButtonAcceptText(resourcesModel.getCancelOk());
			model.setDialogButtonCancelText(resourcesModel.getCancelCancel());
			model.setDismissImagePressedStateButton(resourcesModel.getFlippedMinusBitmap());
			model.setDismissImageDefaultStateButton(resourcesModel.getMinusBitmap());
			model.setNextTaskUrl(json.optString("url_task"));
			// tmo is given in seconds; for example, tmo=45 stores 45000 ms, and an absent tmo
			// stores 0.
			model.setTimeoutMilliseconds(TimeUnit.SECONDS.toMillis(json.optLong("tmo", 0L)));
			// tbm falls back to the resource toolbar mode before conversion by
			// TaskBarType.Companion.fromValue.
			model.setBarMode(TaskBarType.Companion.fromValue(json.optInt("tbm", resourcesModel.getToolbarMode())));
			model.setBarLogo(parseUtils.parseValue(json, "img_tb_logo", resourcesModel.getToolbarLogo()));
			// optJSONObject gives null when video is missing or is not an object, and in that case
			// all three additions below are skipped.
			model.setSessionReplayInfo(json.optJSONObject("video"));
			JSONObject sessionReplayInfo = model.getSessionReplayInfo();
			if (sessionReplayInfo != null) {
				// sr-id, uc and rec_all_v are written onto the object the model now holds: the
				// session recording id, the study task id and the record-all-views flag.
				sessionReplayInfo.put("sr-id", studyUtils.getSessionRecordingId());
			}
			sessionReplayInfo = model.getSessionReplayInfo();
			if (sessionReplayInfo != null) {
				sessionReplayInfo.put("uc", studyManager.getTaskId());
			}
			sessionReplayInfo = model.getSessionReplayInfo();
			if (sessionReplayInfo != null) {
				sessionReplayInfo.put("rec_all_v", resourcesModel.isRecordAllViews());
			}
			JSONArray interceptQuestions = json.optJSONArray("intercept_questions");
			// Absent or non-array values become a new empty JSONArray, so consumers can iterate
			// without null checks; the same rule applies to the next two arrays.
			model.setInterceptQuestions(interceptQuestions == null ? new JSONArray() : interceptQuestions);
			JSONArray interceptUrl = json.optJSONArray("intercept_url");
			model.setInterceptUrlValidations(interceptUrl == null ? new JSONArray() : interceptUrl);
			JSONArray questionUrlConditions = json.optJSONArray("question_url_conditions");
			model.setQuestionUrlConditions(questionUrlConditions == null ? new JSONArray() : questionUrlConditions);
		} catch (Throwable thrown) {
			// Catching Throwable sends checked JSONException as well as runtime errors, such as a
			// NullPointerException from an uninjected field, to sneakyThrow, which rethrows the
			// same object.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. JSONException) without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the cast is unchecked and erased;
		// the original throwable propagates with its real type and stack trace, and the return
		// type only lets the caller write throw.
		throw (T) thrown;
	}

}
