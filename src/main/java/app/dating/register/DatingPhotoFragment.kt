/*
 * Final registration step: the user must add at least one photo before submitting the collected
 * profile. The Next button starts disabled, and the photo view's change listener turns it on or
 * off through updateNextButton. Tapping Next calls signUp with the answers earlier steps stored in
 * the activity-shared DatingAccountViewModel, plus the user id and pendingSync from DatingStore.
 * Back moves the shared step to SelfTags.
 */
package app.dating.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingFragment
import com.obtefen.desla.databinding.FragmentDatingRegistrationPhotoItemBinding
import com.obtefen.spacexl.R
import dating.DatingStore
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.component.inject
import app.dating3.DatingAccountViewModel
import app.dating3.NavigationHandler

class DatingPhotoFragment : BaseBindingFragment<FragmentDatingRegistrationPhotoItemBinding>() {
    private val registrationViewModel by sharedViewModel<NavigationHandler>()
    private val userInfoViewModel by sharedViewModel<DatingAccountViewModel>()
    private val profileViewModel by inject<DatingStore>()

    override fun onViewCreated(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(inflater, container, savedInstanceState)
        // Disables the button before any listener fires, so it can't be tapped until the photo
        // view reports a photo.
        updateNextButton(false)
    }

    override fun bindListeners() {
        // The listener receives true while at least one photo is in the list and false once it is
        // emptied.
        binding.datingMandatoryPhotoView.setOnImageListChangedListener {
            updateNextButton(it)
        }
    }

    /**
     * Uses the same enabled and disabled styling as the name step's text watcher.
     */
    private fun updateNextButton(hasAnyPhoto: Boolean) {
        binding.tvBtnNext.run {
            background =
                ContextCompat.getDrawable(
                    baseActivity!!,
                    if (hasAnyPhoto) {
                        R.drawable.background_2e6cb7_corner_180dp
                    } else {
                        R.drawable.background_eeeeee_corner_180dp
                    },
                )
            setTextColor(
                ContextCompat.getColor(
                    baseActivity!!,
                    if (hasAnyPhoto) android.R.color.white else R.color.color_a3a3a3,
                ),
            )
            isEnabled = hasAnyPhoto
        }
    }

    override fun populateViews() {
        with(binding) {
            datingMandatoryPhotoView.uploadPhotoAfterSelected = true
            tvBtnNext.setOnClickAction {
                with(userInfoViewModel) {
                    // Runs only while the button is enabled, so at least one photo exists; name,
                    // gender, birthDate and selfTags come from earlier steps writing to this
                    // shared view model.
                    signUp(
                        profileViewModel.userId,
                        name,
                        gender,
                        birthDate,
                        selfTags,
                        medias,
                        workPhoto,
                        dailyPhoto,
                        hobbyPhoto,
                        profileViewModel.pendingSync,
                    )
                }
            }
            ivBack.setOnClickAction {
                // Unlike the name step's host callback, back here sets the shared step directly.
                registrationViewModel.step.value = NavigationHandler.Step.SelfTags
            }
        }
    }

    override fun onShown() {
        // ignore
    }

    override fun onHidden() {
        // ignore
    }

    override fun readArguments() {
        // ignore
    }
}
