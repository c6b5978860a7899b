package obnovio.ui

/** The picture the upload confirmation shows for its phase. */
enum class ConfirmationIcon { Uploading, Success, Failed }
