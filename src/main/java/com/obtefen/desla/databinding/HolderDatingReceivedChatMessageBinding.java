/*
 * Binds the holder_dating_received_chat_message layout to typed, non-null fields, so callers can
 * reach each child view without looking it up themselves. Both inflate overloads end in bind, and
 * a caller can also pass an already inflated root straight to bind. bind resolves every child id
 * in a fixed order and builds the object only when all of them are found; otherwise it throws,
 * naming the first id that is missing. Every field is final and set once in the private
 * constructor, so an instance keeps the views it was built with.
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
 * Holds the root LinearLayout plus eighteen child views, all found once at bind time and then read
 * directly by callers.
 */
public final class HolderDatingReceivedChatMessageBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; it is private and exposed only
   * through getRoot.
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
  public final ImageView ivUserAvatar;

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
  public final TextView tvReplyMessageContent;

  @NonNull
  public final TextView tvReplyMessageUserInfo;

  @NonNull
  public final TextView tvUnsendMessage;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null; the constructor does no checks of its own.
   */
  private HolderDatingReceivedChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvImageArea, @NonNull CardView cvReplyMessage,
      @NonNull CardView cvTextArea, @NonNull FrameLayout flMessage, @NonNull ImageView ivCatPaw,
      @NonNull ImageView ivImages, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llImageCount, @NonNull LinearLayout llMessage,
      @NonNull LinearLayout llReplyMessageUserInfo, @NonNull LinearLayout llUnsendMessage,
      @NonNull TextView tvImageCount, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageDate, @NonNull TextView tvMessageTime,
      @NonNull TextView tvReplyMessageContent, @NonNull TextView tvReplyMessageUserInfo,
      @NonNull TextView tvUnsendMessage) {
    this.rootView = rootView;
    this.cvImageArea = cvImageArea;
    this.cvReplyMessage = cvReplyMessage;
    this.cvTextArea = cvTextArea;
    this.flMessage = flMessage;
    this.ivCatPaw = ivCatPaw;
    this.ivImages = ivImages;
    this.ivUserAvatar = ivUserAvatar;
    this.llImageCount = llImageCount;
    this.llMessage = llMessage;
    this.llReplyMessageUserInfo = llReplyMessageUserInfo;
    this.llUnsendMessage = llUnsendMessage;
    this.tvImageCount = tvImageCount;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageTime = tvMessageTime;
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
  public static HolderDatingReceivedChatMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDatingReceivedChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params and return the
    // inflated root itself; attaching happens separately below.
    View root = inflater.inflate(R.layout.holder_dating_received_chat_message, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after any attaching, so if a view is missing the throw leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static HolderDatingReceivedChatMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still naming that
    // view, which skips construction and falls through to the throw. The checks run in field
    // order, so if both tvMessageDate and tvUnsendMessage are absent, the error names
    // tvMessageDate.
    missingId: {
      id = R.id.cvImageArea;
      // findChildViewById searches the children beneath rootView, so the root's own id is never
      // matched here.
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

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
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

      // Reached only when all eighteen lookups succeeded, so the @NonNull promise on every field
      // holds.
      return new HolderDatingReceivedChatMessageBinding((LinearLayout) rootView, cvImageArea,
          cvReplyMessage, cvTextArea, flMessage, ivCatPaw, ivImages, ivUserAvatar, llImageCount,
          llMessage, llReplyMessageUserInfo, llUnsendMessage, tvImageCount, tvMessageContent,
          tvMessageDate, tvMessageTime, tvReplyMessageContent, tvReplyMessageUserInfo,
          tvUnsendMessage);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
