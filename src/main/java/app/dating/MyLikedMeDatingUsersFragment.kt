/*
 * Shows the users who liked the current user in a two-column grid, fed by a
 * DatingUserProfileViewModel shared with the host activity. Every reload goes through
 * refreshUsers, which runs after inflation, on swipe-to-refresh, on card dialog dismissal and on
 * each chatLiveData emission. Each delivered list stops the refresh spinner and replaces the
 * adapter contents.
 */
package app.dating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dating.adapter.DatingUserAdapter
import app.dating.adapter.DatingUserItemListener
import app.dating.ui.DatingUserCardDialog
import app.dating3.DatingChatViewModel2
import app.dating3.DatingUserProfileViewModel
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingUsersBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import dating.DatingStore
import mapper.toDatingUserList
import navigation.ProfileNavigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import recycler.addSpacing
import extensions.gridLayoutManager as setGridLayout
import util.dpToPx

class MyLikedMeDatingUsersFragment : BaseBindingFragment<FragmentDatingUsersBinding>(),
    DatingUserItemListener {


    private val premiumChecker: DatingStore by inject()

    lateinit var datingUserAdapter: DatingUserAdapter
    lateinit var datingUserCardDialog: DatingUserCardDialog


    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so its usersLiveData
     * outlives this fragment's view.
     */
    private val likedUsersViewModel: DatingUserProfileViewModel by sharedViewModel()


    private val userViewModel: DatingChatViewModel2 by sharedViewModel()

    override fun initComponents() {


        // Passing this as the listener is how taps on grid items reach onUserClick.
        datingUserAdapter = DatingUserAdapter(this, 1)


        // The dialog is shown through this fragment's child fragment manager
        datingUserCardDialog = DatingUserCardDialog().apply {
            setFragmentManager(this@MyLikedMeDatingUsersFragment.childFragmentManager)
        }
    }


    override fun setListeners() {
        // This reads the lateinit dialog, so initComponents must run first or Kotlin throws
        // UninitializedPropertyAccessException.
        datingUserCardDialog.onDismissCallback = {
            refreshUsers()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshUsers()
        }
    }

    override fun setupRecyclerView() {
        binding.rvDatingUsers.setGridLayout(2)
        // The !! throws if requireBaseActivity returns null, so this needs the fragment to be
        // attached.
        binding.rvDatingUsers
            .addSpacing(
                spacing = requireBaseActivity()!!.dpToPx(10),
                includeEdge = true
            )
        binding.rvDatingUsers.adapter =
            datingUserAdapter
    }

    override fun releaseResources() {

    }


    override fun observeData() {

        likedUsersViewModel.usersLiveData.observe(viewLifecycleOwner) { users ->
            binding.swipeRefreshLayout.isRefreshing = false
            datingUserAdapter.submitList(users)
        }
        // Any chat emission triggers a reload, whatever the emitted value.
        userViewModel.chatLiveData.observe(viewLifecycleOwner) {
            refreshUsers()
        }

    }


    override fun onViewInflated(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.onViewInflated(inflater, container, savedInstanceState)
        refreshUsers()
    }


    private fun refreshUsers() {
        likedUsersViewModel.loadUsers()
    }


    override fun onUserClick(datingUser: DatingUser) {

        // If this returns true, the tapped user is wrapped into a list and shown in the card
        // dialog. Otherwise the profile screen opens, and the tapped user is not passed to it.
        if (premiumChecker.shouldShowPaywall()) {
            val usersList = datingUser.toDatingUserList()
            datingUserCardDialog.setDatingUsers(usersList, true)
        } else {
            ProfileNavigator.openProfile(requireBaseActivity()!!)
        }

    }
}
