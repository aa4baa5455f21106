/*
 * Binds the LinearLayout root of layout_notify_btn, along with its ImageView and two TextViews, to
 * final fields. inflate builds the tree and calls bind. bind looks up each of the three children
 * in order and throws NullPointerException naming the first missing ID. Otherwise it returns a
 * binding holding all four views.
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

public final class LayoutNotifyBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutNotifyBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotifyBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotifyBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the LinearLayout root rather than parent. Attaching
    // is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_notify_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotifyBtnBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path when a required view is missing.
    int id;
    // id tracks the lookup in progress. For example, with img and tv_content present but tv_title
    // absent, the third check breaks and the message names tv_title.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting here means a root of another class throws ClassCastException, but only after all
      // three children were found.
      return new LayoutNotifyBtnBinding((LinearLayout) rootView, img, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
