package dating.observer

import androidx.lifecycle.Observer
import app.dating2.DatingInfoItemHolder
import app.notify.TitledValue
import com.obtefen.desla.databinding.HolderDatingInfoItemBinding

/**
 * One row of the dating-info list watching the screen's selected value: the row shows itself as
 * selected exactly while [info] is the selection (a tap on another row or a clear moves it away).
 */
class DatingInfoObserver(
    private val info: TitledValue,
    private val binding: HolderDatingInfoItemBinding,
    private val holder: DatingInfoItemHolder,
) : Observer<TitledValue?> {
    override fun onChanged(value: TitledValue?) {
        // A recycled holder may show another item by now: only the row still bound to info reacts.
        if (holder.binding !== binding) return
        // Compared with equals, so an equal but distinct TitledValue also counts as the selection;
        // null selects no row.
        val selected = value == info
        // Both the row and its title are set, so each view's selected-state styling switches with
        // it.
        binding.llRoot.isSelected = selected
        binding.tvTitle.isSelected = selected
    }
}
