package viewmodel

import account.AccountRepository
import account.MainViewModel
import app.account.AccountViewModel
import app.account.AuthViewModel
import app.auth.AuthRepository
import app.dating.chat.DatingRemoteDataSource
import app.dating3.DatingChatViewModel2
import app.dating3.LoginViewModel
import app.dating3.PaymentViewModel
import app.dating4.DatingRepository
import app.dating3.PhotoListViewModel
import app.notify.JobApp
import com.obtefen.spacexl.constants.Constants
import dating.DatingPhotoViewModel
import dating.DatingStore
import notifier.DatingNotifier
import org.koin.android.ext.koin.androidContext
import user.storage.UserRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The objects the code injects that no other module of the tree defines: the view models the
 * screens ask for, and the stores they and the data sources share.
 */
val viewModelModule = module {
    // The host flavour this build is: the JobApp whose package is the application's.
    single { DatingStore(androidContext(), JobApp.values().first { it.packageName == androidContext().packageName }) }
    // Declared with single, so one Constants instance is shared across the whole graph.
    single { Constants(androidContext()) }
    // The host account's Realm copy, the dating session store (Realm dating.realm) and the
    // dating API's data source.
    single { UserRepository() }
    // Declared with factory, so every injection gets a new AccountRepository; the singles are
    // shared.
    factory { AccountRepository() }
    single { DatingRepository() }
    factory { DatingRemoteDataSource() }
    // The FCM token's registration with the host server, and the dating notifications.
    factory { AuthRepository() }
    // Declared with single, so every show goes through the same notifier and the same notification
    // id.
    single { DatingNotifier(androidContext()) }

    // Declared with viewModel, so each owner that asks gets its own instance unless it shares one.
    viewModel { MainViewModel() }
    viewModel { AccountViewModel() }
    viewModel { AuthViewModel() }
    viewModel { LoginViewModel() }
    viewModel { PhotoListViewModel() }
    viewModel { DatingVerifyViewModel() }
    viewModel { DatingChatViewModel2() }
    viewModel { DatingPhotoViewModel() }
    viewModel { PaymentViewModel() }
}
