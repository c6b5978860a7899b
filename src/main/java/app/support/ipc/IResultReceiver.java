/*
 * Binder interface for delivering a result code and an optional Bundle across processes. Stub
 * decodes incoming transactions and hands them to the ResultReceiverParcelable that owns it, while
 * Proxy only wraps a remote binder.
 */
package app.support.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * The descriptor is built by replacing each '$' with '.'.
     */
    String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract static class Stub extends Binder implements IResultReceiver {
        public static final int TRANSACTION_ID;

        static {
            TRANSACTION_ID = 0;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = IResultReceiver.DESCRIPTOR;
            // The interface token is checked only for codes from 1 to 16777215.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // This code is answered by writing the descriptor into the reply.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                int resultCode = data.readInt();
                // A non-zero int signals that a Bundle follows, and zero means null; the cast on
                // the next line requires this stub to be a ResultReceiverStub.
                Bundle resultData = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                ((ResultReceiverParcelable.ResultReceiverStub) this).outer.onReceiveResult(resultCode, resultData);
                return true;
            }
        }

        public static final class Proxy implements IResultReceiver {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
