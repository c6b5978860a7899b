package app.model2

import app.profile.session.DeleteSessionRepository

/**
 * The label-created view model's session source (its eventTracker): the repository that the
 * shipment's shared-session delete (DeleteSessionFlow) reads its API client and data store from.
 */
class PrivacyNoticeHolder(val privacyNotice: DeleteSessionRepository)
