/*
 * Declares three Koin modules. viewModelModule's entries give one view model per
 * ViewModelStoreOwner that asks, while repositoryModule and networkModule register singles that
 * are made once and shared. Each get() resolves the constructor's parameter type, so that type
 * must be declared in a module that Koin was started with, or the lookup fails when the instance
 * is first made.
 */
package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import tw.com.lorvinix.database.ForumMessageDatabase
import tw.com.lorvinix.database.HirerJobsDatabase
import org.koin.dsl.module

/** The view models the screens ask Koin for (by viewModel(), by inject()). */
val viewModelModule = module {
    // Koin keeps the instance in the owner's ViewModelStore, so a screen rebuilt on rotation gets
    // the same view model back, not a new one.
    viewModel { ActPopupViewModel(get()) }
    viewModel { AnnouncementViewModel(get()) }
    viewModel { AppInfoViewModel(get()) }
    viewModel { CaseJobListViewModel(get()) }
    viewModel { CollectJobViewModel(get()) }
    viewModel { EventLogViewModel(get()) }
    viewModel { InterviewAttendanceViewModel(get()) }
    viewModel { ForumExchangeViewModel(get()) }
    viewModel { JobAdViewModel(get()) }
    viewModel { JobDetailViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { MainViewModel(get()) }
    viewModel { NonageViewModel(get()) }
    viewModel { NoticeFriendViewModel(get()) }
    viewModel { NoticeViewModel(get()) }
    viewModel { PhotoUploadViewModel(get()) }
    viewModel { PointMineViewModel(get()) }
    viewModel { PointStoreViewModel(get()) }
    viewModel { TicketExchangeViewModel(get()) }
    viewModel { TicketExchangeItemViewModel(get()) }
    viewModel { ForumViewModel(get()) }
    // The database is opened from androidContext when the view model is made. If getDatabase
    // returns null, the !! throws and creating this view model fails.
    viewModel { ForumReplyViewModel2(get(), ForumMessageDatabase.getDatabase(androidContext())!!.getForumMessageDao()) }
    viewModel { MissionProfileVerifyViewModel(get()) }
    viewModel { CompanyProfileViewModel(get()) }
    viewModel { CompanyJobsViewModel(get()) }
    // androidApplication() needs Koin to have been started with an Android context, or it throws
    // when this view model is made.
    viewModel { CompanyDetailViewModel(get(), androidApplication()) }
    viewModel { PointMissionCenterViewModel(get()) }
    viewModel { PostJobListViewModel(get()) }
    viewModel { ConfirmViewModel(get()) }
    viewModel { ApplyJobViewModel(get()) }
    viewModel { StoreItemViewModel(get()) }
    // HirerJobsRepository is built here, not taken from repositoryModule, so each
    // HirerJobsViewModel gets its own repository over the shared ApiService.
    viewModel { HirerJobsViewModel(HirerJobsRepository(get(), HirerJobsDatabase.getDatabase(androidContext())!!.getHirerJobsDao())) }
}

/** The repositories the view models are built with, each over ApiService. */
val repositoryModule = module {
    // Each single is created on its first request and then kept, so every view model shares that
    // one repository.
    single { ActPopupRepository(get()) }
    single { AnnouncementRepository(get()) }
    single { ApiRepository(get()) }
    single { ApiRepository2(get()) }
    single { ApplyJobRepository(get()) }
    single { ChickPtRepository(get()) }
    single { CompanyRepository(get()) }
    single { ConfirmRepository(get()) }
    single { ForumApiRepository(get()) }
    single { ForumDressingRepository(get()) }
    single { ForumReplyRepository(get()) }
    single { FriendRepository(get()) }
    single { JobApiService(get()) }
    single { JobDetailApiService(get()) }
    single { JobPostApiService(get()) }
    single { LoginRepository(get()) }
    single { MissionProfileRepository(get()) }
    single { NoticeRepository(get()) }
    single { OtherRepository(get()) }
    single { PointMineRepository(get()) }
    single { PointMissionCenterRepository(get()) }
    single { PointStoreRepository(get()) }
    single { PointStoreRepository2(get()) }
    single { SettingRepository(get()) }
    single { TicketExchangeRepository(get()) }
}

/** The webhook side of the network: error reports on answers the app could not read. */
val networkModule = module {
    // JobSubmitService's get() resolves the SlackRepository single declared just above, so each
    // report goes through that one shared repository.
    single { SlackRepository(get()) }
    single { JobSubmitService(get()) }
}
