/*
 * Inflates the my-dating-photo binding into the parent and keeps the passed photo listener as a
 * read-only property, with no further members.
 */
package app.dating2

import android.view.ViewGroup
import app.dating.adapter.MyPhotoListener
import app.ui.base.BaseViewHolder
import com.obtefen.desla.databinding.HolderMyDatingPhotoBinding
import extensions.inflater

class MyDatingPhotoHolder(
    parent: ViewGroup,
    val listener: MyPhotoListener,
) : BaseViewHolder<HolderMyDatingPhotoBinding>(
    HolderMyDatingPhotoBinding::class.inflater(parent)
)
