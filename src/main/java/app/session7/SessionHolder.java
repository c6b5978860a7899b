/*
 * Holds one InjectingApplication reference in a public final field, set once by the constructor.
 */
package app.session7;

import app.di.InjectingApplication;

public final class SessionHolder {

  public final InjectingApplication session;

  public SessionHolder(final InjectingApplication session) {
    this.session = session;
  }
}
