/*
 * Binds the views of the activity_low_power_setting layout to typed fields, so callers can reach
 * each child without their own findViewById calls. Callers enter through either inflate overload,
 * which inflates the layout and hands the root to bind, or they call bind directly on a root they
 * already hold. bind resolves all 33 child ids in a fixed order. It either returns a binding with
 * every field set or throws on the first id it cannot find. Every field is final and assigned
 * once, in the private constructor, so a binding never changes after creation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.synevex.guangchun.R;

/**
 * Holds one reference per bound child plus the root. Instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityLowPowerSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it is given to LinearLayout, so
   * the layout's top element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null once bind returns, because bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ConstraintLayout clOffline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout ll4gObs;

  @NonNull
  public final NestedScrollView nsvOnline;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tv4gFlowManager;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDelOffline;

  @NonNull
  public final TextView tvDevCheck;

  @NonNull
  public final TextView tvDevInfoModel;

  @NonNull
  public final TextView tvDevInfoVersion;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDid;

  /**
   * Declared as an ImageView, so the tv_edit id in the layout must sit on an ImageView. Any other
   * view class carrying that id fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final TextView tvIccId;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvIrcut;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSdcard;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionUpdate;

  @NonNull
  public final TextView tvWork;

  /**
   * Only stores views that bind has already checked. The parameter order must match the argument
   * order of the single call in bind, so adding a view means changing the field, this signature
   * and that call together.
   */
  private ActivityLowPowerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clOffline,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivImg,
      @NonNull LinearLayout ll4gObs, @NonNull NestedScrollView nsvOnline,
      @NonNull RelativeLayout rlUpdate, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tv4gFlowManager, @NonNull TextView tvAlarm, @NonNull TextView tvAudio,
      @NonNull TextView tvCloudStorage, @NonNull TextView tvDel, @NonNull TextView tvDelOffline,
      @NonNull TextView tvDevCheck, @NonNull TextView tvDevInfoModel,
      @NonNull TextView tvDevInfoVersion, @NonNull TextView tvDeviceState, @NonNull TextView tvDid,
      @NonNull ImageView tvEdit, @NonNull TextView tvIccId, @NonNull TextView tvInstall,
      @NonNull TextView tvIrcut, @NonNull TextView tvLocal, @NonNull TextView tvName,
      @NonNull TextView tvRecord, @NonNull TextView tvRestart, @NonNull TextView tvSdcard,
      @NonNull TextView tvShare, @NonNull TextView tvTitle, @NonNull TextView tvVersionUpdate,
      @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.clDevice = clDevice;
    this.clOffline = clOffline;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivImg = ivImg;
    this.ll4gObs = ll4gObs;
    this.nsvOnline = nsvOnline;
    this.rlUpdate = rlUpdate;
    this.srl = srl;
    this.tv4gFlowManager = tv4gFlowManager;
    this.tvAlarm = tvAlarm;
    this.tvAudio = tvAudio;
    this.tvCloudStorage = tvCloudStorage;
    this.tvDel = tvDel;
    this.tvDelOffline = tvDelOffline;
    this.tvDevCheck = tvDevCheck;
    this.tvDevInfoModel = tvDevInfoModel;
    this.tvDevInfoVersion = tvDevInfoVersion;
    this.tvDeviceState = tvDeviceState;
    this.tvDid = tvDid;
    this.tvEdit = tvEdit;
    this.tvIccId = tvIccId;
    this.tvInstall = tvInstall;
    this.tvIrcut = tvIrcut;
    this.tvLocal = tvLocal;
    this.tvName = tvName;
    this.tvRecord = tvRecord;
    this.tvRestart = tvRestart;
    this.tvSdcard = tvSdcard;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVersionUpdate = tvVersionUpdate;
    this.tvWork = tvWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, typed as LinearLayout through the cast made there.
    return rootView;
  }

  @NonNull
  public static ActivityLowPowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLowPowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // always the layout root itself, which bind needs. When attachToRoot is true, LayoutInflater
    // would return the parent instead. A given parent still supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.activity_low_power_setting, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLowPowerSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if cl_device and cl_offline resolve but iv_back does not, the block exits at the
    // third step with id equal to R.id.iv_back, and the exception below names that resource.
    missingId: {
      id = R.id.cl_device;
      // Lookups run in the same order as the constructor parameters. The first null ends the
      // block, so later ids go unchecked and only one missing id is reported per call; fixing it
      // can expose the next one.
      ConstraintLayout clDevice = ViewBindings.findChildViewById(rootView, id);
      if (clDevice == null) {
        break missingId;
      }

      id = R.id.cl_offline;
      ConstraintLayout clOffline = ViewBindings.findChildViewById(rootView, id);
      if (clOffline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_4g_obs;
      LinearLayout ll4gObs = ViewBindings.findChildViewById(rootView, id);
      if (ll4gObs == null) {
        break missingId;
      }

      id = R.id.nsv_online;
      NestedScrollView nsvOnline = ViewBindings.findChildViewById(rootView, id);
      if (nsvOnline == null) {
        break missingId;
      }

      id = R.id.rl_update;
      RelativeLayout rlUpdate = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_4g_flow_manager;
      TextView tv4gFlowManager = ViewBindings.findChildViewById(rootView, id);
      if (tv4gFlowManager == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage;
      TextView tvCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorage == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_del_offline;
      TextView tvDelOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvDelOffline == null) {
        break missingId;
      }

      id = R.id.tv_dev_check;
      TextView tvDevCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvDevCheck == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_model;
      TextView tvDevInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoModel == null) {
        break missingId;
      }

      id = R.id.tv_dev_info_version;
      TextView tvDevInfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDevInfoVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tv_did;
      TextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_icc_id;
      TextView tvIccId = ViewBindings.findChildViewById(rootView, id);
      if (tvIccId == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_ircut;
      TextView tvIrcut = ViewBindings.findChildViewById(rootView, id);
      if (tvIrcut == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_sdcard;
      TextView tvSdcard = ViewBindings.findChildViewById(rootView, id);
      if (tvSdcard == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      id = R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The cast requires the root passed in to be a
      // LinearLayout; otherwise a ClassCastException is thrown here instead of the missing-view
      // error.
      return new ActivityLowPowerSettingBinding((LinearLayout) rootView, clDevice, clOffline, ivBack,
          ivCopy, ivImg, ll4gObs, nsvOnline, rlUpdate, srl, tv4gFlowManager, tvAlarm, tvAudio,
          tvCloudStorage, tvDel, tvDelOffline, tvDevCheck, tvDevInfoModel, tvDevInfoVersion,
          tvDeviceState, tvDid, tvEdit, tvIccId, tvInstall, tvIrcut, tvLocal, tvName, tvRecord,
          tvRestart, tvSdcard, tvShare, tvTitle, tvVersionUpdate, tvWork);
    }
    // Runs only after a break out of the block. It turns the numeric id left by the failed step
    // into its full resource name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch as a NullPointerException instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
