package touch

interface InterceptListenerHolder {
  /**
   * Passing null clears the current listener.
   */
  fun setOnInterceptTouchEventListener(interceptTouchEventListener: InterceptEventListener?)
}
