/*
 * Holds typed references to the views of the fragment_msg_no_data layout: a ConstraintLayout root
 * with three required children. The inflate overloads build the tree and call bind, which returns
 * a binding only if all three IDs resolve and otherwise throws naming the first absent one.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class FragmentMsgNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three children already checked non-null.
   */
  private FragmentMsgNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.srl = srl;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root itself is returned; parent, if given, only shapes its
    // LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_msg_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the missing ID and bypasses the constructor call.
    missingId: {
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }

      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        id = R.id.tv_tips;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast here, after the lookups; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentMsgNoDataBinding((ConstraintLayout) rootView, srl, tvTips, tvTitle);
    }
    // For example, with srl present but tv_tips and tv_title absent, the message names tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
