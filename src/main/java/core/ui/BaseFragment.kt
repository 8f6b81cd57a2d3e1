/*
 * Inflates a view binding by reflection from the subclass's VB type argument in onCreateView and
 * keeps it only until onDestroyView. setupViews then runs the init hooks in a fixed order, and it
 * registers only DatingChatListFragment instances with GeneralFlowBus. Image loads go through an
 * ImageLoader created lazily for this fragment. Click handlers are bound to the view lifecycle
 * owner.
 */
package core.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import chat.ui.DatingChatListFragment
import java.lang.reflect.ParameterizedType
import app.event2.GeneralFlowBus
import app.event2.SystemEventListener
import app.core.ext.ConnectionState
import common.simpleClassName
import app.error.LazyExtensions
import image.ImageLoader
import com.bumptech.glide.request.RequestListener
import app.core.click.applyOnClick

/**
 * Subclasses must extend this class directly with a concrete binding class, because onCreateView
 * casts the generic superclass argument to Class.
 */
abstract class BaseFragment<VB : androidx.viewbinding.ViewBinding> : Fragment(), FragmentLifecycle,
    SystemEventListener, org.koin.core.component.KoinComponent {
    /**
     * The nullable backing field; it is non-null only while the fragment's view exists.
     */
    private var _binding: VB? = null
    /** The view's binding, from onCreateView to onDestroyView. */
    protected val binding: VB
        get() = _binding!!
    /**
     * The ImageLoader is created on its first use through viewModel and is kept for the fragment's
     * whole life, across view recreations.
     */
    val viewModelLazy = LazyExtensions.lazyNone {
        ImageLoader(this)
    }

    val hostActivity: CoreActivity<*>?
        get() = activity as? CoreActivity<*>
    private val viewModel: ImageLoader
        get() = viewModelLazy.value

    /**
     * Int resources go to loadResourceId, and the String overload goes to loadString. The default
     * zero and null arguments are passed through unchanged.
     */
    fun ImageView.load(
        resource: Int,
        placeholder: Int = 0,
        error: Int = 0,
        fallback: Int = 0,
        crossFade: Boolean = false,
        placeholderRes: Int? = null,
        placeholderPainter: Drawable? = null,
        errorRes: Int? = null,
        errorPainter: Drawable? = null,
        requestListener:RequestListener<*>?=null){
        viewModel.loadResourceId(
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
        requestListener:RequestListener<*>?=null){
        viewModel.loadString(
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
    override fun onStatusChanged(internetStatus: ConnectionState) {

    }
    /**
     * Reads viewLifecycleOwner, which throws IllegalStateException outside the span between
     * onCreateView and onDestroyView.
     */
    fun View.onClick(
        delayInterval: Long = 500L,
        streamType: Int = 2,
        isEnabled: Boolean = true,
        action: () -> Unit){
        this.applyOnClick(
            viewLifecycleOwner,
            delayInterval,
            streamType,
            isEnabled,
            action)
    }
    /**
     * Called from onCreateView after _binding is set, so the hooks can read binding. onEmptyAction
     * runs first. An override that skips super also skips every hook.
     */
    open fun setupViews( inflater: LayoutInflater, container: ViewGroup?,
                        savedInstanceState: Bundle?){
        onEmptyAction()
        initAdapters()
        initViews()
        initListeners()
        initViewModelObserver()
        // Only this subclass is registered, and the fragment is passed as both arguments.
        if (this is DatingChatListFragment){
            GeneralFlowBus.initListener(this, this)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val type = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0])
        val method = (type as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java)
        // container is not passed to inflate, so the root is inflated without a parent.
        _binding = method.invoke(null, inflater) as VB
        setupViews(inflater, container, savedInstanceState)
        // binding was just assigned, so it is not null here. It becomes null again in
        // onDestroyView, after which binding throws.
        return _binding!!.root
    }
    override fun onResume() {
        Log.i(simpleClassName(),"onResume")
        super.onResume()
    }

    override fun onPause() {
        Log.i(simpleClassName(),"onPause")
        super.onPause()
    }

    override fun onStart() {
        Log.i(simpleClassName(),"onStart")
        super.onStart()
    }

    override fun onStop() {
        Log.i(simpleClassName(),"onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Log.i(simpleClassName(),"onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.i(simpleClassName(),"onDestroyView")
        super.onDestroyView()
        // Cleared after super.onDestroyView, so a fragment that outlives its view, for example on
        // the back stack, no longer holds the released view.
        _binding = null
    }
}
