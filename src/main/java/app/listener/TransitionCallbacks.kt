/*
 * Turns optional lambdas into one androidx transition listener, so a caller handles only the
 * transition events it needs; an event whose lambda is null does nothing.
 */
package app.listener

import androidx.transition.Transition

/** A [Transition.TransitionListener] that forwards each event to its lambda, when one is given. */
class TransitionCallbacks(
    private val onEnd: ((Transition) -> Unit)?,
    private val onResume: ((Transition) -> Unit)?,
    private val onPause: ((Transition) -> Unit)?,
    private val onCancel: ((Transition) -> Unit)?,
    private val onStart: ((Transition) -> Unit)?,
) : Transition.TransitionListener {
    /**
     * The constructor arguments go in the order end, resume, pause, cancel, start, so a caller who
     * passes them by position must keep that order.
     */
    override fun onTransitionEnd(transition: Transition) { onEnd?.invoke(transition) }
    override fun onTransitionResume(transition: Transition) { onResume?.invoke(transition) }
    override fun onTransitionPause(transition: Transition) { onPause?.invoke(transition) }
    override fun onTransitionCancel(transition: Transition) { onCancel?.invoke(transition) }
    override fun onTransitionStart(transition: Transition) { onStart?.invoke(transition) }
}
