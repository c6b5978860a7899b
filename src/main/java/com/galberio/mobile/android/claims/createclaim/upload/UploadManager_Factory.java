/*
 * Dagger factory that builds an UploadManager from three injected providers: an Android Context
 * and two document use cases, one for uploading and one for updating metadata. Each get call asks
 * every provider for a value and constructs a new UploadManager, so whether dependencies are
 * shared depends on how those providers are scoped. newInstance is the direct path for callers
 * that already hold the dependencies.
 */
package com.galberio.mobile.android.claims.createclaim.upload;

import android.content.Context;

import dagger.internal.Factory;

import app.documents.UpdateDocumentMetadataUseCase;
import app.documents.UploadDocumentUseCase;

import javax.inject.Provider;

public final class UploadManager_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<UploadDocumentUseCase> uploadClaimDocumentUseCaseProvider;
    private final Provider<UpdateDocumentMetadataUseCase> updateClaimDocumentMetadataUseCaseProvider;

    public UploadManager_Factory(Provider<Context> contextProvider, Provider<UploadDocumentUseCase> uploadClaimDocumentUseCaseProvider, Provider<UpdateDocumentMetadataUseCase> updateClaimDocumentMetadataUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.uploadClaimDocumentUseCaseProvider = uploadClaimDocumentUseCaseProvider;
        this.updateClaimDocumentMetadataUseCaseProvider = updateClaimDocumentMetadataUseCaseProvider;
    }

    /**
     * Static entry point for obtaining the factory. It only wraps the three providers.
     */
    public static UploadManager_Factory create(Provider<Context> contextProvider, Provider<UploadDocumentUseCase> uploadClaimDocumentUseCaseProvider, Provider<UpdateDocumentMetadataUseCase> updateClaimDocumentMetadataUseCaseProvider) {
        return new UploadManager_Factory(contextProvider, uploadClaimDocumentUseCaseProvider, updateClaimDocumentMetadataUseCaseProvider);
    }

    public static UploadManager newInstance(Context context, UploadDocumentUseCase uploadClaimDocumentUseCase, UpdateDocumentMetadataUseCase updateClaimDocumentMetadataUseCase) {
        return new UploadManager(context, uploadClaimDocumentUseCase, updateClaimDocumentMetadataUseCase);
    }

    @Override // javax.inject.Provider
    public UploadManager get() {
        // Providers are read in constructor order: context, then the upload use case, then the
        // metadata use case.
        return newInstance(this.contextProvider.get(), this.uploadClaimDocumentUseCaseProvider.get(), this.updateClaimDocumentMetadataUseCaseProvider.get());
    }
}
