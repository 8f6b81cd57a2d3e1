package app.dating.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.dating2.DatingUserItemHolder
import com.obtefen.desla.mvvm.model.data.DatingUser
import core.ui.ImageLoaderKt
import dating2.DatingUserUtilsKt
import dating2.UserStatus
import state.ChatState

/**
 * The grid of the liked-me (type [TYPE_LIKED_ME]) and recommended (type [TYPE_RECOMMEND]) lists of
 * MyDatingUsersActivity: photo (blurred where the server says so), name, age, job and online
 * status; a tap goes to [listener].
 */
class DatingUserAdapter(
    private val listener: DatingUserItemListener,
    private val type: Int,
) : ListAdapter<DatingUser, DatingUserItemHolder>(DiffCallback) {

    /**
     * The lists' one feed holds both kinds of users: a loaded list keeps the users of this
     * adapter's type (liked_me / recommend); loading and failures leave
     * the shown list as it is.
     */
    fun submitList(state: ChatState<List<DatingUser>>?) {
        // Only a Success replaces the list. Loading, Error and null keep what is shown.
        if (state !is ChatState.Success) return
        // A user marked both likedMe and recommend shows in both adapters.
        submitList(state.data.filter { if (type == TYPE_LIKED_ME) it.likedMe else it.recommend })
    }

    /**
     * The type goes to the holder, so both lists share one holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DatingUserItemHolder(parent, listener, type)

    override fun onBindViewHolder(holder: DatingUserItemHolder, position: Int) {
        val user = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context
        binding.tvUserName.text = user.name
        binding.tvUserAge.text = DatingUserUtilsKt.getAge(user, context)
        binding.tvType.text = DatingUserUtilsKt.getJobType(user, context)
        val status = DatingUserUtilsKt.getUserStatus(user)
        // Only an online user shows the status row. Its colour and text are still set for every
        // user.
        binding.llUserStatus.visibility = if (status == UserStatus.Online) View.VISIBLE else View.GONE
        binding.ivUserStatus.backgroundTintList = context.getColorStateList(status.color)
        binding.tvUserStatus.text = context.getString(status.res)
        // Blurred photos (liked-me users of a user who is not premium) get a blur radius of 50.
        ImageLoaderKt.`loadUrl$default`(holder, binding.ivPhoto, DatingUserUtilsKt.getFirstPhoto(user), 0, 0, if (user.isBlur) 50 else 0, false, null, null, null, null, 502, null)
        // Rebound on every bind, so a reused holder reports the user it now shows.
        ImageLoaderKt.`onClick$default`(holder, binding.root, 0L, 0, false, { listener.onUserClick(user) }, 7, null)
    }

    private object DiffCallback : DiffUtil.ItemCallback<DatingUser>() {
        /**
         * The same userId means the same item, so a changed user is updated in place rather than
         * replaced.
         */
        override fun areItemsTheSame(oldItem: DatingUser, newItem: DatingUser) = oldItem.userId == newItem.userId
        /**
         * Full equality: any changed field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: DatingUser, newItem: DatingUser) = oldItem == newItem
    }

    companion object {
        /**
         * submitList checks only for TYPE_LIKED_ME. Any other type filters by recommend.
         */
        const val TYPE_LIKED_ME = 1
        const val TYPE_RECOMMEND = 2
    }
}
