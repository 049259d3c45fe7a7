/*
 * A BaseGmsCallback task that, when executed, ends exposure of the stored ad unit id through the
 * owner's client, passing the inherited options.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class AdExposureEndTask extends BaseGmsCallback {

    public final ApiClientHolder owner;
    public final String adUnitId;

    public AdExposureEndTask(ApiClientHolder owner, String adUnitId) {
        super(owner, true);
        this.owner = owner;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void execute() {
        // If the owner has no client, checkNotNull throws a NullPointerException before the call
        // is made.
        Preconditions.checkNotNull(ApiClientHolder.getClient(owner)).endAdUnitExposure(adUnitId, options);
    }
}
