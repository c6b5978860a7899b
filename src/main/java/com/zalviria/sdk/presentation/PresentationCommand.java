/*
 * Lists eleven presentation command constants that carry nothing beyond their name and ordinal.
 */
package com.zalviria.sdk.presentation;

public enum PresentationCommand {
  SET_CONTENT_BOUNDS(),
  SET_CONTENT(),
  REMOVE_CONTENT(),
  HIDE_CONTENT_CONTAINER(),
  SHOW_CONTENT_CONTAINER(),
  PRESENT(),
  DISMISS(),
  ATTACH_ACCESSORY(),
  DETACH_ACCESSORY(),
  SHOW_CHAT_HEADS(),
  HIDE_CHAT_HEADS();

}
