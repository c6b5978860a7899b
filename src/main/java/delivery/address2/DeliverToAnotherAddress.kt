package delivery.address2

/** The carrier's answer to a deliver-to-another-address request, as the request's state holds it. */
class DeliverToAnotherAddress
