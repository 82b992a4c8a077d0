/*
 * Defines a Binder callback that reports an event result either as a cookie and message string
 * pair or as a success with no content. Stub is the receiving side: its constructor registers
 * DESCRIPTOR through attachInterface. onTransact then unmarshals each incoming transaction code
 * into a call on the abstract methods a subclass supplies. asInterface returns the local object
 * when the binder lives in this process and otherwise wraps the binder in Proxy.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEventCallback extends IInterface {
    void onResult(String cookie, String message) throws RemoteException;

    void onResultSuccessNoContent() throws RemoteException;

    public abstract class Stub extends Binder implements
            IEventCallback {
        private static final String DESCRIPTOR = "amazon.speech.simclient.event.IEventCallback";
        /**
         * Transaction codes count up from FIRST_CALL_TRANSACTION and must match the sending side,
         * so renumbering breaks existing callers.
         */
        static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onResultSuccessNoContent = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEventCallback asInterface(IBinder obj) {
            if (obj == null)
                return null;
            // queryLocalInterface returns non-null only for an in-process binder attached with
            // this descriptor, which lets same-process callers skip marshalling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IEventCallback) {
                return ((IEventCallback) iin);
            }
            return new IEventCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query by writing DESCRIPTOR into reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onResult: {
                    // enforceInterface throws SecurityException unless the parcel's interface
                    // token matches DESCRIPTOR, and it runs before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // The cookie is read before the message, so the sender must write them in that
                    // order.
                    final String cookie = data.readString();
                    final String message = data.readString();
                    this.onResult(cookie, message);
                    return true;
                }

                case TRANSACTION_onResultSuccessNoContent: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onResultSuccessNoContent();
                    return true;
                }
            }

            // Codes not handled here go to Binder's default handling, which reports unrecognized
            // ones as not handled.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements
                IEventCallback {
            /**
             * The remote binder that asBinder hands back.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(String cookie, String message) throws RemoteException {
            }

            @Override
            public void onResultSuccessNoContent() throws RemoteException {
            }
        }
    }
}
