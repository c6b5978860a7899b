package com.galberio.mobile.android.claims.createclaim.upload

/** Phase of an upload batch. */
enum class UploadPhase { UPLOADING, ASSOCIATING, COMPLETED }
