/*
 * Interface for a screen element that can be shown, hidden, dismissed, reset and cleared, and that
 * reports its title, subtitle, progress, URL and backing Android View.
 */
package com.zalviria.sdk;

import android.view.View;

public interface TaskScreen {

  void show();

  void setTitle(String title);

  void setVisible(boolean flag);

  void hide();

  void dismiss();

  void reset();

  void clear();

  int getProgress();

  String getTitle();

  String getSubtitle();

  View getView();

  String getUrl();

}
