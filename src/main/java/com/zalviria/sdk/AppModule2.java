/*
 * Builds one new instance of each of seven SDK components and fills its dependencies through the
 * given Dagger MembersInjector before returning it. Every method follows the same three steps:
 * reject a null injector, construct with the no-argument constructor, then inject members. A
 * caller therefore never receives an object whose injected fields are still unset. The Factory
 * classes of this package call these methods from their get(). Because each call constructs
 * afresh, two calls return two distinct objects.
 */
package com.zalviria.sdk;

import kotlin.jvm.internal.Intrinsics;
import dagger.MembersInjector;

/**
 *
 *  Injector module to be able to provide new instances of components initialized and ready to be used.
 */
public final class AppModule2 {

    public final VideoRecordManager provideVideoRecordManager(MembersInjector<VideoRecordManager> injector) {
        // Kotlin's null check throws before anything is constructed, so a null injector never
        // yields a half-built component.
        Intrinsics.checkNotNullParameter(injector, "injector");
        VideoRecordManager videoManager = new VideoRecordManager();
        // VideoRecordManager's constructor is empty, so its logger, context and other
        // collaborators exist only after this call.
        injector.injectMembers(videoManager);
        return videoManager;
    }

    public final VideoManager provideVideoStorage(MembersInjector<VideoManager> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        VideoManager videoStorage = new VideoManager();
        injector.injectMembers(videoStorage);
        return videoStorage;
    }

    public final BlockUrlCheckManager provideBlockUrlCheckManager(MembersInjector<BlockUrlCheckManager> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        BlockUrlCheckManager blockUrlCheckManadger = new BlockUrlCheckManager();
        injector.injectMembers(blockUrlCheckManadger);
        return blockUrlCheckManadger;
    }

    public final VideoPostUploader provideVideoEncoder(MembersInjector<VideoPostUploader> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        VideoPostUploader videoEncoder = new VideoPostUploader();
        injector.injectMembers(videoEncoder);
        return videoEncoder;
    }

    /**
     * SettingsFactory calls this method and wraps the result in Dagger's null check.
     */
    public final SessionReplayCapture provideSettings(MembersInjector<SessionReplayCapture> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        SessionReplayCapture session = new SessionReplayCapture();
        injector.injectMembers(session);
        return session;
    }

    public final PendingSnapshots provideNetwork(MembersInjector<PendingSnapshots> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        PendingSnapshots network = new PendingSnapshots();
        injector.injectMembers(network);
        return network;
    }

    public final HttpUploadTask provideQueueManager(MembersInjector<HttpUploadTask> injector) {
        Intrinsics.checkNotNullParameter(injector, "injector");
        HttpUploadTask receiver = new HttpUploadTask();
        injector.injectMembers(receiver);
        return receiver;
    }

}
