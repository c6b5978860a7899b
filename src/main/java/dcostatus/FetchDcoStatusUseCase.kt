package dcostatus

/** Fetches the status of a delivery change; the tracking details screen only holds it. */
class FetchDcoStatusUseCase
