/*
 * Names the kind of an attachment: camera capture, photo, file, or Unknown.
 */
package com.galberio.mobile.android.claims.createclaim.model

enum class AttachmentKind {
    Camera,
    Photos,
    Files,
    Unknown
}
