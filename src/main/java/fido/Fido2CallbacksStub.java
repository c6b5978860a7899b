/*
 * Binder stub that keeps a CallbackHost and attaches itself under the FIDO2 app-callbacks
 * interface descriptor string.
 */
package fido;

import fidointernal.BinderBase;

import tasks.CallbackHost;

public final class Fido2CallbacksStub extends BinderBase {
    public final CallbackHost callback;

    public Fido2CallbacksStub(CallbackHost host) {
        callback = host;
        attachInterface(this, "com.google.android.gms.fido.fido2.internal.regular.IFido2AppCallbacks");
    }
}
