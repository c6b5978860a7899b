/*
 * Sends a result callback through a Parcel as a binder. The writing side lazily creates a local
 * ResultReceiverStub that forwards incoming results to onReceiveResult. The reading side rebuilds
 * an instance whose impl is either that same local object or a Proxy around the remote binder.
 */
package app.support.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class ResultReceiverParcelable implements Parcelable {
    public static final Creator<ResultReceiverParcelable> CREATOR = new Creator<ResultReceiverParcelable>() {
        @Override
        public ResultReceiverParcelable createFromParcel(Parcel in) {
            ResultReceiverParcelable rr = new ResultReceiverParcelable();
            IBinder ibinder = in.readStrongBinder();
            // Only read so that the stub class gets initialized.
            int transactionId = IResultReceiver.Stub.TRANSACTION_ID;
            IResultReceiver proxy;
            if (ibinder == null) {
                proxy = null;
            } else {
                // Within the same process the binder finds the attached stub, so that stub is used
                // directly instead of a Proxy.
                IInterface iinterface = ibinder.queryLocalInterface(IResultReceiver.DESCRIPTOR);
                if (iinterface == null || !(iinterface instanceof IResultReceiver)) {
                    IResultReceiver.Stub.Proxy remoteProxy = new IResultReceiver.Stub.Proxy();
                    remoteProxy.remote = ibinder;
                    proxy = remoteProxy;
                } else {
                    proxy = (IResultReceiver) iinterface;
                }
            }
            rr.impl = proxy;
            return rr;
        }

        @Override
        public ResultReceiverParcelable[] newArray(int size) {
            return new ResultReceiverParcelable[size];
        }
    };

    public IResultReceiver impl;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The lock makes concurrent writes create one stub and all send the same binder; a copy
        // read from a parcel already has impl and passes its binder on.
        synchronized (this) {
            if (this.impl == null) {
                this.impl = new ResultReceiverStub();
            }
            out.writeStrongBinder(this.impl.asBinder());
        }
    }

    // Does nothing here; a subclass overrides it to receive results.
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    public final class ResultReceiverStub extends IResultReceiver.Stub {
        final ResultReceiverParcelable outer = ResultReceiverParcelable.this;

        public ResultReceiverStub() {
            // Registers this stub under the descriptor so queryLocalInterface can find it.
            attachInterface(this, IResultReceiver.DESCRIPTOR);
        }
    }
}
