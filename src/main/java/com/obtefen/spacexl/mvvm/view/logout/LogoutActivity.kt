package com.obtefen.spacexl.mvvm.view.logout

import android.os.Bundle
import app.account.AccountViewModel
import app.base3.BaseActivity
import com.torletia.core.databinding.ActivityEmptyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import navigation.ChatUtils
import state.ChatState

class LogoutActivity : BaseActivity<ActivityEmptyBinding>() {

    //region properties
    private val viewModel by viewModel<AccountViewModel>()
    //endregion

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logout starts as soon as the screen is created; this activity shows nothing of its own.
        viewModel.performLogout()
    }
    //endregion

    //region abstract
    override fun observeViewModel() {
        // Loading waits; success or error ends the logout: the app starts over and this screen closes.
        viewModel.logoutState.observe(this) { if (it !is ChatState.Loading) ChatUtils.finishLogout(this) }
    }
    //endregion

    companion object {
        const val INITIAL_FLAG = 0
    }
}
