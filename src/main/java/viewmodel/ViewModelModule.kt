package viewmodel

import app.dating3.LoginViewModel
import app.dating3.PhotoListViewModel
import app.notify.JobApp
import com.obtefen.spacexl.constants.Constants
import dating.DatingStore
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The objects the code injects that no other module of the tree defines: the view models the
 * screens ask for, and the stores they and the data sources share.
 */
val viewModelModule = module {
    // The host flavour this build is: the JobApp whose package is the application's.
    single { DatingStore(androidContext(), JobApp.values().first { it.packageName == androidContext().packageName }) }
    single { Constants(androidContext()) }

    viewModel { LoginViewModel() }
    viewModel { PhotoListViewModel() }
    viewModel { DatingVerifyViewModel() }
}
