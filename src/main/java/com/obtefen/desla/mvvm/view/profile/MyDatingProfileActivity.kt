/*
 * Hosts the user's dating profile as two tabs, photos and details, each a fragment kept alive in
 * one container and toggled by show/hide rather than replaced. initAdapters builds the fragments,
 * the dialogs and the tab listener, and initObservers adds the tabs. The listener is attached only
 * between onStart and onStop. The header buttons open the settings dialog, launch the card preview
 * with a bottom slide animation, or leave.
 */
package com.obtefen.desla.mvvm.view.profile

import screen.onScreenClick as clickDebounced
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dating.ui.DatingSettingsDialog
import app.dating3.DatingAccountViewModel
import app.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.obtefen.desla.databinding.ActivityMyDatingProfileBinding
import com.obtefen.spacexl.R
import dating.photo.DatingPhotoFragment
import dating.photo.MyDatingProfileInfoFragment
import dialog.LoadingDialog
import screen.setStatusBarColors as setColorsBy
import androidx.fragment.app.commit as transaction
import navigation.Navigator
import navigation.ChatUtils
import navigation.ProfileNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDatingProfileActivity : BaseActivity<ActivityMyDatingProfileBinding>() {
    private val viewModel: DatingAccountViewModel by viewModel()

    lateinit var dialogHolder: LoadingDialog
    lateinit var datingSettingsDialog: DatingSettingsDialog
    lateinit var photoItemFragment: DatingPhotoFragment
    lateinit var infoItemFragment: MyDatingProfileInfoFragment
    lateinit var listener: TabLayout.OnTabSelectedListener

    override fun initAdapters() {
        photoItemFragment = DatingPhotoFragment()
        infoItemFragment = MyDatingProfileInfoFragment()

        supportFragmentManager.transaction {
            // Each fragment is tagged with its own hash code as a string, so the two tags differ.
            val tab1 = (photoItemFragment).hashCode().toString()
            add(binding.fragmentContainerView.id, photoItemFragment, tab1)

            val tab2 = (infoItemFragment).hashCode().toString()
            add(binding.fragmentContainerView.id, infoItemFragment, tab2)

            // Both fragments share one container; hiding the details fragment at once leaves the
            // photo fragment, which matches tab 0, as the only one visible.
            hide(infoItemFragment)
        }

        dialogHolder = LoadingDialog().apply { bindFragmentManager(this@MyDatingProfileActivity.supportFragmentManager) }
        datingSettingsDialog = DatingSettingsDialog().apply { bindFragmentManager(this@MyDatingProfileActivity.supportFragmentManager) }

        listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Positions follow the order in which tabs are added in initObservers: 0 is
                    // photos and 1 is details. Any other position is ignored.
                    0 -> switchFragment(photoItemFragment)
                    1 -> switchFragment(infoItemFragment)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
    }

    private fun switchFragment(targetFragment: Fragment) {
        supportFragmentManager.transaction {
            // The choice is made by the target's type, not by identity, so passing any other
            // Fragment would hide both.
            if (targetFragment is DatingPhotoFragment) show(photoItemFragment) else hide(photoItemFragment)
            if (targetFragment is MyDatingProfileInfoFragment) show(infoItemFragment) else hide(infoItemFragment)
        }
    }

    override fun initViewModels() {
        val application = application
        val whiteColor = ContextCompat.getColor(application, android.R.color.white)
        setColorsBy(whiteColor, true, whiteColor, true)
    }

    override fun initObservers() {
        binding.apply {
            tabLayout.run {
                // The first tab added is selected automatically before the listener is attached in
                // onStart, so no switch runs and the photo fragment shown in initAdapters stays in
                // view.
                addTab(newTab().apply { setText("照片") })
                addTab(newTab().apply { setText("資料") })
            }
        }
    }

    override fun initData() {
        // The observer does nothing with the result; it only keeps patchResult observed while this
        // activity is started.
        viewModel.patchResult.observe(this@MyDatingProfileActivity) {}
    }

    override fun onStart() {
        super.onStart()
        // Paired with the removal in onStop, so the same listener is never registered twice across
        // stop and start cycles, and tab taps are ignored while the activity is stopped.
        binding.tabLayout.addOnTabSelectedListener(listener)
    }

    override fun onStop() {
        super.onStop()
        binding.tabLayout.removeOnTabSelectedListener(listener)
    }

    override fun initNavigation() {
        binding.apply {
            ivSettings.clickDebounced { datingSettingsDialog.showDialog() }
            tvPreview.clickDebounced {
                val activity = this@MyDatingProfileActivity
                Navigator.startActivity(
                    activity,
                    Intent(activity, MyDatingCardPreviewActivity::class.java),
                    R.anim.anim_bottom_slide_in,
                    R.anim.anim_bottom_slide_out
                )
            }
            tvComplete.clickDebounced { onBackPressedAction() }
        }
    }

    override fun onBackPressedAction() {
        // The only screen of its task: the home is started first so back lands somewhere.
        if (isTaskRoot) {
            ProfileNavigator.startMain(this)
        }
        ChatUtils.finishActivity(this)
    }
}
