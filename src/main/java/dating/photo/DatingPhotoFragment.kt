/*
 * Shows the signed-in user's dating profile photos, completion level and card-frame choices, and
 * sends edits back to the server. Every edit goes through photoViewModel.patchProfile. A
 * successful patch triggers getProfile, and a successful profile result redraws the page. The page
 * is drawn by updateProfileViews, which reads the profile from the injected DatingStore rather
 * than from the result payload. createAdapter must run before setUpViews and updateProfileViews,
 * because both use the lateinit adapter.
 */
package dating.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dating.adapter.DatingCardListener
import app.dating3.DatingAccountViewModel
import app.notify.FrameStyle
import app.ui.adapter.StickerFrameAdapter
import app.ui.base.BaseBindingFragment
import util.dpToPx
import recycler.addItemSpacing as addSpaceItemDecoration
import recycler.setLinearLayoutManager as linearLayoutManager
import com.obtefen.desla.databinding.FragmentMyDatingProfilePhotoItemBinding
import com.obtefen.desla.mvvm.view.profile.DatingMandatoryPhotoView
import com.obtefen.spacexl.R
import dating.DatingStore
import dating2.ProfileCompletionLevel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import state.ChatState

class DatingPhotoFragment: BaseBindingFragment<FragmentMyDatingProfilePhotoItemBinding>(), DatingCardListener {
    val photoViewModel by sharedViewModel<DatingAccountViewModel>()
    val profileViewModel : DatingStore by inject()
    lateinit var datingCardFrameAdapter: StickerFrameAdapter


    override fun setUpUploadListeners() {
        // Stored media entries are paths; only their last segment is sent back
        binding.datingPhotoView.setOnUploadFinishedListener {
            // Sends the full list, not only the new items. For example, stored "x/y/p1.jpg" plus
            // upload ["p2.jpg"] sends ["p1.jpg", "p2.jpg"]. If the profile or its medias is null,
            // the list holds only the uploads.
            photoViewModel.patchProfile(
                media = (profileViewModel.userProfile?.medias?.mapNotNull { media -> media.split("/").lastOrNull() }?.toMutableList()
                    ?: ArrayList()).apply { addAll(it) }
            )
        }
        binding.datingPhotoView.setOnRemoveFileListenerListener {
            // removeAll(listOf(it)) drops every entry equal to the removed name, so duplicates go
            // together. A name that is not present leaves the list unchanged, and that list is
            // still sent.
            photoViewModel.patchProfile(
                media = (profileViewModel.userProfile?.medias?.mapNotNull { media -> media.split("/").lastOrNull() }?.toMutableList()
                    ?: ArrayList()).apply { removeAll(listOf(it)) }
            )
        }
        // Each category sends one photo only: the first of the list, or null when the list is
        // empty.
        binding.datingMandatoryPhotoView.setOnUploadFinishedListener { type, list ->
            when(type) {
                DatingMandatoryPhotoView.PhotoCategory.Work -> photoViewModel.patchProfile(workPhotos = list.firstOrNull())
                DatingMandatoryPhotoView.PhotoCategory.Daily -> photoViewModel.patchProfile(dailyPhotos = list.firstOrNull())
                DatingMandatoryPhotoView.PhotoCategory.Hobby -> photoViewModel.patchProfile(hobbyPhotos = list.firstOrNull())
            }
        }
    }

    override fun setUpViews() {
        binding.datingPhotoView.uploadPhotoAfterSelected = true
        binding.datingMandatoryPhotoView.uploadPhotoAfterSelected = true
        binding.rvCardFrame.linearLayoutManager()
        binding.rvCardFrame.setAdapter(datingCardFrameAdapter)
        // Spacing between frame items is 10 dp converted to pixels. The !! throws if the fragment
        // has no host activity.
        binding.rvCardFrame.addSpaceItemDecoration(getHostActivity()!!.dpToPx(10))

    }

    override fun createAdapter() {
        datingCardFrameAdapter = StickerFrameAdapter(this)
    }

    override fun observeViewModel() {
        // The patch result itself is not shown. It only triggers a refetch, whose result is
        // handled by the next observer.
        photoViewModel.livePatchProfileSuccess.observe(viewLifecycleOwner) {
            photoViewModel.getProfile()
        }
        // The reloaded profile shows on the page.
        photoViewModel.profileResult.observe(viewLifecycleOwner) {
            // Loading and error states leave the current views as they are.
            if (it is ChatState.Success) updateProfileViews()
        }
    }

    override fun releaseResources() {

    }

    /**
     * The page is redrawn on inflation, on resume and when it is unhidden, so it always reflects
     * the store's latest profile whenever it becomes visible.
     */
    override fun onViewInflated(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.onViewInflated(inflater, container, savedInstanceState)
        updateProfileViews()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateProfileViews()
        }
    }

    override fun onResume() {
        super.onResume()
        updateProfileViews()
    }
    override fun onCardFrameSelected(cardFrame: FrameStyle) {
        photoViewModel.patchProfile(frameStyle = cardFrame)
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    fun updateProfileViews() {
        val profile = profileViewModel.userProfile
        binding.apply {
            // A null exposure, from a missing profile, is passed straight to from, which decides
            // its level.
            val level = ProfileCompletionLevel.from(profile?.exposure)
            // Good and Perfect use blue text on the light background; Bad and Normal use white text
            // on red or orange.
            tvInfoCompletionTitle.text = getString(R.string.dating_profile_info_completion_result, getString(level.emojiAndTitle))
            tvInfoCompletionTitle.setTextColor(
                getHostActivity()!!.getColor(
                    when (level) {
                        ProfileCompletionLevel.Good, ProfileCompletionLevel.Perfect -> R.color.color_2e6cb7
                        else -> android.R.color.white
                    }
                )
            )
            tvInfoCompletionTitle.setBackgroundColor(
                getHostActivity()!!.getColor(
                    when (level) {
                        ProfileCompletionLevel.Bad -> R.color.color_ff7e7e
                        ProfileCompletionLevel.Normal -> R.color.color_ff9900
                        else -> R.color.color_f6f6f6
                    }
                )
            )
            tvInfoCompletionDescription.text = getString(level.description)
            tvInfoCompletionDescription.setTextColor(
                getHostActivity()!!.getColor(
                    when (level) {
                        // Only Good gets the blue description. Every other level, Perfect
                        // included, uses R.color.color_ff5305.
                        ProfileCompletionLevel.Good -> R.color.color_2e6cb7
                        else -> R.color.color_ff5305
                    }
                )
            )
            // Null medias become an empty list, and the view gets its own mutable copy.
            datingPhotoView.viewModel.setPhotos(profile?.medias.orEmpty().toMutableList())
            datingMandatoryPhotoView.setWorkPhoto(profile?.workPhoto)
            datingMandatoryPhotoView.setDailyPhoto(profile?.dailyPhoto)
            datingMandatoryPhotoView.setHobbyPhoto(profile?.hobbyPhoto)
            // The xor with true negates the check, so the hint shows only when mainPhoto is
            // non-empty. For example, "" or null hides it, and "a.jpg" shows it.
            llRealPhotoHint.isVisible = profile?.mainPhoto.isNullOrEmpty() xor true
            // The adapter is given every FrameStyle value again on each redraw.
            datingCardFrameAdapter.setItems(FrameStyle.values().toList())
        }
    }
}
