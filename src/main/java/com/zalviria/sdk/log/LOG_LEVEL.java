/*
 * Logger passes a message when the configured level's value is at most the message level's value.
 */
package com.zalviria.sdk.log;

public enum LOG_LEVEL {
  SILENT(1000),
  ERROR(50),
  WARNING(40),
  INFO(30),
  VERBOSE(20),
  DEVELOPER(1);
  
  private int numVal;
  
  LOG_LEVEL(int numVal) {
    this.numVal = numVal;
  }
  
  public int getNumVal() {
    return this.numVal;
  }
}
