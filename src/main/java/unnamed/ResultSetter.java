/*
 * Runnable that dispatches the registry's settings key with TaskOption.DEFAULT and hands the
 * result to a thread waiting on the shared AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSetter implements Runnable {
    public final ServiceHost owner;
    public final AtomicReference resultHolder;

    public ResultSetter(ServiceHost serviceHost, AtomicReference atomicReference) {
        this.owner = serviceHost;
        this.resultHolder = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.resultHolder) {
            try {
                this.resultHolder.set(this.owner.registry.getDispatcher().dispatch(this.owner.registry.getSettings().getKey(), TaskOption.DEFAULT));
            } finally {
                // notify runs in finally so the waiter wakes even if dispatch throws.
                this.resultHolder.notify();
            }
        }
    }
}
