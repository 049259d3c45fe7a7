/*
 * Binder proxy for the fused location provider callback interface, built by handing the binder and
 * that interface descriptor to ProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationCallbackProxy extends ProxyBase implements ProxyInterface
{
    public FusedLocationCallbackProxy( IBinder binder )
    {
        super( binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback" );
    }
}
