package com.galberio.mobile.android.claims.createclaim.upload

/** Status of a single file upload. */
enum class UploadStatus { PENDING, IN_PROGRESS, SUCCESS, FAILED, CANCELLED }
