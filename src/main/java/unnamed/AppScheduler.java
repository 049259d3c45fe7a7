/*
 * Wires a data-transport scheduling runtime from one Android Context. initialize builds every
 * supplier field in dependency order, each factory receiving suppliers created on earlier lines,
 * and the two getters only read from the finished graph. The event-store supplier feeds the
 * default scheduler, the uploader, the work initializer and the work scheduler, three of them
 * receiving it in two argument slots, so all of them draw from that one supplier. Callers normally
 * go through builder(), setContext and build; the constructor calls initialize, so every supplier
 * field has been assigned by the time an instance is returned.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class AppScheduler extends RuntimeComponent {
    public Supplier3<DefaultTaskScheduler> backendProvider;

    public Supplier3 clockProvider;

    public Supplier3 configProvider;

    public Supplier3<Context> contextProvider;

    public Supplier3<LocalEventStorage> eventStoreProvider;

    public Supplier3<Executor> executorProvider;

    public Supplier3<StartupWorkInitializer> guardProvider;

    public Supplier3<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> jobSchedulerFactory;

    public Supplier3<SchedulingRuntime> schedulerProvider;

    public Supplier3<EventUploader> sendingProvider;

    public Supplier3 uploaderFactory;

    public Supplier3<UploadWorkScheduler> workerFactory;

    public AppScheduler(Context context) {
        this.initialize(context);
    }

    public static RuntimeComponent.ComponentBuilder builder() {
        return new AppScheduler.Builder();
    }

    /**
     * Assignment order matters: each factory call reads fields set above it, and moving a line
     * earlier would hand a still-null field to that factory.
     */
    public final void initialize(Context context) {
        this.executorProvider = CachedProvider.of(ExecutorFactory.create());
        this.contextProvider = InstanceProvider.of(context);
        // This backend-context factory is used twice: stored as uploaderFactory and passed into
        // the registry that clockProvider holds.
        BackendContextFactory backendContextFactory = BackendContextFactory.create(this.contextProvider, ProviderFactory.create(), TimeSourceFactory.create());
        this.uploaderFactory = backendContextFactory;
        this.clockProvider = CachedProvider.of(BackendRegistryFactory.create(this.contextProvider, backendContextFactory));
        this.configProvider = StoreConfigFactory.create(this.contextProvider, StoreNameFactory.create(), StoreVersionFactory.create());
        this.eventStoreProvider = CachedProvider.of(EventStorageFactory.create(ProviderFactory.create(), TimeSourceFactory.create(), StoreSettingsFactory.create(), this.configProvider));
        // The job-scheduler config is likewise kept in jobSchedulerFactory and handed straight to
        // WorkSchedulerFactory.
        JobSchedulerConfigFactory jobSchedulerConfig = JobSchedulerConfigFactory.create(ProviderFactory.create());
        this.jobSchedulerFactory = jobSchedulerConfig;
        WorkSchedulerFactory workScheduler = WorkSchedulerFactory.create(this.contextProvider, this.eventStoreProvider, jobSchedulerConfig, TimeSourceFactory.create());
        this.workerFactory = workScheduler;
        Supplier3<Executor> executor = this.executorProvider;
        Supplier3 clock = this.clockProvider;
        Supplier3<LocalEventStorage> eventStore = this.eventStoreProvider;
        // eventStore fills two argument slots here, as it does for UploaderFactory and
        // WorkInitializerFactory below.
        this.backendProvider = DefaultSchedulerFactory.create(executor, clock, workScheduler, eventStore, eventStore);
        Supplier3<Context> appContext = this.contextProvider;
        Supplier3 registry = this.clockProvider;
        // The locals are re-read from the fields before each factory call; none of those fields
        // changed since being set, so the values are the same.
        eventStore = this.eventStoreProvider;
        this.sendingProvider = UploaderFactory.create(appContext, registry, eventStore, this.workerFactory, this.executorProvider, eventStore, ProviderFactory.create());
        executor = this.executorProvider;
        eventStore = this.eventStoreProvider;
        this.guardProvider = WorkInitializerFactory.create(executor, eventStore, this.workerFactory, eventStore);
        // schedulerProvider combines the backend, uploader and work-initializer suppliers, so it
        // has to be built last; getScheduler reads it.
        this.schedulerProvider = CachedProvider.of(RuntimeFactory.create(ProviderFactory.create(), TimeSourceFactory.create(), this.backendProvider, this.sendingProvider, this.guardProvider));
    }

    @Override
    public EventStorage getRuntime() {
        // Returns the event store built above, typed as EventStorage.
        return this.eventStoreProvider.get();
    }

    @Override
    public SchedulingRuntime getScheduler() {
        return this.schedulerProvider.get();
    }

    public static final class Builder implements RuntimeComponent.ComponentBuilder {
        public Context context;

        public Builder() {
        }

        @Override
        public RuntimeComponent build() {
            BuilderChecks.checkBuilderRequirement(this.context, Context.class);
            return new AppScheduler(this.context);
        }

        @Override
        public AppScheduler.Builder setContext(Context context) {
            // Returning this lets setContext be chained straight into build, which passes the
            // stored context to the constructor.
            this.context = BuilderChecks.checkNotNull(context);
            return this;
        }
    }
}
