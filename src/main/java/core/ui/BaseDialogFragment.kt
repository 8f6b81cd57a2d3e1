/*
 * Builds a dialog whose content is a view binding created by reflection from the subclass's VB
 * type argument, wrapped in a CardView and hosted in an AlertDialog sized from screen metrics.
 * onCreateDialog builds all of this once and caches the dialog and card in alertDialog and
 * dialogView, then runs the init hooks in a fixed order. A FragmentManager must be stored with
 * setFragmentManager, or one of its aliases, before showDialog. showDialog removes any earlier
 * attachment and then shows the dialog under its hashCode tag. Every dismissal, including those
 * from callOnPositive and callOnNegative, ends in onDismiss, which runs the no-argument onDismiss
 * hook and then onDismissCallback.
 */
package core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obtefen.spacexl.R
import java.lang.reflect.ParameterizedType
import kotlin.math.min
import app.util.ToastUtils
import app.event2.SystemEventListener
import app.core.ext.ConnectionState
import common.simpleClassName
import com.bumptech.glide.request.RequestListener
import app.core.click.applyOnClick
import app.core.click.findCoreActivity

/**
 * Subclasses must extend this class directly with a concrete binding class as VB. onCreateDialog
 * casts genericSuperclass to ParameterizedType and its first argument to Class, and both casts
 * fail for an intermediate generic subclass.
 */
