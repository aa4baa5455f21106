/*
 * Binds a layout with a refresh container, a record switch, several row containers and text views
 * to a holder whose root is a LinearLayout. The inflate overloads inflate that layout and pass its
 * root to bind, and bind may also be called directly on an already inflated root. bind resolves
 * sixteen ids in a fixed order, returns a holder only when each resolves to a view, and otherwise
 * throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

public final class ActivityObsServerBinding implements ViewBinding {
  /**
   * The inflated root, also reachable as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Tv1;

  @NonNull
  public final ConstraintLayout clPeople;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llObs;

  @NonNull
  public final LinearLayout llObsOn;

  @NonNull
  public final RelativeLayout rlObsOff;

  /**
   * Declared and looked up as a TextView, so the view with id rl_obs_order must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView rlObsOrder;

  @NonNull
  public final RelativeLayout rlObsRecordTime;

  @NonNull
  public final RelativeLayout rlObsState;

  /**
   * SwitchCompat from AndroidX AppCompat, so the layout must declare a view of that class or a
   * subclass for this id.
   */
  @NonNull
  public final SwitchCompat scObsRecord;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvObsRecordTime;

  @NonNull
  public final TextView tvObsValue;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes sixteen non-null child views in lookup order.
   */
  private ActivityObsServerBinding(@NonNull LinearLayout rootView, @NonNull TextView Tv1,
      @NonNull ConstraintLayout clPeople, @NonNull ImageView ivBack, @NonNull LinearLayout llObs,
      @NonNull LinearLayout llObsOn, @NonNull RelativeLayout rlObsOff,
      @NonNull TextView rlObsOrder, @NonNull RelativeLayout rlObsRecordTime,
      @NonNull RelativeLayout rlObsState, @NonNull SwitchCompat scObsRecord,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvObsRecordTime,
      @NonNull TextView tvObsValue, @NonNull TextView tvRenew, @NonNull TextView tvServer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.Tv1 = Tv1;
    this.clPeople = clPeople;
    this.ivBack = ivBack;
    this.llObs = llObs;
    this.llObsOn = llObsOn;
    this.rlObsOff = rlObsOff;
    this.rlObsOrder = rlObsOrder;
    this.rlObsRecordTime = rlObsRecordTime;
    this.rlObsState = rlObsState;
    this.scObsRecord = scObsRecord;
    this.srl = srl;
    this.tvObsRecordTime = tvObsRecordTime;
    this.tvObsValue = tvObsValue;
    this.tvRenew = tvRenew;
    this.tvServer = tvServer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObsServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObsServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflater from attaching; the check below does it
    // instead and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_obs_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObsServerBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the code after the block knows which view failed.
    int id;
    // Breaking out skips the return, so execution reaches the throw only when a view is absent;
    // with ll_obs_on missing, say, ll_obs and the earlier ids resolve, id is left as
    // R.id.ll_obs_on, and nothing after it is searched.
    missingId: {
      id = R.id._tv1;
      TextView Tv1 = ViewBindings.findChildViewById(rootView, id);
      if (Tv1 == null) {
        break missingId;
      }

      id = R.id.cl_people;
      ConstraintLayout clPeople = ViewBindings.findChildViewById(rootView, id);
      if (clPeople == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_obs;
      LinearLayout llObs = ViewBindings.findChildViewById(rootView, id);
      if (llObs == null) {
        break missingId;
      }

      id = R.id.ll_obs_on;
      LinearLayout llObsOn = ViewBindings.findChildViewById(rootView, id);
      if (llObsOn == null) {
        break missingId;
      }

      id = R.id.rl_obs_off;
      RelativeLayout rlObsOff = ViewBindings.findChildViewById(rootView, id);
      if (rlObsOff == null) {
        break missingId;
      }

      id = R.id.rl_obs_order;
      TextView rlObsOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlObsOrder == null) {
        break missingId;
      }

      id = R.id.rl_obs_record_time;
      RelativeLayout rlObsRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (rlObsRecordTime == null) {
        break missingId;
      }

      id = R.id.rl_obs_state;
      RelativeLayout rlObsState = ViewBindings.findChildViewById(rootView, id);
      if (rlObsState == null) {
        break missingId;
      }

      id = R.id.sc_obs_record;
      // Assignment casts to SwitchCompat, so a view of another type with this id throws
      // ClassCastException before the null check.
      SwitchCompat scObsRecord = ViewBindings.findChildViewById(rootView, id);
      if (scObsRecord == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_obs_record_time;
      TextView tvObsRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvObsRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_obs_value;
      TextView tvObsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvObsValue == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a root of another
      // type.
      return new ActivityObsServerBinding((LinearLayout) rootView, Tv1, clPeople, ivBack, llObs,
          llObsOn, rlObsOff, rlObsOrder, rlObsRecordTime, rlObsState, scObsRecord, srl,
          tvObsRecordTime, tvObsValue, tvRenew, tvServer, tvTitle);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
