/*
 * Defines a Binder callback with three outcomes for an event: a result given as a cookie and
 * message pair, a success with no content, or a cancellation. Stub registers DESCRIPTOR in its
 * constructor, and onTransact maps each transaction code to the matching abstract method after
 * checking the interface token. asInterface gives back the local implementation when the binder is
 * in this process and otherwise wraps the binder in Proxy. The descriptor string and the code
 * numbering form the contract with the calling side.
 */
package amazon.speech.simclient.event;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IEventDeliveryGuaranteeCallback extends IInterface {
    void onResult(String cookie, String message) throws RemoteException;

    void onResultSuccessNoContent() throws RemoteException;

    void onCancelled() throws RemoteException;

    abstract class Stub extends Binder implements IEventDeliveryGuaranteeCallback {
        private static final String DESCRIPTOR = "amazon.speech.simclient.event.IEventDeliveryGuaranteeCallback";

        static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onResultSuccessNoContent = IBinder.FIRST_CALL_TRANSACTION + 1;
        /**
         * Codes are FIRST_CALL_TRANSACTION plus 0, 1 and 2 in declaration order. Adding an outcome
         * needs a new offset, because reusing one would route calls to the wrong method.
         */
        static final int TRANSACTION_onCancelled = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IEventDeliveryGuaranteeCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            // A non-null result means the binder was created in this process under the same
            // descriptor, so it can be called directly.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            if (iin != null && iin instanceof IEventDeliveryGuaranteeCallback) {
                return (IEventDeliveryGuaranteeCallback) iin;
            }

            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Replies with DESCRIPTOR so the framework can identify the interface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_onResult: {
                    // The interface token is checked before reading arguments and throws
                    // SecurityException on a mismatch.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first readString becomes the
                    // cookie and the second the message. This matches the order in IEventCallback.
                    onResult(data.readString(), data.readString());
                    return true;
                }

                case TRANSACTION_onResultSuccessNoContent: {
                    data.enforceInterface(DESCRIPTOR);
                    onResultSuccessNoContent();
                    return true;
                }

                case TRANSACTION_onCancelled: {
                    // Cancellation carries no arguments, so only the interface token is consumed.
                    data.enforceInterface(DESCRIPTOR);
                    onCancelled();
                    return true;
                }
            }

            // Unhandled codes fall through to Binder, which reports unrecognized ones as not
            // handled.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IEventDeliveryGuaranteeCallback {
            /**
             * Final, so the wrapped binder that asBinder returns never changes after construction.
             */
            private final IBinder mRemote;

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

            @Override
            public void onCancelled() throws RemoteException {
            }
        }
    }
}
