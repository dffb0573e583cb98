/*
 * Declares a Binder interface with no methods beyond IInterface, plus a Stub base class and a
 * Proxy for reaching it. A service subclasses Stub, whose constructor registers the object under
 * DESCRIPTOR. Clients pass a received IBinder to asInterface, which returns the local object
 * in-process or a Proxy otherwise. Stub answers only the descriptor query itself.
 */
package cn.branedex.hongxin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 
 * DES：保活AIDL辅助类
 *
 */
public interface KeepAliveConectAidl extends IInterface
{
    /**
     * Local-side IPC implementation stub class.
     */
	abstract class Stub extends Binder implements KeepAliveConectAidl
    {
        private static final String DESCRIPTOR = "cn.branedex.hongxin.KeepAliveConectAidl";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub()
        {
            // Registering here is what lets queryLocalInterface on this binder return this object,
            // which asInterface depends on.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a KeepAliveConectAidl interface,
         * generating a proxy if needed.
         */
        public static KeepAliveConectAidl asInterface(IBinder obj)
        {
            if ((obj == null))
            {
                return null;
            }
            // A same-process binder yields the registered local object, while a remote one yields
            // null and falls through to the Proxy branch.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof KeepAliveConectAidl)))
            {
                return ((KeepAliveConectAidl) iin);
            }
            return new KeepAliveConectAidl.Stub.Proxy(obj);
        }

        public IBinder asBinder()
        {
            return this;
        }


        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            switch (code)
            {
                // Only the standard descriptor query is answered here; every other code goes to
                // Binder's default handling.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Proxy sends no transactions; it only keeps the remote binder and reports the descriptor.
         */
        private static class Proxy implements KeepAliveConectAidl
        {
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                mRemote = remote;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }
        }
    }




}
