/*
 * Defines a Binder interface for sending UPL bundles to a service, with a Stub that unpacks
 * incoming calls and a Proxy that packs outgoing ones. A caller gets an implementation from
 * Stub.asInterface. Across processes, the Proxy writes the interface token, a 0/1 presence flag
 * and the bundle into a parcel and sends it one-way. The remote Stub.onTransact then checks the
 * token, reads the flag and bundle, and calls the matching abstract method. Both sides must agree
 * on the descriptor string and on the transaction codes.
 */
package amazon.speech.simclient.metrics.upl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IUplMetricEventServer extends IInterface {
    /**
     * Publish a processing point to an in-proc service for logging.
     *
     * @param uplDeviceProcessingSegment the processing point as a bundle
     * @throws RemoteException Thrown if there was a problem publishing the segment to the service
     */
    void recordUserPerceivedLatency(final Bundle uplDeviceProcessingSegment) throws RemoteException;

    void recordDeviceProcessingSegment(Bundle uplDeviceProcessingSegment) throws RemoteException;

    public static abstract class Stub extends Binder implements IUplMetricEventServer
    {

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return the object
            // itself, which asInterface relies on for same-process callers.
            this.attachInterface(this, "amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
        }

        /**
         * Returns null for a null binder, the object itself when the binder belongs to this
         * process, and otherwise a Proxy that marshals each call into a parcel.
         */
        public static IUplMetricEventServer asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
            if (local != null && local instanceof IUplMetricEventServer) {
                return (IUplMetricEventServer) local;
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_recordUserPerceivedLatency: {
                    // Rejects a parcel whose leading token is not this descriptor, i.e. one not
                    // written by this interface's Proxy.
                    data.enforceInterface("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
                    Bundle bundle;
                    // A 0 flag stands for a null bundle, mirroring the Proxy; a nonzero flag means
                    // the bundle's contents follow in the parcel.
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    recordUserPerceivedLatency(bundle);
                    return true;
                }
                case TRANSACTION_recordDeviceProcessingSegment: {
                    data.enforceInterface("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
                    Bundle bundle;
                    if (data.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        bundle = null;
                    }
                    recordDeviceProcessingSegment(bundle);
                    return true;
                }
                // Answers the framework's descriptor query by writing the descriptor into the
                // reply.
                case INTERFACE_TRANSACTION: {
                    reply.writeString("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
                    return true;
                }
            }
            // Codes not handled above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IUplMetricEventServer
        {
            private IBinder mRemote;

            Proxy(IBinder src){
                mRemote = src;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /** {@inheritDoc} */
            @Override
            public void recordUserPerceivedLatency(final Bundle someOtherConfigValues) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
                    // The flag lets a null bundle cross the boundary: 1 is followed by the bundle,
                    // 0 by nothing, and onTransact reads them in the same order.
                    if (someOtherConfigValues != null) {
                        _data.writeInt(1);
                        someOtherConfigValues.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the
                    // service, so no reply parcel is passed and an exception thrown by the service
                    // does not reach this caller.
                    this.mRemote.transact(Stub.TRANSACTION_recordUserPerceivedLatency, _data, null, 1);
                } finally {
                    // The parcel comes from Parcel's pool and is returned in finally even when
                    // transact throws.
                    _data.recycle();
                }
            }

            @Override
            public void recordDeviceProcessingSegment(Bundle uplDeviceProcessingSegment) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("amazon.speech.simclient.metrics.upl.IUplMetricEventServer");
                    if (uplDeviceProcessingSegment != null) {
                        _data.writeInt(1);
                        uplDeviceProcessingSegment.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(Stub.TRANSACTION_recordDeviceProcessingSegment, _data, null, 1);
                } finally {
                    _data.recycle();
                }
            }
        }
        /**
         * Codes start at FIRST_CALL_TRANSACTION; onTransact and the Proxy must use the same
         * values, so reordering them would route a call to the other method.
         */
        static final int TRANSACTION_recordUserPerceivedLatency = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_recordDeviceProcessingSegment = IBinder.FIRST_CALL_TRANSACTION + 1;
    }

}
