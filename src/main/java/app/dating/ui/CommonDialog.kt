/*
 * Shows a non-cancellable dialog made of an optional image, title, message and a pair of buttons,
 * whose texts wait in private fields until updateViews copies them onto the binding. The
 * companion's configure fills those fields from string resources, resolving each id at once
 * through the given Context, while configureText takes ready-made strings. Both overwrite every
 * field, so any argument left out falls back to its default. Each part is hidden with GONE when
 * its text or image URL is null or empty, and the two buttons forward to the base class's
 * callOnPositive and callOnNegative.
 */
package app.dating.ui

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import base.BaseDialog
import com.obtefen.desla.databinding.DialogDeslaCommonBinding
import com.obtefen.spacexl.R

class CommonDialog : BaseDialog<DialogDeslaCommonBinding>() {

    private var titleText: String? = null
    private var contentText: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var positiveDanger: Boolean = false
    private var textAlignment: Int = View.TEXT_ALIGNMENT_CENTER
    private var imageUrl: String? = null

    override fun getDialogStyle(): Int {
        return 2
    }

    override fun initDialog() {
        // Back presses and touches outside don't close the dialog, which leaves the buttons as the
        // way out.
        setCancelable(false)
    }

    override fun isFullscreen(): Boolean {
        return false
    }

    override fun observeData() {
    }

    override fun onDismiss() {
    }

    override fun bindClickListeners() {
        binding.tvPositive.setOnClickAction {
            callOnPositive()
        }
        binding.tvNegative.setOnClickAction {
            callOnNegative()
        }
    }

    override fun updateViews() {
        // isNullOrEmpty treats an empty text like a null one, so either hides its view rather than
        // leaving a blank row.
        val containsImage = !imageUrl.isNullOrEmpty()
        val containsTitle = titleText.isNullOrEmpty().not()
        val containsContent = contentText.isNullOrEmpty().not()
        val containsPositive = positiveText.isNullOrEmpty().not()
        val containsNegative = negativeText.isNullOrEmpty().not()
        binding.clImage.visibility = if (containsImage) View.VISIBLE else View.GONE
        binding.tvTitle.visibility = if (containsTitle) View.VISIBLE else View.GONE
        binding.tvContent.visibility = if (containsContent) View.VISIBLE else View.GONE
        binding.tvPositive.visibility = if (containsPositive) View.VISIBLE else View.GONE
        binding.tvNegative.visibility = if (containsNegative) View.VISIBLE else View.GONE

        binding.ivImage.loadImage(imageUrl)
        binding.tvTitle.text = titleText
        binding.tvContent.text = contentText
        // The alignment applies only to the message; the title and buttons keep the layout's own.
        binding.tvContent.textAlignment = textAlignment
        binding.tvPositive.text = positiveText
        binding.tvNegative.text = negativeText
        // The positive button's color is set on every update, so turning positiveDanger back off
        // before a later show restores the normal color. ContextCompat.getColor is given
        // baseActivity, so the activity must be attached when the views update.
        binding.tvPositive.setTextColor(
            ContextCompat.getColor(
                baseActivity!!,
                if (positiveDanger) {
                    R.color.color_f87474
                } else {
                    R.color.color_748fd1
                },
            )
        )
    }

    override fun initData() {

    }

    /** Texts from resources (a null id hides that part); [positiveDanger] draws OK in red. */
    fun configure(
        context: Context,
        @StringRes titleRes: Int? = null,
        @StringRes messageRes: Int? = null,
        @StringRes positiveTextRes: Int? = null,
        @StringRes negativeTextRes: Int? = null,
        positiveDanger: Boolean = false,
    ) = configure(this, context, titleRes, messageRes, positiveTextRes, negativeTextRes, positiveDanger)

    /** configure under the dating home's parameter names. */
    fun configure(
        context: Context,
        @StringRes titleRes: Int?,
        @StringRes descRes: Int?,
        @StringRes okRes: Int?,
        @StringRes cancelRes: Int?,
    ) = configure(context, titleRes, descRes, okRes, cancelRes, false)

    companion object {
        // Resolves each non-null id with context.getString and stores null otherwise, which hides
        // that part. The member configure passes neither textAlignment nor imageUrl. Calling it
        // therefore always resets the alignment to centered and clears any image set earlier
        // through configureText.
        fun configure(
            dialog: CommonDialog,
            context: Context,
            @StringRes titleRes: Int? = null,
            @StringRes contentRes: Int? = null,
            @StringRes positiveRes: Int? = null,
            @StringRes negativeRes: Int? = null,
            positiveDanger: Boolean = false,
            textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
            imageUrl: String? = null,
        ) {
            dialog.apply {
                this.titleText = titleRes?.let(context::getString)
                this.contentText = contentRes?.let(context::getString)
                this.positiveText = positiveRes?.let(context::getString)
                this.negativeText = negativeRes?.let(context::getString)
                this.positiveDanger = positiveDanger
                this.textAlignment = textAlignment
                this.imageUrl = imageUrl
            }
        }

        // Works like configure but stores literal strings, for text built at runtime. A null or
        // empty string hides the matching view.
        fun configureText(
            dialog: CommonDialog,
            title: String? = null,
            content: String? = null,
            positive: String? = null,
            negative: String? = null,
            positiveDanger: Boolean = false,
            textAlignment: Int = View.TEXT_ALIGNMENT_CENTER,
            imageUrl: String? = null,
        ) {
            dialog.apply {
                this.titleText = title
                this.contentText = content
                this.positiveText = positive
                this.negativeText = negative
                this.positiveDanger = positiveDanger
                this.textAlignment = textAlignment
                this.imageUrl = imageUrl
            }
        }
    }
}
