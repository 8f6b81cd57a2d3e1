/*
 * Shows a full-screen sheet after a match with the current user's photo, the matched user's photo
 * and name, and a list of chat questions loaded through the activity-scoped DatingChatViewModel2.
 * The caller sets datingUser first; showContent then fills the text and photos and requests the
 * questions, and a Success result feeds the adapter. Tapping a question sets awaitingSend and asks
 * the view model to send it. The send-result observer shows a loading dialog while Loading, and
 * closes both that dialog and the sheet on Success or Error.
 */
package app.dating.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dating.adapter.ChatQuestionAdapter
import app.dating.adapter.ChatQuestionTitleListener
import app.dating3.DatingChatViewModel2
import app.ui.base.BaseDialogFragment
import com.torletia.base.mvvm.model.data.chat.ChatQuestion
import com.obtefen.desla.databinding.DialogDatingMatchSuccessBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.spacexl.R
import dating.DatingStore
import dating2.getFirstPhoto
import dialog.LoadingDialog
import recycler.addSpacing
import recycler.setLinearLayoutManager as setLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import util.dpToPx
import state.ChatState as Resource

class DatingMatchSuccessDialog : BaseDialogFragment<DialogDatingMatchSuccessBinding>(), ChatQuestionTitleListener {

    private val profileViewModel by inject<DatingStore>()
    private lateinit var viewModel: DatingChatViewModel2

    private lateinit var chatQuestionTitleAdapter: ChatQuestionAdapter
    private lateinit var chatQuestionDialog: LoadingDialog
    /**
     * Set only by onQuestionClick and cleared when the send finishes. It keeps this sheet from
     * reacting to send results it did not start, such as a value the activity-scoped LiveData
     * already held when the observer was attached.
     */
    private var awaitingSend = false

    override fun shouldDismissOnBackPress(): Boolean {
        return true
    }

    /**
     * Lateinit, and both showContent and onQuestionClick read it, so reading it before
     * setDatingUser throws UninitializedPropertyAccessException.
     */
    lateinit var datingUser: DatingUser

    /** The matched user the dialog shows (MyDatingUsersActivity sets it before showSafely). */
    fun setDatingUser(user: DatingUser) = apply { datingUser = user }

    override fun initViewModel() {
        isFullScreen = true
        isExpanded = true
        viewModel = baseActivity!!.getViewModel<DatingChatViewModel2>()

        chatQuestionTitleAdapter = ChatQuestionAdapter(this)
        chatQuestionDialog = LoadingDialog().apply {
            setFragmentManager(this@DatingMatchSuccessDialog.baseActivity!!.supportFragmentManager)
        }
    }

    override fun setupViews() {
        binding.rvChatQuestions.apply {
            setLayout(LinearLayoutManager.VERTICAL)
            addSpacing(baseActivity!!.dpToPx(10))
            adapter = chatQuestionTitleAdapter
        }

        // This avatar is the store's own profile photo; the null-safe call passes null to
        // loadImage when the store has no profile.
        binding.ivUserAvatar.loadImage(profileViewModel.userProfile?.getFirstPhoto())
    }

    override fun setupListeners() {
        binding.tvContinue.clickDebounced { dismiss() }
    }

    override fun onDismiss() {
    }

    override fun observeViewModel() {
        // Both observers use the activity as lifecycle owner, so they stay registered for the
        // activity's lifetime rather than the dialog's.
        viewModel.datingChatQuestions.observe(baseActivity!!, Observer { resource ->
            when (resource) {
                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    chatQuestionTitleAdapter.submitList(resource.data)
                }

                is Resource.Error -> {
                }
            }
        })

        viewModel.sendUserMessageResult.observe(baseActivity!!, Observer { onQuestionSent(it) })
    }

    override fun showContent() {
        binding.ivContent.text =
            baseActivity!!.getString(R.string.dating_match_success_content, datingUser.name)
        binding.ivMatchedUserAvatar.loadImage(datingUser.getFirstPhoto())
        viewModel.getQuestions()
    }

    /** The question's sending: the loading dialog while it runs; sent or not, the sheet then closes. */
    private fun onQuestionSent(state: Resource<Unit>) {
        if (!awaitingSend) return
        when (state) {
            is Resource.Loading -> chatQuestionDialog.showDialog()
            is Resource.Success, is Resource.Error -> {
                awaitingSend = false
                chatQuestionDialog.dismissDialog()
                dismiss()
            }
        }
    }

    override fun onQuestionClick(data: ChatQuestion) {
        awaitingSend = true
        // The question is sent to the matched user by its id. The result arrives through
        // sendUserMessageResult and is handled in onQuestionSent.
        viewModel.sendUserMessage(datingUser.userId, "", listOf(), data.id)
    }
}
