package com.zalviria.sdk;

import com.zalviria.sdk.videoquestion.VideoQuestionManager;
import com.zalviria.sdk.videoquestion.VideoQuestionParser;
import dagger.MembersInjector;

/**
 * Module of the video question manager, its parser and its upload operation. Every provide method builds a new instance and injects it before returning.
 */
public final class SdkModule2 {

    public final VideoQuestionManager provideVideoQuestionManager(MembersInjector<VideoQuestionManager> injector) {
        VideoQuestionManager videoQuestionManager = new VideoQuestionManager();
        injector.injectMembers(videoQuestionManager);
        return videoQuestionManager;
    }

    public final VideoQuestionParser provideVideoQuestionRecorder(MembersInjector<VideoQuestionParser> injector) {
        VideoQuestionParser videoQuestionParser = new VideoQuestionParser();
        injector.injectMembers(videoQuestionParser);
        return videoQuestionParser;
    }

    public final VideoQuestionUploadOperation provideVideoQuestionUploadOperation(MembersInjector<VideoQuestionUploadOperation> injector) {
        VideoQuestionUploadOperation videoQuestionUploadOperation = new VideoQuestionUploadOperation();
        injector.injectMembers(videoQuestionUploadOperation);
        return videoQuestionUploadOperation;
    }
}
