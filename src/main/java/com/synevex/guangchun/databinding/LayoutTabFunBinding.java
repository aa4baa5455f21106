/*
 * Binds R.layout.layout_tab_fun: a LinearLayout root and thirteen required descendants, namely a
 * HorizontalScrollView, eight TextViews, a LinearLayout, a RelativeLayout and two views typed only
 * as View. The inflate overloads create the tree and delegate to bind, which checks each id in
 * declaration order and builds the holder only after all of them resolve. A missing id makes bind
 * throw a NullPointerException that names it, so a returned binding always has every field set.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;

public final class LayoutTabFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final TextView liveTabAlarm;

  @NonNull
  public final TextView liveTabCheck;

  @NonNull
  public final TextView liveTabIrcut;

  @NonNull
  public final TextView liveTabMirror;

  @NonNull
  public final TextView liveTabNightLed;

  @NonNull
  public final TextView liveTabPtz;

  @NonNull
  public final TextView liveTabSetting;

  @NonNull
  public final TextView liveTabTrack;

  @NonNull
  public final LinearLayout llScroll;

  @NonNull
  public final RelativeLayout rlLiveRoot;

  /**
   * Also plain View, with the same loose typing as bottomBar.
   */
  @NonNull
  public final View viewBar;

  /**
   * Private; bind is the only caller, and it passes views in field order, matching the parameter
   * list.
   */
  private LayoutTabFunBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar,
      @NonNull HorizontalScrollView hsv, @NonNull TextView liveTabAlarm,
      @NonNull TextView liveTabCheck, @NonNull TextView liveTabIrcut,
      @NonNull TextView liveTabMirror, @NonNull TextView liveTabNightLed,
      @NonNull TextView liveTabPtz, @NonNull TextView liveTabSetting,
      @NonNull TextView liveTabTrack, @NonNull LinearLayout llScroll,
      @NonNull RelativeLayout rlLiveRoot, @NonNull View viewBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.hsv = hsv;
    this.liveTabAlarm = liveTabAlarm;
    this.liveTabCheck = liveTabCheck;
    this.liveTabIrcut = liveTabIrcut;
    this.liveTabMirror = liveTabMirror;
    this.liveTabNightLed = liveTabNightLed;
    this.liveTabPtz = liveTabPtz;
    this.liveTabSetting = liveTabSetting;
    this.liveTabTrack = liveTabTrack;
    this.llScroll = llScroll;
    this.rlLiveRoot = rlLiveRoot;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate with attachToRoot false, so it only shapes the root's layout
    // params; attachment is done separately below, and the value returned is the layout's own
    // root.
    View root = inflater.inflate(R.layout.layout_tab_fun, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabFunBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and end at the first miss; id then holds that miss. If view_bar
    // were the only missing view, every earlier lookup would succeed and the exception would name
    // view_bar.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.live_tab_alarm;
      TextView liveTabAlarm = ViewBindings.findChildViewById(rootView, id);
      if (liveTabAlarm == null) {
        break missingId;
      }

      id = R.id.live_tab_check;
      TextView liveTabCheck = ViewBindings.findChildViewById(rootView, id);
      if (liveTabCheck == null) {
        break missingId;
      }

      id = R.id.live_tab_ircut;
      TextView liveTabIrcut = ViewBindings.findChildViewById(rootView, id);
      if (liveTabIrcut == null) {
        break missingId;
      }

      id = R.id.live_tab_mirror;
      TextView liveTabMirror = ViewBindings.findChildViewById(rootView, id);
      if (liveTabMirror == null) {
        break missingId;
      }

      id = R.id.live_tab_night_led;
      TextView liveTabNightLed = ViewBindings.findChildViewById(rootView, id);
      if (liveTabNightLed == null) {
        break missingId;
      }

      id = R.id.live_tab_ptz;
      TextView liveTabPtz = ViewBindings.findChildViewById(rootView, id);
      if (liveTabPtz == null) {
        break missingId;
      }

      id = R.id.live_tab_setting;
      TextView liveTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (liveTabSetting == null) {
        break missingId;
      }

      id = R.id.live_tab_track;
      TextView liveTabTrack = ViewBindings.findChildViewById(rootView, id);
      if (liveTabTrack == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.rl_live_root;
      RelativeLayout rlLiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlLiveRoot == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the given view is not a LinearLayout; the
      // lookups above never check the root's own type.
      return new LayoutTabFunBinding((LinearLayout) rootView, bottomBar, hsv, liveTabAlarm,
          liveTabCheck, liveTabIrcut, liveTabMirror, liveTabNightLed, liveTabPtz, liveTabSetting,
          liveTabTrack, llScroll, rlLiveRoot, viewBar);
    }
    // getResourceName yields the package:type/entry form of the failed id and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
