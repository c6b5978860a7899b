/*
 * Copies the current task's display settings into an existing FloatingBarModel. populate reads one
 * TaskInfoModel from the injected TaskInfoManager and passes each value through the model's
 * setters. It checks the injected TaskData's task type to decide the quit-button and HTML flags.
 * Both public fields must be assigned, which FloatingBarMapperMembersInjector does, before
 * populate is called.
 */
package com.zalviria.sdk.task.floatingbar;

import kotlin.jvm.internal.Intrinsics;
import com.zalviria.sdk.TaskData;
import com.zalviria.sdk.TaskType;
import com.zalviria.sdk.TaskInfoManager;
import com.zalviria.sdk.TaskInfoModel;

public final class FloatingBarModelMapper {
    /**
     * The constructor leaves both fields null. populate dereferences them, so calling it before
     * injection throws NullPointerException.
     */
    public TaskInfoManager taskInfoManager;
    public TaskData studyManager;

    public FloatingBarModelMapper() {
    }

    public final void populate(FloatingBarModel floatingBarModel) {
        Intrinsics.checkNotNullParameter(floatingBarModel, "model");
        // The task info model is fetched once per call, so every value copied below comes from the
        // same TaskInfoModel object.
        TaskInfoModel taskInfoModel = this.taskInfoManager.getTaskInfoModel();
        floatingBarModel.setHasOnlySingleButton(taskInfoModel.isOnlySingleButton());
        floatingBarModel.setHasReadMoreButton(taskInfoModel.isReadMoreButton());
        // The quit button shows only when the task type is not TBM and the task info enables it.
        // For a TBM task it is hidden whatever isQuitButton returns.
        floatingBarModel.setHasQuitButton(this.studyManager.getTaskType() != TaskType.TBM && taskInfoModel.isQuitButton());
        floatingBarModel.setHasConfirmationMessage(taskInfoModel.isConfirmationMessage());
        floatingBarModel.setHasFaceTimeVideo(taskInfoModel.isFaceTimeVideo());
        floatingBarModel.setHasFaceTimeAudio(taskInfoModel.isFaceTimeAudio());
        floatingBarModel.setHasContinuousTask(taskInfoModel.isContinuousTask());
        floatingBarModel.setPopupBackgroundColor(taskInfoModel.getDescriptionBackgroundColor());
        floatingBarModel.setLeftSideBarBackgroundColor(taskInfoModel.getLeftSideBarBackgroundColor());
        // The model's String setters throw on null. A null text from the task info stops populate
        // partway, leaving the earlier fields updated and the later ones unchanged.
        floatingBarModel.setSuccessButtonText(taskInfoModel.getSuccessButtonText());
        floatingBarModel.setSuccessButtonColor(taskInfoModel.getSuccessButtonColor());
        floatingBarModel.setSuccessButtonTextColor(taskInfoModel.getSuccessButtonTextColor());
        floatingBarModel.setAbandonButtonText(taskInfoModel.getAbandonButtonText());
        floatingBarModel.setAbandonButtonColor(taskInfoModel.getAbandonButtonColor());
        floatingBarModel.setAbandonButtonTextColor(taskInfoModel.getAbandonButtonTextColor());
        // The quit text is always the fixed "Quit"; it is not read from the task info.
        floatingBarModel.setQuitButtonText("Quit");
        floatingBarModel.setSingleButtonText(taskInfoModel.getSingleButtonText());
        floatingBarModel.setTitleText(taskInfoModel.getTitleText());
        floatingBarModel.setDescriptionText(taskInfoModel.getDescriptionText());
        floatingBarModel.setDescriptionTextColor(taskInfoModel.getDescriptionTextColor());
        floatingBarModel.setDescriptionTextSize(taskInfoModel.getDescriptionTextSize());
        floatingBarModel.setDescriptionReadMoreText(taskInfoModel.getDescriptionReadMoreText());
        floatingBarModel.setDescriptionReadMoreTextColor(taskInfoModel.getDescriptionReadMoreTextColor());
        floatingBarModel.setDialogSuccessButtonConfirmationMessage(taskInfoModel.getDialogSuccessButtonConfirmationMessage());
        floatingBarModel.setDialogAbandonButtonConfirmationMessage(taskInfoModel.getDialogAbandonButtonConfirmationMessage());
        floatingBarModel.setDialogSingleButtonConfirmationMessage(taskInfoModel.getDialogSingleButtonConfirmationMessage());
        floatingBarModel.setDialogQuitButtonConfirmationTitle(taskInfoModel.getDialogQuitButtonConfirmationTitle());
        floatingBarModel.setDialogQuitButtonConfirmationMessage(taskInfoModel.getDialogQuitButtonConfirmationMessage());
        floatingBarModel.setDialogButtonAcceptText(taskInfoModel.getDialogButtonAcceptText());
        floatingBarModel.setDialogButtonCancelText(taskInfoModel.getDialogButtonCancelText());
        floatingBarModel.setDismissImagePressedStateButton(taskInfoModel.getDismissImagePressedStateButton());
        floatingBarModel.setDismissImageDefaultStateButton(taskInfoModel.getDismissImageDefaultStateButton());
        // isHtml is true exactly for TBM tasks, the same case in which the quit button is hidden.
        // The task type is read again here instead of being reused from the quit-button check.
        floatingBarModel.setHtml(this.studyManager.getTaskType().equals(TaskType.TBM));
    }
}
