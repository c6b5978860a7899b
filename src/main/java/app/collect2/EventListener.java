/*
 * Callback contract whose implementers receive a TypeBinderD5 event through onEvent.
 */
package app.collect2;

public interface EventListener {
      void onEvent(TypeBinderD5 event);
}
