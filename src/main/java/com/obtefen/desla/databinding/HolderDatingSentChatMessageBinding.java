/*
 * Binds the holder_dating_sent_chat_message layout to typed fields in the same way as the
 * received-message binding, with one difference in the views it requires. It has no ivUserAvatar
 * but adds tvReadMessage and tvReadMessageProFeature, so this layout must contain those two ids.
 * The inflate overloads build the view tree and pass its root to bind. bind checks each child id
 * in a fixed sequence and either returns a fully populated instance or throws with the name of the
 * first id it could not find. Instances are immutable after construction.
 */
package com.obtefen.desla.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obtefen.spacexl.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Wraps a LinearLayout root and nineteen required child views; none of them can be null once an
 * instance exists.
 */
public final class HolderDatingSentChatMessageBinding implements ViewBinding {
  /**
   * Private so that callers can only reach the root through getRoot, which returns it as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImageArea;

  @NonNull
  public final CardView cvReplyMessage;

  @NonNull
  public final CardView cvTextArea;

  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivCatPaw;

  @NonNull
  public final ImageView ivImages;

  @NonNull
  public final LinearLayout llImageCount;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llReplyMessageUserInfo;

  @NonNull
  public final LinearLayout llUnsendMessage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvReadMessage;

  @NonNull
  public final TextView tvReadMessageProFeature;

  @NonNull
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyMessageUserInfo;

  @NonNull
  public final TextView tvUnsendMessage;

  /**
   * Only bind calls this constructor, after confirming every view exists, so the arguments arrive
   * in the same order as the lookups there.
   */
  private HolderDatingSentChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage,
      @NonNull CardView cvTextArea, @NonNull FrameLayout flMessage, @NonNull ImageView ivCatPaw,
      @NonNull ImageView ivImages, @NonNull LinearLayout llImageCount,
      @NonNull LinearLayout llMessage, @NonNull LinearLayout llReplyMessageUserInfo,
      @NonNull LinearLayout llUnsendMessage, @NonNull TextView tvImageCount,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageTime, @NonNull TextView tvReadMessage,
      @NonNull TextView tvReadMessageProFeature, @NonNull TextView tvReplyMessageContent,
      @NonNull TextView tvReplyMessageUserInfo, @NonNull TextView tvUnsendMessage) {
    this.rootView = rootView;
    this.cvImageArea = cvImageArea;
    this.cvReplyMessage = cvReplyMessage;
    this.cvTextArea = cvTextArea;
    this.flMessage = flMessage;
    this.ivCatPaw = ivCatPaw;
    this.ivImages = ivImages;
    this.llImageCount = llImageCount;
    this.llMessage = llMessage;
    this.llReplyMessageUserInfo = llReplyMessageUserInfo;
    this.llUnsendMessage = llUnsendMessage;
    this.tvImageCount = tvImageCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTime = tvMessageTime;
    this.tvReadMessage = tvReadMessage;
    this.tvReadMessageProFeature = tvReadMessageProFeature;
    this.tvReplyMessageContent = tvReplyMessageContent;
    this.tvReplyMessageUserInfo = tvReplyMessageUserInfo;
    this.tvUnsendMessage = tvUnsendMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDatingSentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingSentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root itself; this method attaches
    // it through addView only when asked, and the inflater returns the layout's own root, not
    // parent.
    View root = inflater.inflate(R.layout.holder_dating_sent_chat_message, parent, false);
    // A true flag with a null parent ends in a NullPointerException at addView, so callers passing
    // true must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a failed lookup still leaves the root inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static HolderDatingSentChatMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first null lookup exits this block early, leaving id set to that view's id, and control
    // skips the return and reaches the throw. Because tvReadMessage is checked before
    // tvReadMessageProFeature, a root missing both reports tvReadMessage.
    missingId: {
      id = R.id.cvImageArea;
      // The search covers rootView's descendants and not rootView itself, so the ids must belong
      // to children.
      CardView cvImageArea = ViewBindings.findChildViewById(rootView, id);
      if (cvImageArea == null) {
        break missingId;
      }

      id = R.id.cvReplyMessage;
      CardView cvReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvReplyMessage == null) {
        break missingId;
      }

      id = R.id.cvTextArea;
      CardView cvTextArea = ViewBindings.findChildViewById(rootView, id);
      if (cvTextArea == null) {
        break missingId;
      }

      id = R.id.flMessage;
      FrameLayout flMessage = ViewBindings.findChildViewById(rootView, id);
      if (flMessage == null) {
        break missingId;
      }

      id = R.id.ivCatPaw;
      ImageView ivCatPaw = ViewBindings.findChildViewById(rootView, id);
      if (ivCatPaw == null) {
        break missingId;
      }

      id = R.id.ivImages;
      ImageView ivImages = ViewBindings.findChildViewById(rootView, id);
      if (ivImages == null) {
        break missingId;
      }

      id = R.id.llImageCount;
      LinearLayout llImageCount = ViewBindings.findChildViewById(rootView, id);
      if (llImageCount == null) {
        break missingId;
      }

      id = R.id.llMessage;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.llReplyMessageUserInfo;
      LinearLayout llReplyMessageUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llReplyMessageUserInfo == null) {
        break missingId;
      }

      id = R.id.llUnsendMessage;
      LinearLayout llUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llUnsendMessage == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageDate;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // One of the two ids this layout needs that the received-message layout does not.
      id = R.id.tvReadMessage;
      TextView tvReadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessage == null) {
        break missingId;
      }

      id = R.id.tvReadMessageProFeature;
      TextView tvReadMessageProFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMessageProFeature == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageContent;
      TextView tvReplyMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageContent == null) {
        break missingId;
      }

      id = R.id.tvReplyMessageUserInfo;
      TextView tvReplyMessageUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMessageUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUnsendMessage;
      TextView tvUnsendMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsendMessage == null) {
        break missingId;
      }

      // Only reached once all nineteen lookups have returned views, so no field can be null.
      return new HolderDatingSentChatMessageBinding((LinearLayout) rootView, cvImageArea,
          cvReplyMessage, cvTextArea, flMessage, ivCatPaw, ivImages, llImageCount, llMessage,
          llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent, tvMessageDate,
          tvMessageTime, tvReadMessage, tvReadMessageProFeature, tvReplyMessageContent,
          tvReplyMessageUserInfo, tvUnsendMessage);
    }
    // Converts id into its full package:type/entry resource name for the error message, instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partly filled binding, keeps the @NonNull promise on
    // every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
