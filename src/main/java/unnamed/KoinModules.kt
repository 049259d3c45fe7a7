package unnamed

import org.koin.dsl.module

/** The view models the screens ask Koin for (by viewModel(), by inject()). */
val viewModelModule = module {
}

/** The repositories the view models are built with. */
val repositoryModule = module {
}

/** The services beside ApiService (appModule holds the client and ApiService itself). */
val networkModule = module {
}
