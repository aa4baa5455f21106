/*
 * Binds the activity_aiot_setting layout to typed view references. inflate builds the view tree
 * from that layout and passes it to bind. bind looks up 33 child views by id in a fixed order and
 * only then hands them, with the LinearLayout root, to the private constructor. Because every
 * lookup is checked before construction, a finished binding never holds a null field, and the
 * first id that cannot be found stops binding with a NullPointerException naming that id. getRoot
 * returns the root view that bind was given.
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
 * Holds one reference per required view. All fields are final and set once in the constructor, so
 * binding a different tree needs a new call to inflate or bind.
 */
public final class ActivityAiotSettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the incoming view to LinearLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clDevice and clOffline are separate required lookups, so the layout must contain both ids.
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
  public final TextView tvCloudStorage;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvDelOffline;

  @NonNull
  public final TextView tvDevCall;

  @NonNull
  public final TextView tvDevInfoModel;

  @NonNull
  public final TextView tvDevInfoVersion;

  @NonNull
  public final TextView tvDevShare;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDid;

  /**
   * Typed as ImageView despite its tv prefix; the layout element under tv_edit must be an
   * ImageView or bind fails on the cast.
   */
  @NonNull
  public final ImageView tvEdit;

  @NonNull
  public final TextView tvHumTracking;

  @NonNull
  public final TextView tvIccId;

  @NonNull
  public final TextView tvIrcut;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetConfig;

  @NonNull
  public final TextView tvRecordStorage;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvSleep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Private, so the only way in is through bind, after it has null-checked every argument. Most
   * parameters share the TextView type, so a swapped argument in the call from bind would still
   * compile and wire the wrong view; keep the two lists in the same order.
   */
  private ActivityAiotSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDevice, @NonNull ConstraintLayout clOffline,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivImg,
      @NonNull LinearLayout ll4gObs, @NonNull NestedScrollView nsvOnline,
      @NonNull RelativeLayout rlUpdate, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tv4gFlowManager, @NonNull TextView tvAlarm,
      @NonNull TextView tvCloudStorage, @NonNull TextView tvDel, @NonNull TextView tvDelOffline,
      @NonNull TextView tvDevCall, @NonNull TextView tvDevInfoModel,
      @NonNull TextView tvDevInfoVersion, @NonNull TextView tvDevShare,
      @NonNull TextView tvDeviceState, @NonNull TextView tvDid, @NonNull ImageView tvEdit,
      @NonNull TextView tvHumTracking, @NonNull TextView tvIccId, @NonNull TextView tvIrcut,
      @NonNull TextView tvModifyPwd, @NonNull TextView tvName, @NonNull TextView tvNetConfig,
      @NonNull TextView tvRecordStorage, @NonNull TextView tvRestart, @NonNull TextView tvSleep,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvVersionUpdate) {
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
    this.tvCloudStorage = tvCloudStorage;
    this.tvDel = tvDel;
    this.tvDelOffline = tvDelOffline;
    this.tvDevCall = tvDevCall;
    this.tvDevInfoModel = tvDevInfoModel;
    this.tvDevInfoVersion = tvDevInfoVersion;
    this.tvDevShare = tvDevShare;
    this.tvDeviceState = tvDeviceState;
    this.tvDid = tvDid;
    this.tvEdit = tvEdit;
    this.tvHumTracking = tvHumTracking;
    this.tvIccId = tvIccId;
    this.tvIrcut = tvIrcut;
    this.tvModifyPwd = tvModifyPwd;
    this.tvName = tvName;
    this.tvNetConfig = tvNetConfig;
    this.tvRecordStorage = tvRecordStorage;
    this.tvRestart = tvRestart;
    this.tvSleep = tvSleep;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  /**
   * Required by ViewBinding; returns the very view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must attach it.
   */
  @NonNull
  public static ActivityAiotSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent must stay false on this path; otherwise
    // addView would be called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiotSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, LayoutInflater returns the parent
    // instead of the new view, and bind would search the wrong tree. Passing parent still lets the
    // root take its layout params from it.
    View root = inflater.inflate(R.layout.activity_aiot_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated view, not parent, is the tree that bind searches.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree that carries this layout's ids, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActivityAiotSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id is updated before each one. For example, if
      // cl_device, cl_offline and iv_back are found but iv_copy is not, the break leaves id at
      // R.id.iv_copy, and that is the name reported whatever else is missing later.
      id = R.id.cl_device;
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
      // Resolved like the plain views; the refresh library's class must match the layout element
      // under srl.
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

      id = R.id.tv_dev_call;
      TextView tvDevCall = ViewBindings.findChildViewById(rootView, id);
      if (tvDevCall == null) {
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

      id = R.id.tv_dev_share;
      TextView tvDevShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDevShare == null) {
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
      // The lookup's generic result is cast at this assignment, so a non-ImageView under tv_edit
      // throws ClassCastException rather than taking the missing-view path.
      ImageView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_hum_tracking;
      TextView tvHumTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvHumTracking == null) {
        break missingId;
      }

      id = R.id.tv_icc_id;
      TextView tvIccId = ViewBindings.findChildViewById(rootView, id);
      if (tvIccId == null) {
        break missingId;
      }

      id = R.id.tv_ircut;
      TextView tvIrcut = ViewBindings.findChildViewById(rootView, id);
      if (tvIrcut == null) {
        break missingId;
      }

      id = R.id.tv_modify_pwd;
      TextView tvModifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPwd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_net_config;
      TextView tvNetConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvNetConfig == null) {
        break missingId;
      }

      id = R.id.tv_record_storage;
      TextView tvRecordStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStorage == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      TextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_sleep;
      TextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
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

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. A root that is not a LinearLayout fails this
      // cast with ClassCastException, not with the missing-view error below.
      return new ActivityAiotSettingBinding((LinearLayout) rootView, clDevice, clOffline, ivBack,
          ivCopy, ivImg, ll4gObs, nsvOnline, rlUpdate, srl, tv4gFlowManager, tvAlarm,
          tvCloudStorage, tvDel, tvDelOffline, tvDevCall, tvDevInfoModel, tvDevInfoVersion,
          tvDevShare, tvDeviceState, tvDid, tvEdit, tvHumTracking, tvIccId, tvIrcut, tvModifyPwd,
          tvName, tvNetConfig, tvRecordStorage, tvRestart, tvSleep, tvTime, tvTitle,
          tvVersionUpdate);
    }
    // Runs only after a break, so id is the first view that was not found. getResourceName gives
    // its full package:type/entry form, for example ending in id/iv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a required field that cannot be filled aborts binding
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
