/*
 * Binds the activity_add_device_success layout, a LinearLayout root with one EditText and seven
 * TextViews. Callers get an instance through inflate or bind. bind walks the eight child ids in
 * declaration order and builds the binding only when all of them are present. Otherwise it throws
 * with the name of the first absent id, so later ids are never looked up.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

/**
 * Binds activity_add_device_success; bind throws if any of its views is missing.
 */
public final class ActivityAddDeviceSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNicknameBedroom;

  @NonNull
  public final TextView tvNicknameDrawingBalcony;

  @NonNull
  public final TextView tvNicknameDrawingOffice;

  @NonNull
  public final TextView tvNicknameDrawingRoom;

  @NonNull
  public final TextView tvNicknameDrawingStudyRoom;

  @NonNull
  public final TextView tvNicknameHome;

  /**
   * Private and called only from bind, so every field is non-null by construction.
   */
  private ActivityAddDeviceSuccessBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickname, @NonNull TextView tvFinish, @NonNull TextView tvNicknameBedroom, @NonNull TextView tvNicknameDrawingBalcony, @NonNull TextView tvNicknameDrawingOffice, @NonNull TextView tvNicknameDrawingRoom, @NonNull TextView tvNicknameDrawingStudyRoom, @NonNull TextView tvNicknameHome) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.tvFinish = tvFinish;
    this.tvNicknameBedroom = tvNicknameBedroom;
    this.tvNicknameDrawingBalcony = tvNicknameDrawingBalcony;
    this.tvNicknameDrawingOffice = tvNicknameDrawingOffice;
    this.tvNicknameDrawingRoom = tvNicknameDrawingRoom;
    this.tvNicknameDrawingStudyRoom = tvNicknameDrawingStudyRoom;
    this.tvNicknameHome = tvNicknameHome;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root as the layout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, not parent. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_device_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeviceSuccessBinding bind(@NonNull View rootView) {
    // Stays set to the last id tried, which is the one reported if that lookup fails.
    int id;
    // Every check below breaks to the same throw. Falling through to the return means all eight
    // views exist.
    missingId: {
      // edit_nickname is looked up first. If the layout lacks it, the error names it even when
      // later views are missing too.
      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bedroom;
      TextView tvNicknameBedroom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBedroom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_drawing_balcony;
      TextView tvNicknameDrawingBalcony = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameDrawingBalcony == null) {
        break missingId;
      }

      id = R.id.tv_nickname_drawing_office;
      TextView tvNicknameDrawingOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameDrawingOffice == null) {
        break missingId;
      }

      id = R.id.tv_nickname_drawing_room;
      TextView tvNicknameDrawingRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameDrawingRoom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_drawing_study_room;
      TextView tvNicknameDrawingStudyRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameDrawingStudyRoom == null) {
        break missingId;
      }

      id = R.id.tv_nickname_home;
      TextView tvNicknameHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameHome == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here instead of the
      // missing-view error.
      return new ActivityAddDeviceSuccessBinding((LinearLayout) rootView, editNickname, tvFinish, tvNicknameBedroom, tvNicknameDrawingBalcony, tvNicknameDrawingOffice, tvNicknameDrawingRoom, tvNicknameDrawingStudyRoom, tvNicknameHome);
    }
    // getResourceName gives the full package:id/name form, for example ending in id/tv_finish when
    // that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
