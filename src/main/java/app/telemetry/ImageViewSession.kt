package app.telemetry

/**
 * This data class contains all imageview specific data
 */
data class ImageViewSession (

        /** imageView session unique id */
        var image_view_session_id: String?= null,
        /** Timestamp when image view is tapped */
        var image_view_tap_timestamp: Long = 0,
        /** Description given to image view */
        var image_view_description: String?= null,
        /** Id of the imageview element */
        var element_id: Int = 0,
        /** image view type*/
        var view_type: String?= null,
        /** Relative x coordinate */
        var x_coordinate: Double?= null,
        /** Relative y coordinate */
        var y_coordinate: Double?= null,
        /** Actual x coordinate */
        var screen_x_coordinate: Double?= null,
        /** Actual y coordinate */
        var screen_y_coordinate: Double?= null,
        /** Height of the image view*/
        var height: Int?= null,
        /** Width of the image view*/
        var width: Int?= null
)
