/*
 * Binds the activity_net_config_by_ap_setting layout: it holds the root LinearLayout, a
 * SmartRefreshLayout, an ImageView and five TextViews found inside that root. Callers get an
 * instance from one of the inflate overloads, which create the tree and hand it to bind, or from
 * bind on a tree they already have. No public path builds a binding without bind checking every
 * view first.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityNetConfigByApSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNoConnect;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetConfigByApSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout srl, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvNext, @NonNull TextView tvNoConnect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.srl = srl;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvNext = tvNext;
    this.tvNoConnect = tvNoConnect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigByApSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree has no parent layout parameters and is not added anywhere, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigByApSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately means the value handed to
    // bind is always the inflated root, whichever attachToParent was requested.
    View root = inflater.inflate(R.layout.activity_net_config_by_ap_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigByApSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The id variable is set before each lookup, so on a break it names the view that failed.
    // Views checked later are never looked up once an earlier one is missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no_connect;
      TextView tvNoConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvNoConnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This return is the only normal way out of the block. Reaching the statements after the
      // block therefore always means a lookup failed.
      return new ActivityNetConfigByApSettingBinding((LinearLayout) rootView, ivBack, srl,
          tvContent1, tvContent2, tvNext, tvNoConnect, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows a readable name such as the tv_next entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
