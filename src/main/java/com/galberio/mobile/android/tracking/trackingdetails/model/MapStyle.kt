package com.galberio.mobile.android.tracking.trackingdetails.model

/**
 * The map styles the app's maps apply: [darkJson] is the dark theme's style (a Google Maps style
 * JSON), set on a map's properties while the app shows dark; the light theme keeps the map's own.
 */
object MapStyle {
    val darkJson = """
        [
          {"elementType": "geometry", "stylers": [{"color": "#212121"}]},
          {"elementType": "labels.icon", "stylers": [{"visibility": "off"}]},
          {"elementType": "labels.text.fill", "stylers": [{"color": "#bdbdbd"}]},
          {"elementType": "labels.text.stroke", "stylers": [{"color": "#212121"}]},
          {"featureType": "road", "elementType": "geometry.fill", "stylers": [{"color": "#424242"}]},
          {"featureType": "water", "elementType": "geometry", "stylers": [{"color": "#000000"}]}
        ]
    """.trimIndent()
}
