/*
 * Serves as a base activity that inflates its view binding by reflection, sets it as the content
 * view, then calls a fixed series of overridable hooks. onCreate runs applyStatusBarColor,
 * initToolbar and initViewModels, clears the fragment manager, then runs initAdapters,
 * initObservers, initNavigation, initData, initViews and finally setupFlows, so binding is ready
 * in every hook. An ImageLoader resolved from Koin backs the ImageView load extensions, and
 * View.onClick routes clicks through clickDebounced.
 */
package core.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.core.click.StreamType
import app.core.click.clickDebounced
import app.core.ext.ConnectionState
import app.core.ext.JsonUtils
import app.event.ActivityEvent
import app.event.InitListenerFlow as ActivityEventCollector
import app.event.ActivityEventFlow
import app.event.ActivityEvents
import app.event.FlowListener
import app.event2.GeneralFlowBus
import app.event2.SystemEventListener
import com.obtefen.desla.mvvm.view.chat.DatingChatroomActivity
import image.ImageLoader
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.lang.reflect.ParameterizedType

abstract class CoreActivity<VB : ViewBinding> : androidx.appcompat.app.AppCompatActivity(),
    KoinComponent,
    SystemEventListener,
    FlowListener {

    /**
     * Assigned in onCreate before any hook runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    /**
     * True only between onResume and onPause, so subclasses can check whether the screen is in the
     * foreground.
     */
    @JvmField
    protected var resumed = false

    /**
     * Koin resolves the ImageLoader on the first read of imageLoader, passing this activity as its
     * parameter.
     */
    private val viewModelLazy: Lazy<ImageLoader> = inject { parametersOf(this) }

    open fun onBackPressedAction() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onCreate"
        )
        super.onCreate(savedInstanceState)
        // Must come before setContentView, and every later hook may read binding.
        val binding = binding();
        this.binding = binding;
        setContentView(this.binding.root)

        applyStatusBarColor()
        initToolbar()
        initViewModels()
        // Remove every fragment the manager currently holds
        for (fragment in supportFragmentManager.fragments as List<Fragment>) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
        initAdapters()

        initObservers()
        initNavigation()
        initData()
        initViews()
        setupFlows()
    }

    /**
     * Colours the system bars before the toolbar is set up; by default the theme's colours stay.
     */
    open fun applyStatusBarColor() {}
    open fun initViewModels() {}
    open fun initAdapters() {}
    open fun initObservers() {}
    open fun initToolbar() {}
    open fun initNavigation() {}
    open fun initData() {}
    /** Run last, after initData (the user lists' screen). */
    open fun initViews() {}

    override fun onStatusChanged(internetStatus: ConnectionState) {
    }

    override fun onDestroy() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onDestroy"
        )
        super.onDestroy()
    }

    override fun onPause() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onPause"
        )
        super.onPause()
        resumed = false
    }

    override fun onRestart() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onRestart"
        )
        super.onRestart()
    }

    override fun onResume() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onResume"
        )
        super.onResume()
        resumed = true
    }

    override fun onStart() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onStart"
        )
        super.onStart()
    }

    override fun onStop() {
        Log.i(
            JsonUtils.simpleClassName(this@CoreActivity),
            "onStop"
        )
        super.onStop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun binding(): VB {
        // The concrete subclass must extend CoreActivity directly with its binding class as the
        // first type argument; through an intermediate generic class, genericSuperclass is not a
        // ParameterizedType or the argument is a type variable, and a cast here throws.
        val type = javaClass.genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VB>
        // Uses the static inflate(LayoutInflater) method of generated binding classes with a null
        // receiver, so for a FooBinding this amounts to FooBinding.inflate(layoutInflater).
        val inflate = clazz.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        return inflate.invoke(
            null,
            layoutInflater
        ) as VB
    }

    /**
     * super.onBackPressed is not called, so by default back does nothing and any finishing is left
     * to onBackPressedAction.
     */
    override fun onBackPressed() {
        onBackPressedAction()
    }


    /**
     * Hands every argument unchanged to loadResourceId, so zero sizes and corner and null
     * placeholders reach the loader as given.
     */
    open fun ImageView.load(
        res: Int,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        corner: Int = 0,
        isCircle: Boolean = false,
        @DrawableRes placeholderRes: Int? = null,
        placeholderDrawable: Drawable? = null,
        @DrawableRes errorRes: Int? = null,
        errorDrawable: Drawable? = null,
        listener: com.bumptech.glide.request.RequestListener<*>? = null
    ) {
        imageLoader.loadResourceId(
            res, this, targetWidth, targetHeight, corner,
            isCircle, placeholderRes, placeholderDrawable, errorRes, errorDrawable, listener
        )
    }

    /** An image from its URL, as the profile screens load one. */
    fun ImageView.loadImageUrl(imageUrl: String?) = load(imageUrl)

    /**
     * Same as the resource overload, but the URL, which may be null, goes to loadString.
     */
    open fun ImageView.load(
        imageUrl: String?,
        targetWidth: Int = 0,
        targetHeight: Int = 0,
        corner: Int = 0,
        isCircle: Boolean = false,
        @DrawableRes placeholderRes: Int? = null,
        placeholderDrawable: Drawable? = null,
        @DrawableRes errorRes: Int? = null,
        errorDrawable: Drawable? = null,
        listener: com.bumptech.glide.request.RequestListener<*>? = null
    ) {
        imageLoader.loadString(
            imageUrl,
            this,
            targetWidth,
            targetHeight,
            corner,
            isCircle,
            placeholderRes,
            placeholderDrawable,
            errorRes,
            errorDrawable,
            listener
        )
    }

    /**
     * Reads go through the lazy holder, so the Koin lookup runs once per activity.
     */
    val imageLoader: ImageLoader get() = viewModelLazy.value

    /**
     * Defaults to a 500 ms debounce window and the second declared StreamType constant, and the
     * activity itself is passed to clickDebounced.
     */
    open fun View.onClick(
        delayMs: Long = 500,
        streamType: StreamType = StreamType.values()[1],
        enabled: Boolean = true,
        action: () -> Unit
    ) {
        (this as View).clickDebounced(
            this@CoreActivity,
            delayMs,
            streamType,
            enabled,
            action
        )
    }

    /**
     * The isFinishing check keeps a repeated event from calling finish again;
     * overridePendingTransition(0, 0) drops the close animation.
     */
    override fun onEvent() {
        if (!isFinishing) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /**
     * Collection is launched in lifecycleScope, so it stops when the activity is destroyed;
     * asSharedFlow gives a read-only view of the events.
     */
    open fun setupFlows() {
        val events = ActivityEvents.events.asSharedFlow()
        ActivityEventFlow(events)
            .onEach(ActivityEventCollector(this, null) as suspend (ActivityEvent) -> Unit)
            .launchIn(lifecycleScope)

        // Only screens for which isChatroomScreen is true register with GeneralFlowBus.
        if (!isChatroomScreen()) return

        GeneralFlowBus.initListener(this, this)
    }

    /**
     * True for DatingChatroomActivity and its subclasses; overriding lets a screen opt in or out.
     */
    open fun isChatroomScreen():Boolean {
        return this is DatingChatroomActivity
    }
}
