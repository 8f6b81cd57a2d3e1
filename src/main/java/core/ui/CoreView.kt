package core.ui

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.core.click.clickDebounced
import app.core.ext.ConnectionState
import app.core.ext.JsonUtils
import app.event2.SystemEventListener
import java.lang.reflect.ParameterizedType

/**
 * Base of the app's compound views. The binding VB is read from the type argument of the view's
 * class chain (BaseView<ConcreteBinding>), inflated into this view and added with layoutWidth x
 * layoutHeight. The hooks then run once, at construction, in this order: initialize,
 * setupUploadDialog, setupRecyclerView, bindClickListeners, observeData, observeViewModel; so a
 * view inflated from its activity's layout registers activity results before the activity starts.
 * The host's lifecycle (the first LifecycleOwner among the context wrappers) gets
 * lifeCycleObserver, and its resume/pause are forwarded to onResume/onPause.
 */
abstract class CoreView<VB : ViewBinding>(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), SystemEventListener {

    /**
     * Assigned in init before any hook runs, so every hook can use it.
     */
    val binding: VB

    /**
     * Read while the base class is still being built, so an override must be a getter or a
     * constant: a subclass's backing field is still unset here.
     */
    abstract val layoutWidth: Int
    abstract val layoutHeight: Int

    /** Added to the host's lifecycle when the view is created; null adds none. */
    abstract val lifeCycleObserver: LifecycleObserver?

    open fun initialize() {}
    open fun setupUploadDialog() {}
    open fun setupRecyclerView() {}
    open fun bindClickListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onViewDetached() {}

    override fun onStatusChanged(status: ConnectionState) {}

    /**
     * The hooks run inside the superclass constructor, before the subclass's own property
     * initialisers, so fields set in the subclass body are not yet set inside them.
     */
    init {
        binding = inflateBinding()
        addView(binding.root, LayoutParams(layoutWidth, layoutHeight))
        // The layout editor has no activity or view models, so only the layout is shown there.
        if (!isInEditMode) {
            initialize()
            setupUploadDialog()
            setupRecyclerView()
            bindClickListeners()
            observeData()
            observeViewModel()
            // Without a lifecycle owner in the context chain, no observer is added and
            // onResume/onPause never fire. addObserver brings a new observer up to the owner's
            // current state, so a view built in an already resumed host gets onResume at once.
            findLifecycleOwner()?.lifecycle?.let { lifecycle ->
                lifeCycleObserver?.let { lifecycle.addObserver(it) }
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) = this@CoreView.onResume()
                    override fun onPause(owner: LifecycleOwner) = this@CoreView.onPause()
                })
            }
        }
    }

    /** Clicks paced like the screens' onClick (500 ms), collected while the host lives. */
    fun View.setOnDebouncedClickListener(action: () -> Unit) {
        // Without a lifecycle owner the click is never wired.
        findLifecycleOwner()?.let { clickDebounced(it, action = action) }
    }

    /** Loads a url or local uri string through the host activity's image loader. */
    fun ImageView.loadImageView(image: String?) {
        (findLifecycleOwner() as? CoreActivity<*>)?.imageLoader
            ?.loadString(image, this, 0, 0, 0, false, null, null, null, null, null)
    }

    /** Loads a drawable resource through the host activity's image loader. */
    fun ImageView.loadImageView(res: Int) {
        (findLifecycleOwner() as? CoreActivity<*>)?.imageLoader
            ?.loadResourceId(res, this, 0, 0, 0, false, null, null, null, null, null)
    }

    fun logd(message: String) {
        Log.d(JsonUtils.simpleClassName(this), message)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs after the framework's own detach work.
        onViewDetached()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        // Walks up to the first parameterized superclass, e.g. BaseView<ViewDatingPhotoBinding>.
        var type = javaClass.genericSuperclass
        // Stops at the first parameterized class in the chain. A chain with none runs past Object
        // and throws here.
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        // Only the first type argument is read, and it must be a concrete class; a type variable
        // fails this cast.
        val clazz = type.actualTypeArguments[0] as Class<VB>
        // This is the static inflate(LayoutInflater, ViewGroup, boolean) that generated view
        // bindings declare.
        val inflate = clazz.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // The receiver is null because the method is static. attachToParent is false because init
        // adds the root itself with its own LayoutParams.
        return inflate.invoke(null, LayoutInflater.from(context), this, false) as VB
    }

    private fun findLifecycleOwner(): LifecycleOwner? {
        var ctx: Context? = context
        while (ctx != null) {
            if (ctx is LifecycleOwner) return ctx
            // An activity is often wrapped, for instance in a themed context, so base contexts are
            // unwrapped until a LifecycleOwner or a non-wrapper is reached.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }
}
