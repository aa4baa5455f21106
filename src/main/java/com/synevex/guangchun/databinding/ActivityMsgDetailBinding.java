/*
 * Binds the activity_msg_detail layout to typed references for twenty-two required children. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind looks up each child by id in
 * a fixed order and builds an instance only when every one is found. The first missing id stops
 * the lookup and is reported by name in a NullPointerException. Once built, an instance never
 * changes, and getRoot exposes the root of the tree.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welteren.gcd10000.core.device.custom.Monitor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

/**
 * Every public field is final and set once by the private constructor, so an instance can only
 * come from bind or inflate, and all of its references are non-null.
 */
public final class ActivityMsgDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as the layout's top-level ConstraintLayout, because bind casts the
   * given root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLandBack;

  @NonNull
  public final ImageView ivLandscape;

  @NonNull
  public final ImageView ivLiveBg;

  @NonNull
  public final ImageView ivLiveSrc;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Typed as plain View, so any widget class under this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Declared with the custom Monitor type, so the view under monitor_view must be that class or a
   * subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final Monitor monitorView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAllData;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references exactly as bind found them and does no lookups or checks of its own.
   */
  private ActivityMsgDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPanel, @NonNull ImageView ivBack, @NonNull ImageView ivLandBack,
      @NonNull ImageView ivLandscape, @NonNull ImageView ivLiveBg, @NonNull ImageView ivLiveSrc,
      @NonNull ImageView ivPlay, @NonNull ImageView ivSetting, @NonNull View line,
      @NonNull LinearLayout llData, @NonNull LinearLayout llNoData, @NonNull Monitor monitorView,
      @NonNull ProgressBar pb, @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvAllData, @NonNull TextView tvAllRead,
      @NonNull TextView tvDate, @NonNull TextView tvEvent, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPanel = clPanel;
    this.ivBack = ivBack;
    this.ivLandBack = ivLandBack;
    this.ivLandscape = ivLandscape;
    this.ivLiveBg = ivLiveBg;
    this.ivLiveSrc = ivLiveSrc;
    this.ivPlay = ivPlay;
    this.ivSetting = ivSetting;
    this.line = line;
    this.llData = llData;
    this.llNoData = llNoData;
    this.monitorView = monitorView;
    this.pb = pb;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tvAllData = tvAllData;
    this.tvAllRead = tvAllRead;
    this.tvDate = tvDate;
    this.tvEvent = tvEvent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, the one that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no container to turn its layout attributes into
    // layout parameters, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's own
    // root rather than the parent, which is what bind needs. The parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, so the error can name it.
    int id;
    // Lookups run in the order written, so when several views are absent only the first is named.
    // For example, with both iv_play and tv_title missing, the block exits while id still holds
    // R.id.iv_play.
    missingId: {
      id = R.id.cl_panel;
      // The lookup searches the views below rootView, and the result is cast to the declared type
      // at assignment, so a view of the wrong class under this id throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout clPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_land_back;
      ImageView ivLandBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBack == null) {
        break missingId;
      }

      id = R.id.iv_landscape;
      ImageView ivLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      ImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_live_src;
      ImageView ivLiveSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSrc == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.monitor_view;
      Monitor monitorView = ViewBindings.findChildViewById(rootView, id);
      if (monitorView == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_all_data;
      TextView tvAllData = ViewBindings.findChildViewById(rootView, id);
      if (tvAllData == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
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

      // Reached only when all twenty-two lookups succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityMsgDetailBinding((ConstraintLayout) rootView, clPanel, ivBack, ivLandBack,
          ivLandscape, ivLiveBg, ivLiveSrc, ivPlay, ivSetting, line, llData, llNoData, monitorView,
          pb, rlTitle, rv, srl, tvAllData, tvAllRead, tvDate, tvEvent, tvTips, tvTitle);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into package:id/name text. A missing tv_date therefore gives a message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