abstract class BaseDialogFragment<VB : androidx.viewbinding.ViewBinding> : DialogFragment(),DialogLifecycle ,
    SystemEventListener, org.koin.core.component.KoinComponent{
    /**
     * Fraction of the screen width that dialogMaxWidth uses when getCustomHeight() is null. For
     * example, 0.9 on a 1080 px wide screen gives 972 px. It does not affect the window dim, which
     * is fixed at 0.7.
     */
    open val dimRatio: Float = 0.9f
    /**
     * Converted to px and used as a cap by dialogMaxWidth, but only on screens whose size class is
     * LARGE or above.
     */
    open val maxWidthDp: Int = 320
    /**
     * If this is still null when showDialog runs, the !! throws inside its try block and the
     * dialog is not shown.
     */
    private var fragmentManager : FragmentManager?=null
    var positiveAction: (() -> Unit)? = null
    var negativeAction: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    /**
     * When both alertDialog and dialogView are set, later onCreateDialog calls return this dialog
     * without rebuilding it or rerunning the init hooks.
     */
    var alertDialog: AlertDialog? = null
    var dialogView: View? = null
    /**
     * Assigned only during the first build in onCreateDialog; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * Multiplied by display density to get px, so 6 dp at density 3 gives 18 px. Full-screen
     * dialogs ignore it and use radius 0.
     */
    open val cornerRadiusDp: Float
        get() = 6f
    open fun getCustomWidth(): Int? = null
    open fun getCustomHeight(): Int? = null

    /**
     * Returns getCustomWidth(), or WRAP_CONTENT when that is null. Outside full screen,
     * onCreateDialog uses this value as the root's height and as the card's minimum height.
     */
    fun getDialogWidth():Int{
        return getCustomWidth() ?: FrameLayout.LayoutParams.WRAP_CONTENT
    }
    /**
     * Null when the fragment is not attached or when its activity is not a CoreActivity.
     */
    open val hostActivity: CoreActivity<*>?
        get() = activity as? CoreActivity<*>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (alertDialog == null || dialogView == null) {
            // بارگذاری binding بر اساس type
            val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
            // A null receiver works here because the generated binding inflate method is static.
            // No parent is passed, so the root is inflated detached.
            val method = (type as Class<*>).getMethod("inflate", LayoutInflater::class.java)
            binding = method.invoke(null, requireActivity().layoutInflater) as VB

            val root = binding.root

            // The card becomes the dialog content, so its corner radius frames the binding root.
            val cardView=CardView(requireActivity(), null).apply {
                addView(root, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

                radius = if (isFullScreen()) 0f else cornerRadiusDp * requireActivity().resources.displayMetrics.density
            }

            // تنظیم ارتفاع
            val lp = if (isFullScreen()) {
                // Changes the root's existing LayoutParams in place. Full screen uses the computed
                // dialogMaxHeight.
                root.layoutParams.apply { height = dialogMaxHeight }
            } else {
                root.layoutParams.apply { height = getDialogWidth() }
            }
            root.layoutParams = lp

            // ذخیره CardView به جای root
            dialogView = cardView

            // The theme is picked by the same isFullScreen() check that later picks the corner
            // radius, minimum sizes and window width.
            val builder = AlertDialog.Builder(requireContext(),
                if (isFullScreen()) R.style.theme_dialog_full_screen else R.style.theme_dialog_default)

            val dialog = builder.create()


            dialog.setView(cardView)

            dialog.window?.setDimAmount(0.7f)



            if (isFullScreen()) {
                cardView.minimumHeight = dialogMaxHeight
            } else {
                cardView.minimumHeight = getDialogWidth()
            }

            // In full screen, the minimum width is ToastUtils' screen width in portrait or its
            // screen height in landscape. Otherwise it is 0 when getStyleId2() returns 1, and
            // dialogMaxWidth in all other cases.
            cardView.minimumWidth = if (isFullScreen()) {
                // The base getOrientation returns only portrait or landscape, so the throwing else
                // branch is reached only through an override that returns another value.
                when (getOrientation()) {
                    Configuration.ORIENTATION_PORTRAIT -> ToastUtils.getScreenWidthPx(requireContext())
                    Configuration.ORIENTATION_LANDSCAPE -> ToastUtils.getScreenHeightPx(requireContext())
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                if (getStyleId2()==1) 0 else dialogMaxWidth
            }

            // Runs on every show, once the window exists. Assigning attributes back to the window
            // applies the width: MATCH_PARENT in full screen, dialogMaxWidth otherwise.
            dialog.setOnShowListener {
                dialog.window?.attributes = dialog.window?.attributes?.apply {
                    width = if (isFullScreen()) WindowManager.LayoutParams.MATCH_PARENT else dialogMaxWidth
                }
            }

            this.alertDialog = dialog
            Log.i(simpleClassName(),"onViewCreated")
            // The hooks run after binding and the dialog exist, in this order, and only on the
            // first build.
            initAdapters()
            initViews()
            initListeners()
            initViewModelObserver()
        }
        // Not null at this point, because the dialog was either just built or cached by an earlier
        // call.
        return alertDialog!!
    }

    /**
     * Every configuration other than landscape, including undefined, is reported as portrait.
     */
    protected open fun getOrientation(): Int {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
            Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * With a permanent menu key or a hardware back key, portrait uses the longer display side
     * minus the top of the activity's visible display frame. For example, 2340 - 80 = 2260 px.
     * Landscape uses the shorter display side. Without those keys, it uses ToastUtils' screen
     * height in portrait or its screen width in landscape.
     */
    private fun calculateDialogMaxHeight(): Int {
        val hasMenuKey = ViewConfiguration.get(requireActivity()).hasPermanentMenuKey()
        val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        if (hasMenuKey || hasBackKey) {
            return when (getOrientation()) {
                Configuration.ORIENTATION_PORTRAIT -> Math.max(
                    ToastUtils.displayMetrics(requireContext()).heightPixels,
                    ToastUtils.displayMetrics(requireContext()).widthPixels
                ) - Rect().also {
                    requireActivity().window.decorView.getWindowVisibleDisplayFrame(
                        it
                    )
                }.top
                Configuration.ORIENTATION_LANDSCAPE -> Math.min(
                    ToastUtils.displayMetrics(requireContext()).heightPixels,
                    ToastUtils.displayMetrics(requireContext()).widthPixels
                )
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            return when (getOrientation()) {
                Configuration.ORIENTATION_PORTRAIT -> ToastUtils.getScreenHeightPx(requireContext())
                Configuration.ORIENTATION_LANDSCAPE -> ToastUtils.getScreenWidthPx(requireContext())
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
    /**
     * Takes getCustomHeight(), or dimRatio times the screen width. On LARGE or bigger screens the
     * smaller of that value and maxWidthDp in px wins. For example, a 972 px value against a 640
     * px cap gives 640.
     */
    protected open val dialogMaxWidth: Int
        get() = run {
            val t = ToastUtils.dpToPx(requireActivity(), maxWidthDp)
            val hh = getCustomHeight() ?: (ToastUtils.getScreenWidthPx(requireActivity()) * dimRatio).toInt()
            val isLargeScreen = try {
                requireContext().resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE
            } catch (e: Exception) {
                // A failure while reading the configuration counts as not large, so the width is
                // left uncapped.
                false
            }
            if (isLargeScreen) {
                min(t, hh)
            } else {
                hh
            }
        }

    /**
     * Recomputed on every read, so it follows the current orientation.
     */
    private val dialogMaxHeight: Int
        get() = calculateDialogMaxHeight()


    /**
     * Is false while the fragment is being removed, even if the window is still up. The show and
     * dismiss helpers therefore treat a closing dialog as already gone.
     */
    val isDialogShowing: Boolean
        get() = dialog?.isShowing == true && !isRemoving


    /**
     * Returns early when the dialog is already showing. Otherwise it first commits a removal of
     * this fragment and then calls show() with this instance's hashCode as tag. Any exception is
     * swallowed, such as a null manager or a commit after state was saved, and nothing is shown.
     */
    fun showDialog() {
        if (isDialogShowing) return
        Log.i(simpleClassName(),"show")
        try {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.remove(this)
            transaction.disallowAddToBackStack()
            transaction.commit()
            show(fragmentManager!!, hashCode().toString())
        }catch (e:Exception){

        }

    }
    override fun onDestroy() {
        Log.i(simpleClassName(),"onDestroy")
        super.onDestroy()
    }
    /**
     * The framework's dismissal runs first, then the no-argument hook, then onDismissCallback.
     * This happens on every dismissal, including cancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        Log.i(simpleClassName(),"onDismiss")
        super<DialogFragment>.onDismiss(dialog)
        onDismiss()
        onDismissCallback?.invoke()
    }
    override fun onDestroyView() {
        Log.i(simpleClassName(),"onDestroyView")
        super.onDestroyView()
    }

    override fun onPause() {
        Log.i(simpleClassName(),"onPause")
        super.onPause()
    }

    override fun onResume() {
        Log.i(simpleClassName(),"onResume")
        super.onResume()
    }

    override fun onStart() {
        Log.i(simpleClassName(),"onStart")
        super.onStart()
        // The window animation is set only for full-screen dialogs, and it is set again on each
        // start.
        dialog?.window?.let {win->
            if (isFullScreen()){
                win.setWindowAnimations(R.style.animation_fullscreen_dialog)
            }
        }
    }

    override fun onStatusChanged(internetStatus: ConnectionState) {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(simpleClassName(),"onCreate")
        super.onCreate(savedInstanceState)
    }
    override fun onStop() {
        Log.i(simpleClassName(),"onStop")
        super.onStop()
    }

    /**
     * Does nothing when no dialog is showing, so it can be called repeatedly.
     */
    fun dismissDialogIfShowing() = if (isDialogShowing) dismiss() else Unit

    /** The manager the dialog is shown on later (setFragmentManager), under the screens' names. */
    fun attachTo(manager: FragmentManager) = setFragmentManager(manager)
    fun initWith(manager: FragmentManager) = setFragmentManager(manager)

    /** showDialog under the screens' name: shown once, a failure to show is swallowed there. */
    fun showSafely() = showDialog()

    /** Closes the dialog if it is up (the loading dialogs' observers call it so). */
    fun dismissDialog() = dismissDialogIfShowing()

    /**
     * Closes the dialog before invoking negativeAction; when negativeAction is null, the call only
     * closes the dialog.
     */
    fun callOnNegative() {
        Log.i(simpleClassName(),"callOnNegative")
        dismiss()
        negativeAction?.invoke()
    }

    /**
     * Closes the dialog before invoking positiveAction; when positiveAction is null, the call only
     * closes the dialog.
     */
    fun callOnPositive() {
        Log.i(simpleClassName(),"callOnPositive")
        dismiss()
        positiveAction?.invoke()
    }

    fun setFragmentManager(manager: FragmentManager) {
        this.fragmentManager = manager
    }

    /** setFragmentManager under the name the own-profile screen uses. */
    fun bindFragmentManager(manager: FragmentManager) = setFragmentManager(manager)

    /** The host activity under the name the dialogs use. */
    val baseActivity: CoreActivity<*>?
        get() = hostActivity

    /** Whether the dialog may be closed by back or a touch outside it. */
    fun dialog(cancelable: Boolean) {
        isCancelable = cancelable
    }

    /** onClick with its defaults. */
    fun View.setOnClickAction(action: () -> Unit) = onClick(action = action)
    /**
     * Loads the image through the host activity's imageLoader. The !! throws NullPointerException
     * when the fragment has no CoreActivity host.
     */
    fun ImageView.load(
        resource: String,
        placeholder: Int = 0,
        error: Int = 0,
        fallback: Int = 0,
        crossFade: Boolean = false,
        placeholderRes: Int? = null,
        placeholderPainter: Drawable? = null,
        errorRes: Int? = null,
        errorPainter: Drawable? = null,
        requestListener: RequestListener<*>? = null
    ) {
        hostActivity!!.imageLoader.loadString(
            resource,
            this,
            placeholder,
            error,
            fallback,
            crossFade,
            placeholderRes,
            placeholderPainter,
            errorRes,
            errorPainter,
            requestListener)
    }

    /**
     * Looks up the CoreActivity from the view and passes it to applyOnClick together with
     * delayInterval, streamType and isEnabled. It throws when the view has no CoreActivity.
     */
    fun View.onClick(
        delayInterval: Long = 500L,
        streamType: Int = 2,
        isEnabled: Boolean = true,
        action: () -> Unit){
        val activity=this.findCoreActivity()!!
        this.applyOnClick(
            activity,
            delayInterval,
            streamType,
            isEnabled,
            action)
    }
    companion object{
        const val DEFAULT_VALUE=0
    }
}
