/*
 * Wraps the dialog_qrcode_not_tips tree: a content LinearLayout, a close icon and a right button
 * label under a LinearLayout root. inflate hands a fresh tree to bind; bind requires all three
 * children and the private constructor only ever receives resolved views.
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
 * Binds dialog_qrcode_not_tips; bind throws if any of its views is missing.
 */
public final class DialogQrcodeNotTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Stores the three children that bind found; content here is a child of rootView, not the root
   * itself.
   */
  private DialogQrcodeNotTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeNotTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeNotTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's top view that bind
    // and getRoot rely on.
    View root = inflater.inflate(R.layout.dialog_qrcode_not_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeNotTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the app's own R.id.content, not android.R.id.content, and it is searched for
      // beneath rootView.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      return new DialogQrcodeNotTipsBinding((LinearLayout) rootView, content, ivClose, tvRightBtn);
    }
    // id holds whichever of content, iv_close or tv_right_btn failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
