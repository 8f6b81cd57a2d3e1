/*
 * Holds typed references to the 24 views of the activity_dating_chatroom layout: an AppBarLayout,
 * a BottomAppBar, a DatingChatStickerView, a ConstraintLayout, an EditText, nine ImageViews, four
 * LinearLayouts, a NestedScrollView, two RecyclerViews and three TextViews. inflate builds the
 * view tree and passes its root to bind. bind resolves each view by id in a fixed order, nesting
 * one null check inside the next. The first id that yields null aborts the whole bind with a
 * NullPointerException naming that id, so a returned binding always has every field non-null.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.obtefen.desla.mvvm.view.chat.DatingChatStickerView;
import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDatingChatroomBinding implements ViewBinding {
    /**
     * Every public field is final and set once in the constructor from a lookup in bind, so none
     * can be null or replaced after construction. bind's nested checks follow this declaration
     * order.
     */
    public final AppBarLayout appBarLayout;
    /**
     * Typed as BottomAppBar, so the view under R.id.babCommentSection must be that class. A
     * different class makes the cast in bind throw ClassCastException, not the
     * NullPointerException used for absent views.
     */
    public final BottomAppBar babCommentSection;
    /**
     * bind casts whatever view carries R.id.chatStickerView to DatingChatStickerView, so the
     * layout must declare that class or a subclass under this id.
     */
    public final DatingChatStickerView chatStickerView;
    public final ConstraintLayout clComment;
    public final EditText etComment;
    public final ImageView ivBack;
    public final ImageView ivCancelReplyMessage;
    public final ImageView ivOptions;
    public final ImageView ivQuestion;
    public final ImageView ivSend;
    /**
     * ivSticker1 and ivSticker2 have separate ids and separate null checks. Removing either one
     * from the layout makes bind fail on that id.
     */
    public final ImageView ivSticker1;
    public final ImageView ivSticker2;
    public final ImageView ivUploadImage;
    public final ImageView ivUserAvatar;
    public final LinearLayout llCommentSection;
    public final LinearLayout llImageAndSticker;
    public final LinearLayout llImageUploaded;
    public final LinearLayout llReplyMessage;
    public final NestedScrollView nsvSticker;
    /**
     * bind only finds rvChatMessages and rvImageUploaded. Any adapter or layout manager a
     * RecyclerView needs must be set on these fields afterwards.
     */
    public final RecyclerView rvChatMessages;
    public final RecyclerView rvImageUploaded;
    public final TextView tvReplyMessageContent;
    public final TextView tvReplyUserName;
    public final TextView tvUserName;
    /**
     * Private and exposed only through getRoot. It is typed LinearLayout because bind casts the
     * layout root to that class.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind after every argument has been checked for null.
     * Many parameters share a type (nine ImageViews, four LinearLayouts), so the call in bind must
     * keep this exact order; a swapped argument would still compile.
     */
    private ActivityDatingChatroomBinding(LinearLayout rootView, AppBarLayout appBarLayout, BottomAppBar babCommentSection, DatingChatStickerView chatStickerView, ConstraintLayout clComment, EditText etComment, ImageView ivBack, ImageView ivCancelReplyMessage, ImageView ivOptions, ImageView ivQuestion, ImageView ivSend, ImageView ivSticker1, ImageView ivSticker2, ImageView ivUploadImage, ImageView ivUserAvatar, LinearLayout llCommentSection, LinearLayout llImageAndSticker, LinearLayout llImageUploaded, LinearLayout llReplyMessage, NestedScrollView nsvSticker, RecyclerView rvChatMessages, RecyclerView rvImageUploaded, TextView tvReplyMessageContent, TextView tvReplyUserName, TextView tvUserName) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.babCommentSection = babCommentSection;
        this.chatStickerView = chatStickerView;
        this.clComment = clComment;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.ivCancelReplyMessage = ivCancelReplyMessage;
        this.ivOptions = ivOptions;
        this.ivQuestion = ivQuestion;
        this.ivSend = ivSend;
        this.ivSticker1 = ivSticker1;
        this.ivSticker2 = ivSticker2;
        this.ivUploadImage = ivUploadImage;
        this.ivUserAvatar = ivUserAvatar;
        this.llCommentSection = llCommentSection;
        this.llImageAndSticker = llImageAndSticker;
        this.llImageUploaded = llImageUploaded;
        this.llReplyMessage = llReplyMessage;
        this.nsvSticker = nsvSticker;
        this.rvChatMessages = rvChatMessages;
        this.rvImageUploaded = rvImageUploaded;
        this.tvReplyMessageContent = tvReplyMessageContent;
        this.tvReplyUserName = tvReplyUserName;
        this.tvUserName = tvUserName;
    }

    /**
     * Narrows the View returned by ViewBinding.getRoot to LinearLayout, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDatingChatroomBinding bind(View rootView) {
        // i tracks the id of the lookup in progress, and each block sets it before searching. When
        // any result is null, control drops out of all the nested ifs to the throw, with i naming
        // that view. For example, if etComment is absent, the first four lookups succeed, i
        // becomes R.id.etComment, and the message reports that name.
        int i = R.id.appBarLayout;
        // findChildViewById searches only the views below rootView and never matches the root
        // itself. That is why the root is cast directly in the return statement instead of being
        // looked up.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.babCommentSection;
            BottomAppBar babCommentSection = (BottomAppBar) ViewBindings.findChildViewById(rootView, R.id.babCommentSection);
            if (babCommentSection != null) {
                i = R.id.chatStickerView;
                // The cast runs before the null check. A view of another type under this id throws
                // ClassCastException here, while an absent one yields null and leads to the throw
                // below.
                DatingChatStickerView chatStickerView = (DatingChatStickerView) ViewBindings.findChildViewById(rootView, R.id.chatStickerView);
                if (chatStickerView != null) {
                    i = R.id.clComment;
                    ConstraintLayout clComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clComment);
                    if (clComment != null) {
                        i = R.id.etComment;
                        EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, R.id.etComment);
                        if (etComment != null) {
                            i = R.id.ivBack;
                            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivBack);
                            if (ivBack != null) {
                                i = R.id.ivCancelReplyMessage;
                                ImageView ivCancelReplyMessage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCancelReplyMessage);
                                if (ivCancelReplyMessage != null) {
                                    i = R.id.ivOptions;
                                    ImageView ivOptions = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOptions);
                                    if (ivOptions != null) {
                                        i = R.id.ivQuestion;
                                        ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivQuestion);
                                        if (ivQuestion != null) {
                                            i = R.id.ivSend;
                                            ImageView ivSend = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSend);
                                            if (ivSend != null) {
                                                i = R.id.ivSticker1;
                                                ImageView ivSticker1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSticker1);
                                                if (ivSticker1 != null) {
                                                    i = R.id.ivSticker2;
                                                    ImageView ivSticker2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSticker2);
                                                    if (ivSticker2 != null) {
                                                        i = R.id.ivUploadImage;
                                                        ImageView ivUploadImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUploadImage);
                                                        if (ivUploadImage != null) {
                                                            i = R.id.ivUserAvatar;
                                                            ImageView ivUserAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivUserAvatar);
                                                            if (ivUserAvatar != null) {
                                                                i = R.id.llCommentSection;
                                                                LinearLayout llCommentSection = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llCommentSection);
                                                                if (llCommentSection != null) {
                                                                    i = R.id.llImageAndSticker;
                                                                    LinearLayout llImageAndSticker = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llImageAndSticker);
                                                                    if (llImageAndSticker != null) {
                                                                        i = R.id.llImageUploaded;
                                                                        LinearLayout llImageUploaded = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llImageUploaded);
                                                                        if (llImageUploaded != null) {
                                                                            i = R.id.llReplyMessage;
                                                                            // This view and the reply text views below are all
                                                                            // required. findChildViewById finds views regardless
                                                                            // of their visibility, so only their presence in the
                                                                            // tree counts.
                                                                            LinearLayout llReplyMessage = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llReplyMessage);
                                                                            if (llReplyMessage != null) {
                                                                                i = R.id.nsvSticker;
                                                                                NestedScrollView nsvSticker = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nsvSticker);
                                                                                if (nsvSticker != null) {
                                                                                    i = R.id.rvChatMessages;
                                                                                    RecyclerView rvChatMessages = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvChatMessages);
                                                                                    if (rvChatMessages != null) {
                                                                                        i = R.id.rvImageUploaded;
                                                                                        RecyclerView rvImageUploaded = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvImageUploaded);
                                                                                        if (rvImageUploaded != null) {
                                                                                            i = R.id.tvReplyMessageContent;
                                                                                            TextView tvReplyMessageContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReplyMessageContent);
                                                                                            if (tvReplyMessageContent != null) {
                                                                                                i = R.id.tvReplyUserName;
                                                                                                TextView tvReplyUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReplyUserName);
                                                                                                if (tvReplyUserName != null) {
                                                                                                    i = R.id.tvUserName;
                                                                                                    // tvUserName is the last lookup. If it alone is
                                                                                                    // absent, all 23 earlier searches still run before
                                                                                                    // the throw reports R.id.tvUserName.
                                                                                                    TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                                                                                                    if (tvUserName != null) {
                                                                                                        // Reached only when all 24 lookups returned
                                                                                                        // non-null, with the arguments in the constructor's
                                                                                                        // parameter order. The cast of rootView throws
                                                                                                        // ClassCastException if the layout root is not a
                                                                                                        // LinearLayout.
                                                                                                        return new ActivityDatingChatroomBinding((LinearLayout) rootView, appBarLayout, babCommentSection, chatStickerView, clComment, etComment, ivBack, ivCancelReplyMessage, ivOptions, ivQuestion, ivSend, ivSticker1, ivSticker2, ivUploadImage, ivUserAvatar, llCommentSection, llImageAndSticker, llImageUploaded, llReplyMessage, nsvSticker, rvChatMessages, rvImageUploaded, tvReplyMessageContent, tvReplyUserName, tvUserName);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Control reaches here from whichever nested check failed first. getResourceName turns the
        // numeric id in i into its full resource name for the message, and itself throws
        // Resources.NotFoundException if rootView's resources do not know that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static ActivityDatingChatroomBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attachment. Without a parent, the inflater drops the root's
        // layout_ attributes, and the caller must place the root somewhere, for example with
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    public static ActivityDatingChatroomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view separately. Inflating with
        // true would return parent rather than the layout root, and bind needs the layout root.
        // Passing parent still lets its layout params be applied.
        View root = inflater.inflate(R.layout.activity_dating_chatroom, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true. The one-argument inflate passes
            // null together with false, so it never reaches this line.
            parent.addView(root);
        }
        // bind runs after addView. If bind throws, the root stays added to parent.
        return bind(root);
    }
}
