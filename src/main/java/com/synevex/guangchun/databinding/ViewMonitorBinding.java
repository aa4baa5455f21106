/*
 * Binds the view_monitor layout to typed fields for its eight child views: a TouchMonitor, a
 * loading indicator, a refresh LinearLayout and five TextViews. inflate builds the layout and
 * hands the root to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * every id in a fixed order and constructs the object only when all eight are found, so each
 * public field is non-null for the life of the binding. The root itself must be a RelativeLayout.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.monitor.TouchMonitor;

/**
 * @noinspection ALL
 */
public final class ViewMonitorBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView avi;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final TouchMonitor monitor;

  @NonNull
  public final TextView monitorName;

  @NonNull
  public final TextView tvCodeRate;

  @NonNull
  public final TextView tvFakerOsd;

  @NonNull
  public final TextView tvNoReocrd;

  @NonNull
  public final TextView tvRefreshTips;

  private ViewMonitorBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView avi, @NonNull LinearLayout llRefresh,
      @NonNull TouchMonitor monitor, @NonNull TextView monitorName, @NonNull TextView tvCodeRate,
      @NonNull TextView tvFakerOsd, @NonNull TextView tvNoReocrd, @NonNull TextView tvRefreshTips) {
    this.rootView = rootView;
    this.avi = avi;
    this.llRefresh = llRefresh;
    this.monitor = monitor;
    this.monitorName = monitorName;
    this.tvCodeRate = tvCodeRate;
    this.tvFakerOsd = tvFakerOsd;
    this.tvNoReocrd = tvNoReocrd;
    this.tvRefreshTips = tvRefreshTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root rather than parent, while parent
    // still supplies layout params for the root's attributes.
    View root = inflater.inflate(R.layout.view_monitor, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonitorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below and skips
    // construction; only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.avi;
      AVLoadingIndicatorView avi = ViewBindings.findChildViewById(rootView, id);
      if (avi == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both ll_refresh and tv_code_rate are absent, only
      // ll_refresh is named in the exception.
      id = R.id.ll_refresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.monitor;
      TouchMonitor monitor = ViewBindings.findChildViewById(rootView, id);
      if (monitor == null) {
        break missingId;
      }

      id = R.id.monitor_name;
      TextView monitorName = ViewBindings.findChildViewById(rootView, id);
      if (monitorName == null) {
        break missingId;
      }

      id = R.id.tv_code_rate;
      TextView tvCodeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeRate == null) {
        break missingId;
      }

      id = R.id.tv_faker_osd;
      TextView tvFakerOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvFakerOsd == null) {
        break missingId;
      }

      id = R.id.tv_no_reocrd;
      TextView tvNoReocrd = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReocrd == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      TextView tvRefreshTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTips == null) {
        break missingId;
      }

      // A layout whose top element is not a RelativeLayout passes every id check but fails here
      // with ClassCastException.
      return new ViewMonitorBinding((RelativeLayout) rootView, avi, llRefresh, monitor,
          monitorName, tvCodeRate, tvFakerOsd, tvNoReocrd, tvRefreshTips);
    }
    // Reached only after a break, so id always holds the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
