/*
 * Binds the item_share_msg layout, holding one check image and seven text views behind final
 * fields: agree, alias, create time, expire time, host, id and reject. The inflate overloads
 * create the tree and hand it to bind. bind checks all eight ids in declaration order and builds
 * the binding only when each one is found. Field order, constructor parameter order and lookup
 * order all match, so adding a view means keeping all three in step.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds item_share_msg; bind throws if any of its views is missing.
 */
public final class ItemShareMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvHost;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvReject;

  /**
   * Receives views already resolved by bind and checks nothing itself, so the non-null guarantee
   * rests entirely on bind.
   */
  private ItemShareMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView tvAgree, @NonNull TextView tvAlias, @NonNull TextView tvCreateTime, @NonNull TextView tvExpireTime, @NonNull TextView tvHost, @NonNull TextView tvId, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvAgree = tvAgree;
    this.tvAlias = tvAlias;
    this.tvCreateTime = tvCreateTime;
    this.tvExpireTime = tvExpireTime;
    this.tvHost = tvHost;
    this.tvId = tvId;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate with attachToRoot false returns the new row rather than parent, which is why
   * bind receives root and not parent.
   */
  @NonNull
  public static ItemShareMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_share_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      // The ids tv_createTime and tv_expireTime use mixed case in the resource name. The layout
      // must keep that exact spelling, or this lookup breaks out of the block.
      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_expireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_host;
      TextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      return new ItemShareMsgBinding((LinearLayout) rootView, ivCheck, tvAgree, tvAlias, tvCreateTime, tvExpireTime, tvHost, tvId, tvReject);
    }
    // Reached only after a break. For example, with the first six views present and tv_id missing,
    // id holds R.id.tv_id, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
