/*
 * Binder interface with one call that sends a Bundle and gets an int back. Stub.asInterface turns
 * an IBinder into a ReceiverService: it returns the local object when the binder lives in this
 * process, and otherwise a Proxy that marshals the call across the binder. A static default
 * implementation can answer calls the remote side does not handle.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ReceiverService
  extends IInterface
{
  public abstract int sendBundle(Bundle bundle)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements ReceiverService
  {
    public static ReceiverService asInterface(IBinder binder)
    {
      // A null binder yields null rather than a Proxy.
      if (binder == null) {
        return null;
      }
      // Only a local object registered under this descriptor and implementing the interface is
      // returned directly; anything else is wrapped in a Proxy.
      IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
      if ((localInterface != null) && ((localInterface instanceof ReceiverService))) {
        return (ReceiverService)localInterface;
      }
      return new Proxy(binder);
    }
    
    public static ReceiverService getDefaultImpl()
    {
      return Proxy.defaultImpl;
    }
    
    public static class Proxy
      implements ReceiverService
    {
      /**
       * Shared by all proxies and consulted only when transact returns false.
       */
      public static ReceiverService defaultImpl;
      public IBinder remote;
      
      public Proxy(IBinder binder)
      {
        this.remote = binder;
      }
      
      @Override
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      @Override
      public int sendBundle(Bundle bundle)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The descriptor token is written first so the receiving side can check it.
          data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
          // A 1 or 0 marker precedes the bundle so the receiver can tell a null argument from an
          // empty Bundle.
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Transaction code 1 identifies sendBundle. A false return means the code was not
          // handled, and then the default implementation, if set, answers instead.
          if ((!this.remote.transact(1, data, reply, 0)) && (ReceiverService.Stub.getDefaultImpl() != null))
          {
            int i = ReceiverService.Stub.getDefaultImpl().sendBundle(bundle);
            return i;
          }
          // Rethrows any exception the remote side wrote before the int result.
          reply.readException();
          int j = reply.readInt();
          return j;
        }
        finally
        {
          // Both parcels go back to the pool on every path, including exceptions.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
