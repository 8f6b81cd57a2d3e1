/*
 * Shows recommended users in a two-column grid, using a DatingUserProfileViewModel that belongs to
 * this fragment alone. The card dialog, adapter and refresh flow work as in the liked-me screen:
 * refreshUsers reloads after inflation, on swipe, on dialog dismissal and on each chat update.
 * Every loaded list ends the spinner and is submitted to the adapter.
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import recycler.addSpacing
import extensions.gridLayoutManager as setGridLayout
import util.dpToPx

class MyRecommendDatingUsersFragment : BaseBindingFragment<FragmentDatingUsersBinding>(),
    DatingUserItemListener {

    private val premiumChecker: DatingStore by inject()

    lateinit var datingUserAdapter: DatingUserAdapter
    lateinit var datingUserCardDialog: DatingUserCardDialog


    /**
     * Koin's viewModel() scopes this to the fragment, so its data is not shared with the liked-me
     * screen even though the class is the same.
     */
    private val recommendViewModel: DatingUserProfileViewModel by viewModel()


    private val userViewModel: DatingChatViewModel2 by sharedViewModel()

    override fun initComponents() {


        // The adapter reports item taps back through DatingUserItemListener, which leads to
        // onUserClick.
        datingUserAdapter = DatingUserAdapter(this, 2)


        // The dialog is shown through this fragment's child fragment manager
        datingUserCardDialog = DatingUserCardDialog().apply {
            setFragmentManager(this@MyRecommendDatingUsersFragment.childFragmentManager)
        }
    }


    override fun setListeners() {
        // Closing the dialog reloads the list, so changes made from a user card show up in the
        // grid.
        datingUserCardDialog.onDismissCallback = {
            refreshUsers()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshUsers()
        }
    }

    override fun setupRecyclerView() {
        binding.rvDatingUsers.setGridLayout(2)
        // This spacing is 10 dp converted to pixels and is applied to the outer edges as well.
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

        // Because the observer is bound to viewLifecycleOwner, it is removed when the view is
        // destroyed.
        recommendViewModel.usersLiveData.observe(viewLifecycleOwner) { users ->
            binding.swipeRefreshLayout.isRefreshing = false
            datingUserAdapter.submitList(users)
        }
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
        recommendViewModel.loadUsers()
    }


    override fun onUserClick(datingUser: DatingUser) {

        // Only a true result opens the card dialog, with a one-element list built from the tapped
        // user. A false result opens the profile screen instead.
        if (premiumChecker.shouldShowPaywall()) {
            val usersList = datingUser.toDatingUserList()
            datingUserCardDialog.setDatingUsers(usersList, true)
        } else {
            ProfileNavigator.openProfile(requireBaseActivity()!!)
        }

    }
}
