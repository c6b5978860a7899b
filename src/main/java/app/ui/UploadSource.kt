package app.ui

/** Where a file to upload comes from: a new camera photo, the photo gallery or the file picker. */
enum class UploadSource {
    CAMERA,
    GALLERY,
    FILE
}
