/*
 * Gives typed access to the views of the activity_download_search layout, so screen code reads
 * fields instead of searching by id. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up each required child, throws on the first one it cannot
 * find, and otherwise passes them all to the private constructor. An instance then only holds
 * references fixed at construction.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

/**
 * 下载界面
 */
public final class ActivityDownloadSearchBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlEnd;

  @NonNull
  public final RelativeLayout rlStart;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout topTab;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityDownloadSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlEnd, @NonNull RelativeLayout rlStart,
      @NonNull SmartRefreshLayout srl, @NonNull LinearLayout topTab, @NonNull TextView tvEndTime,
      @NonNull TextView tvSearch, @NonNull TextView tvStartTime, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlEnd = rlEnd;
    this.rlStart = rlStart;
    this.srl = srl;
    this.topTab = topTab;
    this.tvEndTime = tvEndTime;
    this.tvSearch = tvSearch;
    this.tvStartTime = tvStartTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself, while it can still use
    // parent, when given, to create the root's layout params. The addView below does any
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null breaks out with id still holding that
    // id. For example, if iv_back is found but rl_end is not, id equals R.id.rl_end when the block
    // exits, and the remaining eight lookups never run.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_end;
      RelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout rlStart = ViewBindings.findChildViewById(rootView, id);
      if (rlStart == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.top_tab;
      LinearLayout topTab = ViewBindings.findChildViewById(rootView, id);
      if (topTab == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; rootView is cast here, so a root that is
      // not a LinearLayout throws ClassCastException.
      return new ActivityDownloadSearchBinding((LinearLayout) rootView, ivBack, rlEnd, rlStart,
          srl, topTab, tvEndTime, tvSearch, tvStartTime, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // layout lacking any required id fails at bind time rather than on first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
