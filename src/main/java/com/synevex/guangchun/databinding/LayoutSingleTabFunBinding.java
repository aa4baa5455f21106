/*
 * Binds the tree from R.layout.layout_single_tab_fun: a LinearLayout root plus fourteen required
 * descendants, among them a FlowLayout, a NestedScrollView, LinearLayouts and TextViews. inflate
 * creates the tree with the parent used only for layout params, optionally adds it, and hands it
 * to bind. bind looks the ids up one at a time and calls the private constructor only once all
 * fourteen are found, so callers can use every field without null checks. If any id is absent,
 * bind throws a NullPointerException naming that resource instead of returning a partial binding.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.synevex.guangchun.R;

public final class LayoutSingleTabFunBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is whatever view bind received, so its type holds only if that view
   * really is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * FlowLayout comes from the com.nex3z.flowlayout library. findChildViewById is generic over
   * View, so it is found the same way as the platform widgets.
   */
  @NonNull
  public final FlowLayout flLayout;

  @NonNull
  public final LinearLayout liveSetting;

  @NonNull
  public final LinearLayout llCheck1;

  @NonNull
  public final LinearLayout llCheck2;

  @NonNull
  public final LinearLayout llIrcut;

  @NonNull
  public final LinearLayout llSound;

  /**
   * Required like every other field here, so a layout variant without an nsv id cannot be bound by
   * this class.
   */
  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final TextView tvLiveAlarm;

  @NonNull
  public final TextView tvLiveCheck;

  @NonNull
  public final TextView tvLiveCheck2;

  @NonNull
  public final TextView tvLiveIrcut;

  @NonNull
  public final TextView tvLiveMirror;

  @NonNull
  public final TextView tvLiveSound;

  @NonNull
  public final TextView tvSetting;

  /**
   * Takes the root first, then the children in the same order bind finds them; reordering
   * parameters of the same type, such as the LinearLayouts, would compile but bind the wrong
   * views.
   */
  private LayoutSingleTabFunBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flLayout,
      @NonNull LinearLayout liveSetting, @NonNull LinearLayout llCheck1,
      @NonNull LinearLayout llCheck2, @NonNull LinearLayout llIrcut, @NonNull LinearLayout llSound,
      @NonNull NestedScrollView nsv, @NonNull TextView tvLiveAlarm, @NonNull TextView tvLiveCheck,
      @NonNull TextView tvLiveCheck2, @NonNull TextView tvLiveIrcut, @NonNull TextView tvLiveMirror,
      @NonNull TextView tvLiveSound, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.liveSetting = liveSetting;
    this.llCheck1 = llCheck1;
    this.llCheck2 = llCheck2;
    this.llIrcut = llIrcut;
    this.llSound = llSound;
    this.nsv = nsv;
    this.tvLiveAlarm = tvLiveAlarm;
    this.tvLiveCheck = tvLiveCheck;
    this.tvLiveCheck2 = tvLiveCheck2;
    this.tvLiveIrcut = tvLiveIrcut;
    this.tvLiveMirror = tvLiveMirror;
    this.tvLiveSound = tvLiveSound;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleTabFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach, which leaves the root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleTabFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the layout's own root; with
    // true it would return the parent and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.layout_single_tab_fun, parent, false);
    if (attachToParent) {
      // This add needs a non-null parent; passing true with null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleTabFunBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for any failed lookup. id is assigned before each
    // search so that, after a break, it still names the view that was not found.
    missingId: {
      id = R.id.fl_layout;
      FlowLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.live_setting;
      LinearLayout liveSetting = ViewBindings.findChildViewById(rootView, id);
      if (liveSetting == null) {
        break missingId;
      }

      id = R.id.ll_check1;
      LinearLayout llCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck1 == null) {
        break missingId;
      }

      id = R.id.ll_check2;
      LinearLayout llCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (llCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_ircut;
      LinearLayout llIrcut = ViewBindings.findChildViewById(rootView, id);
      if (llIrcut == null) {
        break missingId;
      }

      id = R.id.ll_sound;
      LinearLayout llSound = ViewBindings.findChildViewById(rootView, id);
      if (llSound == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.tv_live_alarm;
      TextView tvLiveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveAlarm == null) {
        break missingId;
      }

      id = R.id.tv_live_check;
      TextView tvLiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCheck == null) {
        break missingId;
      }

      id = R.id.tv_live_check2;
      TextView tvLiveCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCheck2 == null) {
        break missingId;
      }

      id = R.id.tv_live_ircut;
      TextView tvLiveIrcut = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveIrcut == null) {
        break missingId;
      }

      id = R.id.tv_live_mirror;
      TextView tvLiveMirror = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMirror == null) {
        break missingId;
      }

      id = R.id.tv_live_sound;
      TextView tvLiveSound = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveSound == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Only a pass in which all fourteen lookups succeed gets here, so the constructor never
      // receives null.
      return new LayoutSingleTabFunBinding((LinearLayout) rootView, flLayout, liveSetting, llCheck1,
          llCheck2, llIrcut, llSound, nsv, tvLiveAlarm, tvLiveCheck, tvLiveCheck2, tvLiveIrcut,
          tvLiveMirror, tvLiveSound, tvSetting);
    }
    // Converts the failed id back to its resource name for the message, for example one ending in
    // id/ll_sound when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
