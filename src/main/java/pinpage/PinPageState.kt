package pinpage

/** The PIN page's own state beside the send and check states; the page keeps nothing in it yet. */
class PinPageState
