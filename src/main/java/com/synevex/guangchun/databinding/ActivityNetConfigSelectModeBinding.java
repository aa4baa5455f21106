/*
 * Binds the activity_net_config_select_mode layout: it holds the root LinearLayout and eighteen
 * views inside it, namely three ConstraintLayouts, seven ImageViews, seven TextViews and a
 * SmartRefreshLayout, all in final fields. inflate creates the tree from the layout resource and
 * passes its root to bind. bind runs eighteen lookups in a fixed order and builds the binding only
 * when all of them succeed. Otherwise it throws, naming the first absent id, so a binding never
 * exists with part of its views unset.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityNetConfigSelectModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Iv1 is filled from the id _iv1, and the same pairing holds for Iv2, Iv3, Tv1, Tv2 and Tv3 with
   * their underscore ids.
   */
  @NonNull
  public final ImageView Iv1;

  @NonNull
  public final ImageView Iv2;

  @NonNull
  public final ImageView Iv3;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final TextView Tv2;

  @NonNull
  public final TextView Tv3;

  /**
   * clAp, clBlue and clScan are ConstraintLayouts that bind requires to be present inside the
   * root, like every other field here.
   */
  @NonNull
  public final ConstraintLayout clAp;

  @NonNull
  public final ConstraintLayout clBlue;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelAp;

  @NonNull
  public final ImageView ivSelBlue;

  @NonNull
  public final ImageView ivSelScan;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvApSug;

  @NonNull
  public final TextView tvBlueSug;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private ActivityNetConfigSelectModeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView Iv1, @NonNull ImageView Iv2, @NonNull ImageView Iv3,
      @NonNull TextView Tv1, @NonNull TextView Tv2, @NonNull TextView Tv3,
      @NonNull ConstraintLayout clAp, @NonNull ConstraintLayout clBlue,
      @NonNull ConstraintLayout clScan, @NonNull ImageView ivBack, @NonNull ImageView ivSelAp,
      @NonNull ImageView ivSelBlue, @NonNull ImageView ivSelScan, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvApSug, @NonNull TextView tvBlueSug, @NonNull TextView tvNext,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Iv1 = Iv1;
    this.Iv2 = Iv2;
    this.Iv3 = Iv3;
    this.Tv1 = Tv1;
    this.Tv2 = Tv2;
    this.Tv3 = Tv3;
    this.clAp = clAp;
    this.clBlue = clBlue;
    this.clScan = clScan;
    this.ivBack = ivBack;
    this.ivSelAp = ivSelAp;
    this.ivSelBlue = ivSelBlue;
    this.ivSelScan = ivSelScan;
    this.srl = srl;
    this.tvApSug = tvApSug;
    this.tvBlueSug = tvBlueSug;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetConfigSelectModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetConfigSelectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, so bind always receives it.
    // When attachToParent is true, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_net_config_select_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetConfigSelectModeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // The six underscore ids are checked first, then the rest in field order. If _tv2 and tv_next
    // were both absent, id would hold _tv2 at the break, and tv_next would never be looked up or
    // reported.
    missingId: {
      id = R.id._iv1;
      ImageView Iv1 = ViewBindings.findChildViewById(rootView, id);
      if (Iv1 == null) {
        break missingId;
      }

      id = R.id._iv2;
      ImageView Iv2 = ViewBindings.findChildViewById(rootView, id);
      if (Iv2 == null) {
        break missingId;
      }

      id = R.id._iv3;
      ImageView Iv3 = ViewBindings.findChildViewById(rootView, id);
      if (Iv3 == null) {
        break missingId;
      }

      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id._tv2;
      TextView Tv2 = ViewBindings.findChildViewById(rootView, id);
      if (Tv2 == null) {
        break missingId;
      }

      id = R.id._tv3;
      TextView Tv3 = ViewBindings.findChildViewById(rootView, id);
      if (Tv3 == null) {
        break missingId;
      }

      id = R.id.cl_ap;
      ConstraintLayout clAp = ViewBindings.findChildViewById(rootView, id);
      if (clAp == null) {
        break missingId;
      }

      id = R.id.cl_blue;
      ConstraintLayout clBlue = ViewBindings.findChildViewById(rootView, id);
      if (clBlue == null) {
        break missingId;
      }

      id = R.id.cl_scan;
      ConstraintLayout clScan = ViewBindings.findChildViewById(rootView, id);
      if (clScan == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sel_ap;
      ImageView ivSelAp = ViewBindings.findChildViewById(rootView, id);
      if (ivSelAp == null) {
        break missingId;
      }

      id = R.id.iv_sel_blue;
      ImageView ivSelBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelBlue == null) {
        break missingId;
      }

      id = R.id.iv_sel_scan;
      ImageView ivSelScan = ViewBindings.findChildViewById(rootView, id);
      if (ivSelScan == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_ap_sug;
      TextView tvApSug = ViewBindings.findChildViewById(rootView, id);
      if (tvApSug == null) {
        break missingId;
      }

      id = R.id.tv_blue_sug;
      TextView tvBlueSug = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueSug == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. A different root type
      // fails with ClassCastException before the constructor runs.
      return new ActivityNetConfigSelectModeBinding((LinearLayout) rootView, Iv1, Iv2, Iv3, Tv1,
          Tv2, Tv3, clAp, clBlue, clScan, ivBack, ivSelAp, ivSelBlue, ivSelScan, srl, tvApSug,
          tvBlueSug, tvNext, tvTitle);
    }
    // Only a break reaches this point, since the block's single normal exit is the return. So id
    // is the failed lookup, and getResourceName turns it into the readable name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
