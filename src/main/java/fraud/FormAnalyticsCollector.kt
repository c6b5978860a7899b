package fraud

/**
 * Collects the form sessions of FraudConfig.formData; a failure while a session is recorded is
 * kept in FraudConfig.errors under this class's name.
 */
class FormAnalyticsCollector
