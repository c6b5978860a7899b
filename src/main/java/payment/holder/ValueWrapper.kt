/*
 * Holds one TrackDetailsAnalytics in a read-only delegate property, nothing else.
 */
package payment.holder

import app.analytics.TrackDetailsAnalytics

class ValueWrapper(val delegate: TrackDetailsAnalytics)
