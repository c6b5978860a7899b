package app.login.state

/** What is still to do once a login has gone through; kind 0 is the social or welcome login's own. */
class PendingLoginAction(val kind: Int)
