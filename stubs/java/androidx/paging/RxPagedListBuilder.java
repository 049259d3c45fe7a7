/*
 * Schedulers are read when buildObservable is called, so the setters affect only observables built
 * after them; each subscription runs its own Source.
 */
package androidx.paging;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for RxPagedListBuilder of androidx.paging:paging-rxjava2, which no registry serves:
 * an Observable of PagedLists built with paging-common's PagedList.Builder from a new DataSource
 * of the factory, again each time that DataSource is invalidated (starting near the last list's
 * key). Pages load on the fetch scheduler; lists are delivered on the notify scheduler.
 */
public final class RxPagedListBuilder<Key, Value> {

    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    /**
     * This stub defaults to RxJava's io scheduler, whereas the library's builder defaults to its
     * own IO thread executor.
     */
    private Scheduler fetchScheduler = Schedulers.io();
    private Scheduler notifyScheduler = AndroidSchedulers.mainThread();

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setFetchScheduler(Scheduler scheduler) {
        fetchScheduler = scheduler;
        return this;
    }

    public RxPagedListBuilder<Key, Value> setNotifyScheduler(Scheduler scheduler) {
        notifyScheduler = scheduler;
        return this;
    }

    public Observable<PagedList<Value>> buildObservable() {
        Scheduler fetch = fetchScheduler;
        Scheduler notify = notifyScheduler;
        return Observable.<PagedList<Value>>create(emitter -> new Source(emitter, fetch, notify).run())
                .subscribeOn(fetch)
                .observeOn(notify);
    }

    /** One subscription: builds a list now and a new one after each invalidation. */
    private final class Source implements Runnable, DataSource.InvalidatedCallback {
        private final ObservableEmitter<PagedList<Value>> emitter;
        private final Scheduler fetchScheduler;
        private final Executor fetchExecutor;
        private final Executor notifyExecutor;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        Source(ObservableEmitter<PagedList<Value>> emitter, Scheduler fetch, Scheduler notify) {
            this.emitter = emitter;
            this.fetchScheduler = fetch;
            this.fetchExecutor = fetch::scheduleDirect;
            this.notifyExecutor = notify::scheduleDirect;
            emitter.setCancellable(this::detach);
        }

        @SuppressWarnings("unchecked")
        @Override
        public synchronized void run() {
            if (emitter.isDisposed()) return;
            do {
                detach();
                Key initialKey = list == null ? null : (Key) list.getLastKey();
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setFetchExecutor(fetchExecutor)
                        .setNotifyExecutor(notifyExecutor)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached());
            emitter.onNext(list);
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) fetchScheduler.scheduleDirect(this);
        }

        private synchronized void detach() {
            if (dataSource != null) dataSource.removeInvalidatedCallback(this);
        }
    }
}
