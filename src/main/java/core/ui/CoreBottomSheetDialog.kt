/*
 * Serves as a base bottom sheet dialog fragment that inflates its binding by reflection and builds
 * one BottomSheetDialog, caching the dialog and its content view so each is built once per
 * instance. Whichever of onCreateDialog or onCreateView first finds them missing builds the
 * content and runs setupDialogView, which calls initView, initData, initListener and initObserver
 * in that order. setFragmentManager must be called before show. onStart applies the sizing flags
 * to the Material sheet, and onDismiss runs the dismiss hook and then onDismissCallback.
 */
package core.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.core.click.StreamType
import app.core.click.clickDebounced
import app.core.click.findCoreActivity
import app.core.ext.ConnectionState
import app.core.ext.JsonUtils
import app.event2.SystemEventListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obtefen.spacexl.R
import java.lang.reflect.ParameterizedType

abstract class CoreBottomSheetDialog<VB : ViewBinding> :
    BottomSheetDialogFragment(), CoreDialogView, SystemEventListener {
    /**
     * Read in every onStart; true stretches the sheet container to MATCH_PARENT height.
     */
    abstract fun shouldMatchParentHeight(): Boolean
    /**
     * Once set by onCreateDialog, later onCreateDialog calls return this same instance.
     */
    private var dialog: Dialog? = null
    /**
     * Invoked after the no-argument onDismiss hook each time the dialog is dismissed.
     */
    var onDismissCallback: (() -> Unit)? = null
    lateinit var binding: VB
    protected var contentView: View? = null
    private lateinit var supportFragmentManager: FragmentManager
    /**
     * Applied only when the dialog is first built, so it must be set before the first
     * onCreateDialog.
     */
    protected var dimAmount: Float = 0.7f

    @Suppress("UNCHECKED_CAST")
    fun inflateView(inflater: LayoutInflater): View {
        // Same rule as CoreActivity: the concrete class must extend this one directly with the
        // binding class as its first type argument. Each call replaces binding.
        val clazz = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val inflateMethod = clazz.getMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, inflater) as VB
        return binding.root
    }

    // Helper function để load image
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // The host activity must be a CoreActivity, whose imageLoader draws the image as a circle.
        val activity = activity
        (activity as? CoreActivity<*>)!!.imageLoader.loadCircle(imageUrl, imageView)
    }

    override fun onStatusChanged(internetStatus: ConnectionState) {

    }

    open fun setupDialogView(view: View, dialog: Dialog) {
        Log.i(JsonUtils.simpleClassName(this@CoreBottomSheetDialog), "onViewCreated")
        initView()
        initData()
        initListener()
        initObserver()
    }

    fun show() {
        // Returns early when the cached dialog is already visible and the fragment is not being
        // removed.
        if (dialog != null && dialog!!.isShowing && !isRemoving) {
            return
        }
        Log.i(JsonUtils.simpleClassName(this@CoreBottomSheetDialog), "show")
        try {
            // Removes this fragment from the manager, then shows it under a tag built from its
            // hash code, so each instance gets its own tag.
            val vt = supportFragmentManager.beginTransaction()
            vt.remove(this)
            vt.commit()
            show(supportFragmentManager, this.hashCode().toString())
        } catch (ex: Exception) {
            // Handle exception silently
        }
    }

    fun setFragmentManager(fm: FragmentManager) {
        supportFragmentManager = fm
    }

    /**
     * Read in onStart: expandFully opens the sheet expanded and isHideable lets it be swiped away.
     */
    protected var expandFully = false
    protected var isHideable = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (dialog == null) {
            val inflater = requireActivity().getLayoutInflater()
            contentView = inflateView(inflater)

            val eventDialog =
                BottomSheetDialog(requireContext(), R.style.theme_bottom_sheet_dialog)
            eventDialog.getWindow()?.setDimAmount(dimAmount)

            eventDialog.setOnShowListener(FragmentShowListener(this))
            eventDialog.setOnDismissListener(FragmentDismissListener(this))
            this.dialog = eventDialog
            // Content is built here before onCreateView, which then finds contentView set and
            // reuses it.
            setupDialogView(contentView!!, this.dialog!!)
        }
        return dialog!!
    }

    /**
     * onCreate function
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onCreate"
        )
        super.onCreate(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onDismiss"
        )
        // The framework dismissal runs first, then the onDismiss hook, then the callback.
        super<BottomSheetDialogFragment>.onDismiss(dialog)
        onDismiss()
        onDismissCallback?.invoke()
    }

    /**
     * onDestroy function
     */
    override fun onDestroy() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onDestroy"
        )
        super.onDestroy()
    }

    /**
     * onPause function
     */
    override fun onPause() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onPause"
        )
        super.onPause()
    }

    /**
     * onResume function
     */
    override fun onResume() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onResume"
        )
        super.onResume()
    }

    /**
     * onStart function
     */
    override fun onStart() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onStart"
        )
        super.onStart()

        // design_bottom_sheet is the Material container inside the BottomSheetDialog; the flags
        // are applied on every start, so values changed while hidden take effect on the next
        // start.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            if (this.shouldMatchParentHeight()) {
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            if (this.expandFully) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            if (this.isHideable) {
                BottomSheetBehavior.from(bottomSheet).isHideable = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (contentView == null) {
            val view = inflateView(inflater)
            contentView = view
            setupDialogView(view, this.dialog!!)
        } else {
            (contentView!!.parent as? ViewGroup)?.removeViewInLayout(contentView)
        }
        // On reuse the view was first detached from its old parent, since a view can have only one
        // parent; removeViewInLayout does this without requesting a layout pass.
        return contentView
    }

    /**
     * onStop function
     */
    override fun onStop() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "onStop"
        )
        super.onStop()
    }

    fun callOnPositive() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreBottomSheetDialog),
            "callOnPositive"
        )
        dismiss()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = 0
    }

    /**
     * Finds the hosting CoreActivity from the view and debounces with the same defaults as
     * CoreActivity.onClick; the view must sit inside a CoreActivity.
     */
    open fun View.onClick(
        delayMs: Long = 500,
        streamType: StreamType = StreamType.values()[1],
        enabled: Boolean = true,
        action: () -> kotlin.Unit
    ) {
        val activity = findCoreActivity()!!
        this@onClick.clickDebounced(
            activity,
            delayMs,
            streamType,
            enabled,
            action
        )
    }
}
