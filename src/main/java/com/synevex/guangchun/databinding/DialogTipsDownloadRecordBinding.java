/*
 * Binds the views of the dialog_tips_download_record layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind. bind looks up seven required children by id and builds the immutable holder, or throws
 * naming the first id it fails to find. The root field and getRoot both return the layout's top
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class DialogTipsDownloadRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivTop;

  /**
   * Same object as rootView, set from the cast of the view passed to bind, so it is never a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private DialogTipsDownloadRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivTop, @NonNull ConstraintLayout root,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvPlayback, @NonNull TextView tvRightBtn,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivTop = ivTop;
    this.root = root;
    this.tvLeftBtn = tvLeftBtn;
    this.tvPlayback = tvPlayback;
    this.tvRightBtn = tvRightBtn;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsDownloadRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsDownloadRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; attaching is done by addView instead, while a non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.dialog_tips_download_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsDownloadRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a lookup fails, so the code after the labeled block can
    // name it.
    int id;
    missingId: {
      id = R.id.content;
      // Each lookup searches only below rootView; a null result breaks out of the block and skips
      // all later lookups.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root needs no lookup: the view passed in is cast directly, and a view that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTipsDownloadRecordBinding((ConstraintLayout) rootView, content, ivTop, root,
          tvLeftBtn, tvPlayback, tvRightBtn, tvTime, tvTitle);
    }
    // Runs only after a break. Example: if tv_playback is absent, the checks before it pass and id
    // still holds R.id.tv_playback, so the message ends with a resource name such as
    // ...:id/tv_playback.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
