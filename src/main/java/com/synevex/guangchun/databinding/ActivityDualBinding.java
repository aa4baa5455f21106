/*
 * Gives typed references to every required view in the activity_dual layout, so screen code can
 * reach them without doing its own lookups. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind, which can also be called directly with a tree inflated
 * elsewhere. bind walks all 84 ids in a fixed order and stops at the first one it cannot find,
 * reporting that id by name. Only when every lookup succeeds does it call the private constructor,
 * so every public field is non-null. Four fields hold bindings built from included sub-layouts
 * instead of raw views.
 */
package com.synevex.guangchun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevex.guangchun.R;
import com.synevex.guangchun.ui.views.monitor.MonitorView;
import com.synevex.guangchun.ui.views.time_line.ZFTimeLine;

/**
 * Binds activity_dual; bind throws if any of its views is missing.
 */
public final class ActivityDualBinding implements ViewBinding {
  /**
   * This is the root of the tree and the value getRoot returns. bind gets it by casting the view
   * it was given, so unlike the other fields it is never looked up by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set only in the constructor, so an instance always refers to
   * the tree it was built from. Working with a newly inflated tree needs a new instance from bind
   * or inflate.
   */
  @NonNull
  public final ImageView animSingleSpeak;

  /**
   * The cl-prefixed fields are all typed ConstraintLayout. The view behind each id must actually
   * be that class, or the generic lookup in bind throws ClassCastException when its result is
   * assigned.
   */
  @NonNull
  public final ConstraintLayout clLandLive;

  @NonNull
  public final ConstraintLayout clLandPlayback;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout clPlayback;

  @NonNull
  public final ConstraintLayout clPlaybackTop;

  @NonNull
  public final ConstraintLayout clPro;

  @NonNull
  public final ConstraintLayout clQuality;

  @NonNull
  public final ConstraintLayout clQualityRoot;

  @NonNull
  public final ConstraintLayout clSpeed;

  @NonNull
  public final ConstraintLayout clZfLine;

  /**
   * The field is named iv4g and its id is iv_4g. Field names drop the underscores of the ids, so
   * search the layout by the id form when tracing a field back to its view.
   */
  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCap;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLandBackLive;

  @NonNull
  public final ImageView ivLandBackPlayback;

  @NonNull
  public final ImageView ivLandCap;

  @NonNull
  public final ImageView ivLandscape;

  /**
   * Several fields come in pairs, one with a Land suffix: ivLiveImage/ivLiveImageLand,
   * ivMic/ivMicLand, ivSpeed/ivSpeedLand and zfTime/zfTimeLand. Both members of each pair are
   * required, so the layout must contain both at the same time.
   */
  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final ImageView ivLiveImageLand;

  @NonNull
  public final ImageView ivLiveRecord;

  @NonNull
  public final ImageView ivLiveRecordLand;

  @NonNull
  public final ImageView ivLiveSound;

  @NonNull
  public final ImageView ivLiveSoundLand;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMicLand;

  @NonNull
  public final ImageView ivObs;

  @NonNull
  public final ImageView ivObsFilter;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivPlaybackHelp;

  @NonNull
  public final ImageView ivPlaybackImage;

  @NonNull
  public final ImageView ivPlaybackImageLand;

  @NonNull
  public final ImageView ivPlaybackLand;

  @NonNull
  public final ImageView ivPlaybackRecord;

  @NonNull
  public final ImageView ivPlaybackSound;

  @NonNull
  public final ImageView ivPlaybackSoundLand;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivQuality;

  @NonNull
  public final ImageView ivRecordAnim;

  @NonNull
  public final ImageView ivSdcard;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final ImageView ivSpeedLand;

  /**
   * This field, layoutLivePtz, layoutLivePtzLand and tabFunc hold binding objects built from
   * included sub-layouts. Their child views are reached through these objects, not as fields of
   * this class.
   */
  @NonNull
  public final LayoutLandFuncBinding layoutLandFunc;

  @NonNull
  public final LayoutLivePtzBinding layoutLivePtz;

  @NonNull
  public final LayoutLivePtzLandBinding layoutLivePtzLand;

  /**
   * liveMonitor1, liveMonitor2, playbackMonitor1 and playbackMonitor2 all use the MonitorView type
   * from ui.views.monitor. Each id must resolve to that class, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final MonitorView liveMonitor1;

  @NonNull
  public final MonitorView liveMonitor2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llLandPanel;

  @NonNull
  public final LinearLayout llLandPanelPlayback;

  @NonNull
  public final LinearLayout llObsHelp;

  @NonNull
  public final LinearLayout llObsOff;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSwitchPlayback;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView monitorNameLand;

  @NonNull
  public final MonitorView playbackMonitor1;

  @NonNull
  public final MonitorView playbackMonitor2;

  /**
   * The field is typed ConstraintLayout despite its rl prefix. The type in the field, not the
   * prefix, decides which API callers can use on it.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  /**
   * The field name tabFunc differs from its binding class LayoutTabFunBinding; the lookup in bind
   * uses the id tab_func.
   */
  @NonNull
  public final LayoutTabFunBinding tabFunc;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvObsDueTips1;

  @NonNull
  public final TextView tvObsDueTips2;

  @NonNull
  public final TextView tvOpenObs;

  @NonNull
  public final TextView tvPlayback;

  @NonNull
  public final TextView tvQualityHd;

  @NonNull
  public final TextView tvQualityLd;

  @NonNull
  public final TextView tvQualitySd;

  @NonNull
  public final TextView tvQualityTitle;

  /**
   * The field is typed Chronometer despite its tv prefix, so callers can use the Chronometer API
   * on it, not just the TextView methods.
   */
  @NonNull
  public final Chronometer tvRecordTime;

  /**
   * The three speed texts are separate required fields. Adding another one to the layout would
   * need a matching field, lookup and constructor argument here.
   */
  @NonNull
  public final TextView tvSpeed1x;

  @NonNull
  public final TextView tvSpeed4x;

  @NonNull
  public final TextView tvSpeed8x;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * view, viewLocal1 and viewLocal2 are typed as plain View, so only View methods are available on
   * them without a further cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLocal1;

  @NonNull
  public final View viewLocal2;

  @NonNull
  public final TextView zfTime;

  @NonNull
  public final TextView zfTimeLand;

  @NonNull
  public final ZFTimeLine zfTimeLine;

  /**
   * The constructor is private and called only from bind after every lookup has succeeded, which
   * is what makes NonNull hold for each field. Many parameters share a type, so swapping two
   * arguments would still compile but would wire the wrong view to a field.
   */
  private ActivityDualBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView animSingleSpeak, @NonNull ConstraintLayout clLandLive, @NonNull ConstraintLayout clLandPlayback, @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout clPlayback, @NonNull ConstraintLayout clPlaybackTop, @NonNull ConstraintLayout clPro, @NonNull ConstraintLayout clQuality, @NonNull ConstraintLayout clQualityRoot, @NonNull ConstraintLayout clSpeed, @NonNull ConstraintLayout clZfLine, @NonNull ImageView iv4g, @NonNull ImageView ivBack, @NonNull ImageView ivCap, @NonNull ImageView ivDown, @NonNull ImageView ivLandBackLive, @NonNull ImageView ivLandBackPlayback, @NonNull ImageView ivLandCap, @NonNull ImageView ivLandscape, @NonNull ImageView ivLiveImage, @NonNull ImageView ivLiveImageLand, @NonNull ImageView ivLiveRecord, @NonNull ImageView ivLiveRecordLand, @NonNull ImageView ivLiveSound, @NonNull ImageView ivLiveSoundLand, @NonNull ImageView ivMic, @NonNull ImageView ivMicLand, @NonNull ImageView ivObs, @NonNull ImageView ivObsFilter, @NonNull ImageView ivPlayback, @NonNull ImageView ivPlaybackHelp, @NonNull ImageView ivPlaybackImage, @NonNull ImageView ivPlaybackImageLand, @NonNull ImageView ivPlaybackLand, @NonNull ImageView ivPlaybackRecord, @NonNull ImageView ivPlaybackSound, @NonNull ImageView ivPlaybackSoundLand, @NonNull ImageView ivPower, @NonNull ImageView ivQuality, @NonNull ImageView ivRecordAnim, @NonNull ImageView ivSdcard, @NonNull ImageView ivSpeed, @NonNull ImageView ivSpeedLand, @NonNull LayoutLandFuncBinding layoutLandFunc, @NonNull LayoutLivePtzBinding layoutLivePtz, @NonNull LayoutLivePtzLandBinding layoutLivePtzLand, @NonNull MonitorView liveMonitor1, @NonNull MonitorView liveMonitor2, @NonNull LinearLayout llDate, @NonNull LinearLayout llLandPanel, @NonNull LinearLayout llLandPanelPlayback, @NonNull LinearLayout llObsHelp, @NonNull LinearLayout llObsOff, @NonNull LinearLayout llRecord, @NonNull LinearLayout llSwitchPlayback, @NonNull LinearLayout llTab, @NonNull TextView monitorNameLand, @NonNull MonitorView playbackMonitor1, @NonNull MonitorView playbackMonitor2, @NonNull ConstraintLayout rlTitle, @NonNull LayoutTabFunBinding tabFunc, @NonNull TextView tvDate, @NonNull TextView tvLive, @NonNull TextView tvObsDueTips1, @NonNull TextView tvObsDueTips2, @NonNull TextView tvOpenObs, @NonNull TextView tvPlayback, @NonNull TextView tvQualityHd, @NonNull TextView tvQualityLd, @NonNull TextView tvQualitySd, @NonNull TextView tvQualityTitle, @NonNull Chronometer tvRecordTime, @NonNull TextView tvSpeed1x, @NonNull TextView tvSpeed4x, @NonNull TextView tvSpeed8x, @NonNull TextView tvSpeedTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View view, @NonNull View viewLocal1, @NonNull View viewLocal2, @NonNull TextView zfTime, @NonNull TextView zfTimeLand, @NonNull ZFTimeLine zfTimeLine) {
    this.rootView = rootView;
    this.animSingleSpeak = animSingleSpeak;
    this.clLandLive = clLandLive;
    this.clLandPlayback = clLandPlayback;
    this.clLive = clLive;
    this.clPlayback = clPlayback;
    this.clPlaybackTop = clPlaybackTop;
    this.clPro = clPro;
    this.clQuality = clQuality;
    this.clQualityRoot = clQualityRoot;
    this.clSpeed = clSpeed;
    this.clZfLine = clZfLine;
    this.iv4g = iv4g;
    this.ivBack = ivBack;
    this.ivCap = ivCap;
    this.ivDown = ivDown;
    this.ivLandBackLive = ivLandBackLive;
    this.ivLandBackPlayback = ivLandBackPlayback;
    this.ivLandCap = ivLandCap;
    this.ivLandscape = ivLandscape;
    this.ivLiveImage = ivLiveImage;
    this.ivLiveImageLand = ivLiveImageLand;
    this.ivLiveRecord = ivLiveRecord;
    this.ivLiveRecordLand = ivLiveRecordLand;
    this.ivLiveSound = ivLiveSound;
    this.ivLiveSoundLand = ivLiveSoundLand;
    this.ivMic = ivMic;
    this.ivMicLand = ivMicLand;
    this.ivObs = ivObs;
    this.ivObsFilter = ivObsFilter;
    this.ivPlayback = ivPlayback;
    this.ivPlaybackHelp = ivPlaybackHelp;
    this.ivPlaybackImage = ivPlaybackImage;
    this.ivPlaybackImageLand = ivPlaybackImageLand;
    this.ivPlaybackLand = ivPlaybackLand;
    this.ivPlaybackRecord = ivPlaybackRecord;
    this.ivPlaybackSound = ivPlaybackSound;
    this.ivPlaybackSoundLand = ivPlaybackSoundLand;
    this.ivPower = ivPower;
    this.ivQuality = ivQuality;
    this.ivRecordAnim = ivRecordAnim;
    this.ivSdcard = ivSdcard;
    this.ivSpeed = ivSpeed;
    this.ivSpeedLand = ivSpeedLand;
    this.layoutLandFunc = layoutLandFunc;
    this.layoutLivePtz = layoutLivePtz;
    this.layoutLivePtzLand = layoutLivePtzLand;
    this.liveMonitor1 = liveMonitor1;
    this.liveMonitor2 = liveMonitor2;
    this.llDate = llDate;
    this.llLandPanel = llLandPanel;
    this.llLandPanelPlayback = llLandPanelPlayback;
    this.llObsHelp = llObsHelp;
    this.llObsOff = llObsOff;
    this.llRecord = llRecord;
    this.llSwitchPlayback = llSwitchPlayback;
    this.llTab = llTab;
    this.monitorNameLand = monitorNameLand;
    this.playbackMonitor1 = playbackMonitor1;
    this.playbackMonitor2 = playbackMonitor2;
    this.rlTitle = rlTitle;
    this.tabFunc = tabFunc;
    this.tvDate = tvDate;
    this.tvLive = tvLive;
    this.tvObsDueTips1 = tvObsDueTips1;
    this.tvObsDueTips2 = tvObsDueTips2;
    this.tvOpenObs = tvOpenObs;
    this.tvPlayback = tvPlayback;
    this.tvQualityHd = tvQualityHd;
    this.tvQualityLd = tvQualityLd;
    this.tvQualitySd = tvQualitySd;
    this.tvQualityTitle = tvQualityTitle;
    this.tvRecordTime = tvRecordTime;
    this.tvSpeed1x = tvSpeed1x;
    this.tvSpeed4x = tvSpeed4x;
    this.tvSpeed8x = tvSpeed8x;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewLocal1 = viewLocal1;
    this.viewLocal2 = viewLocal2;
    this.zfTime = zfTime;
    this.zfTimeLand = zfTimeLand;
    this.zfTimeLine = zfTimeLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and nothing attached, so the root gets no parent-derived layout
   * parameters until it is added somewhere.
   */
  @NonNull
  public static ActivityDualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. A non-null parent still
    // supplies layout parameters during inflation, and the addView below does the attaching; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_dual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root view of activity_dual, whether it came from the inflate overloads or was
   * inflated elsewhere. The view passed in becomes the root field itself.
   */
  @NonNull
  public static ActivityDualBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break out of the labelled block it still holds the id of
    // the lookup that failed.
    int id;
    // Every failed lookup breaks out of this labelled block, and falling past its closing brace is
    // the only failure path. On success the block is left through the return at its end.
    missingId: {
      // Lookups run in alphabetical order of the field names, so when several views are missing
      // the message names the first in that order. For example, if both iv_back and tv_title are
      // absent, iv_back is reported.
      id = R.id.anim_single_speak;
      ImageView animSingleSpeak = ViewBindings.findChildViewById(rootView, id);
      if (animSingleSpeak == null) {
        break missingId;
      }

      // The result type is inferred from the assignment target. A view that exists under this id
      // but is not a ConstraintLayout throws ClassCastException and never reaches the null check.
      id = R.id.cl_land_live;
      ConstraintLayout clLandLive = ViewBindings.findChildViewById(rootView, id);
      if (clLandLive == null) {
        break missingId;
      }

      id = R.id.cl_land_playback;
      ConstraintLayout clLandPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clLandPlayback == null) {
        break missingId;
      }

      id = R.id.cl_live;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.cl_playback;
      ConstraintLayout clPlayback = ViewBindings.findChildViewById(rootView, id);
      if (clPlayback == null) {
        break missingId;
      }

      id = R.id.cl_playback_top;
      ConstraintLayout clPlaybackTop = ViewBindings.findChildViewById(rootView, id);
      if (clPlaybackTop == null) {
        break missingId;
      }

      id = R.id.cl_pro;
      ConstraintLayout clPro = ViewBindings.findChildViewById(rootView, id);
      if (clPro == null) {
        break missingId;
      }

      id = R.id.cl_quality;
      ConstraintLayout clQuality = ViewBindings.findChildViewById(rootView, id);
      if (clQuality == null) {
        break missingId;
      }

      id = R.id.cl_quality_root;
      ConstraintLayout clQualityRoot = ViewBindings.findChildViewById(rootView, id);
      if (clQualityRoot == null) {
        break missingId;
      }

      id = R.id.cl_speed;
      ConstraintLayout clSpeed = ViewBindings.findChildViewById(rootView, id);
      if (clSpeed == null) {
        break missingId;
      }

      id = R.id.cl_zf_line;
      ConstraintLayout clZfLine = ViewBindings.findChildViewById(rootView, id);
      if (clZfLine == null) {
        break missingId;
      }

      id = R.id.iv_4g;
      ImageView iv4g = ViewBindings.findChildViewById(rootView, id);
      if (iv4g == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cap;
      ImageView ivCap = ViewBindings.findChildViewById(rootView, id);
      if (ivCap == null) {
        break missingId;
      }

      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_land_back_live;
      ImageView ivLandBackLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBackLive == null) {
        break missingId;
      }

      id = R.id.iv_land_back_playback;
      ImageView ivLandBackPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivLandBackPlayback == null) {
        break missingId;
      }

      id = R.id.iv_land_cap;
      ImageView ivLandCap = ViewBindings.findChildViewById(rootView, id);
      if (ivLandCap == null) {
        break missingId;
      }

      id = R.id.iv_landscape;
      ImageView ivLandscape = ViewBindings.findChildViewById(rootView, id);
      if (ivLandscape == null) {
        break missingId;
      }

      id = R.id.iv_live_image;
      ImageView ivLiveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.iv_live_image_land;
      ImageView ivLiveImageLand = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveImageLand == null) {
        break missingId;
      }

      id = R.id.iv_live_record;
      ImageView ivLiveRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecord == null) {
        break missingId;
      }

      id = R.id.iv_live_record_land;
      ImageView ivLiveRecordLand = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveRecordLand == null) {
        break missingId;
      }

      id = R.id.iv_live_sound;
      ImageView ivLiveSound = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSound == null) {
        break missingId;
      }

      id = R.id.iv_live_sound_land;
      ImageView ivLiveSoundLand = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveSoundLand == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_mic_land;
      ImageView ivMicLand = ViewBindings.findChildViewById(rootView, id);
      if (ivMicLand == null) {
        break missingId;
      }

      id = R.id.iv_obs;
      ImageView ivObs = ViewBindings.findChildViewById(rootView, id);
      if (ivObs == null) {
        break missingId;
      }

      id = R.id.iv_obs_filter;
      ImageView ivObsFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivObsFilter == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.iv_playback_help;
      ImageView ivPlaybackHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackHelp == null) {
        break missingId;
      }

      id = R.id.iv_playback_image;
      ImageView ivPlaybackImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackImage == null) {
        break missingId;
      }

      id = R.id.iv_playback_image_land;
      ImageView ivPlaybackImageLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackImageLand == null) {
        break missingId;
      }

      id = R.id.iv_playback_land;
      ImageView ivPlaybackLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackLand == null) {
        break missingId;
      }

      id = R.id.iv_playback_record;
      ImageView ivPlaybackRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackRecord == null) {
        break missingId;
      }

      id = R.id.iv_playback_sound;
      ImageView ivPlaybackSound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackSound == null) {
        break missingId;
      }

      id = R.id.iv_playback_sound_land;
      ImageView ivPlaybackSoundLand = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackSoundLand == null) {
        break missingId;
      }

      id = R.id.iv_power;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.iv_quality;
      ImageView ivQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivQuality == null) {
        break missingId;
      }

      id = R.id.iv_record_anim;
      ImageView ivRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAnim == null) {
        break missingId;
      }

      id = R.id.iv_sdcard;
      ImageView ivSdcard = ViewBindings.findChildViewById(rootView, id);
      if (ivSdcard == null) {
        break missingId;
      }

      id = R.id.iv_speed;
      ImageView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.iv_speed_land;
      ImageView ivSpeedLand = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedLand == null) {
        break missingId;
      }

      id = R.id.layout_land_func;
      // Looked up as a plain View because the field holds a binding class. The found view goes to
      // LayoutLandFuncBinding.bind, and only that result is kept.
      View layoutLandFunc = ViewBindings.findChildViewById(rootView, id);
      if (layoutLandFunc == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Anything it throws therefore surfaces
      // ahead of a missing view later in this layout.
      LayoutLandFuncBinding binding_layoutLandFunc = LayoutLandFuncBinding.bind(layoutLandFunc);

      id = R.id.layout_live_ptz;
      // Same pattern as layout_land_func: a null check on the raw view, then a nested bind whose
      // result replaces the raw view in the constructor call.
      View layoutLivePtz = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePtz == null) {
        break missingId;
      }
      LayoutLivePtzBinding binding_layoutLivePtz = LayoutLivePtzBinding.bind(layoutLivePtz);

      id = R.id.layout_live_ptz_land;
      View layoutLivePtzLand = ViewBindings.findChildViewById(rootView, id);
      if (layoutLivePtzLand == null) {
        break missingId;
      }
      // This is the third nested binding; only the LayoutLivePtzLandBinding object is passed on,
      // not the raw view.
      LayoutLivePtzLandBinding binding_layoutLivePtzLand = LayoutLivePtzLandBinding.bind(layoutLivePtzLand);

      id = R.id.live_monitor1;
      // The lookup casts to MonitorView through the assignment, so a view of another class under
      // live_monitor1 fails with ClassCastException instead of the missing-view message.
      MonitorView liveMonitor1 = ViewBindings.findChildViewById(rootView, id);
      if (liveMonitor1 == null) {
        break missingId;
      }

      id = R.id.live_monitor2;
      MonitorView liveMonitor2 = ViewBindings.findChildViewById(rootView, id);
      if (liveMonitor2 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_land_panel;
      LinearLayout llLandPanel = ViewBindings.findChildViewById(rootView, id);
      if (llLandPanel == null) {
        break missingId;
      }

      id = R.id.ll_land_panel_playback;
      LinearLayout llLandPanelPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llLandPanelPlayback == null) {
        break missingId;
      }

      id = R.id.ll_obs_help;
      LinearLayout llObsHelp = ViewBindings.findChildViewById(rootView, id);
      if (llObsHelp == null) {
        break missingId;
      }

      id = R.id.ll_obs_off;
      LinearLayout llObsOff = ViewBindings.findChildViewById(rootView, id);
      if (llObsOff == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_switch_playback;
      LinearLayout llSwitchPlayback = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchPlayback == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.monitor_name_land;
      TextView monitorNameLand = ViewBindings.findChildViewById(rootView, id);
      if (monitorNameLand == null) {
        break missingId;
      }

      // The playback monitors are checked separately from the live ones; all four MonitorView ids
      // must be present for bind to succeed.
      id = R.id.playback_monitor1;
      MonitorView playbackMonitor1 = ViewBindings.findChildViewById(rootView, id);
      if (playbackMonitor1 == null) {
        break missingId;
      }

      id = R.id.playback_monitor2;
      MonitorView playbackMonitor2 = ViewBindings.findChildViewById(rootView, id);
      if (playbackMonitor2 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_func;
      View tabFunc = ViewBindings.findChildViewById(rootView, id);
      if (tabFunc == null) {
        break missingId;
      }
      // The fourth nested binding; tabFunc is built from the view found under tab_func.
      LayoutTabFunBinding binding_tabFunc = LayoutTabFunBinding.bind(tabFunc);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_obs_due_tips1;
      TextView tvObsDueTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvObsDueTips1 == null) {
        break missingId;
      }

      id = R.id.tv_obs_due_tips2;
      TextView tvObsDueTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvObsDueTips2 == null) {
        break missingId;
      }

      id = R.id.tv_open_obs;
      TextView tvOpenObs = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenObs == null) {
        break missingId;
      }

      id = R.id.tv_playback;
      TextView tvPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayback == null) {
        break missingId;
      }

      id = R.id.tv_quality_hd;
      TextView tvQualityHd = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityHd == null) {
        break missingId;
      }

      id = R.id.tv_quality_ld;
      TextView tvQualityLd = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityLd == null) {
        break missingId;
      }

      id = R.id.tv_quality_sd;
      TextView tvQualitySd = ViewBindings.findChildViewById(rootView, id);
      if (tvQualitySd == null) {
        break missingId;
      }

      id = R.id.tv_quality_title;
      TextView tvQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      // The assignment casts to Chronometer, so the view under tv_record_time must be a
      // Chronometer, not just a TextView.
      Chronometer tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_speed_1x;
      TextView tvSpeed1x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed1x == null) {
        break missingId;
      }

      id = R.id.tv_speed_4x;
      TextView tvSpeed4x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed4x == null) {
        break missingId;
      }

      id = R.id.tv_speed_8x;
      TextView tvSpeed8x = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed8x == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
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

      // The id is simply view. It is still a required lookup and fails like any other if absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_local1;
      View viewLocal1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal1 == null) {
        break missingId;
      }

      id = R.id.view_local2;
      View viewLocal2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLocal2 == null) {
        break missingId;
      }

      id = R.id.zf_time;
      TextView zfTime = ViewBindings.findChildViewById(rootView, id);
      if (zfTime == null) {
        break missingId;
      }

      id = R.id.zf_time_land;
      TextView zfTimeLand = ViewBindings.findChildViewById(rootView, id);
      if (zfTimeLand == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every local is non-null and the constructor
      // call below cannot receive a null.
      id = R.id.zf_time_line;
      ZFTimeLine zfTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (zfTimeLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found, so a root
      // of another type fails with ClassCastException at this point. Arguments follow the
      // constructor's parameter order, with the four nested bindings in place of their raw views.
      return new ActivityDualBinding((ConstraintLayout) rootView, animSingleSpeak, clLandLive, clLandPlayback, clLive, clPlayback, clPlaybackTop, clPro, clQuality, clQualityRoot, clSpeed, clZfLine, iv4g, ivBack, ivCap, ivDown, ivLandBackLive, ivLandBackPlayback, ivLandCap, ivLandscape, ivLiveImage, ivLiveImageLand, ivLiveRecord, ivLiveRecordLand, ivLiveSound, ivLiveSoundLand, ivMic, ivMicLand, ivObs, ivObsFilter, ivPlayback, ivPlaybackHelp, ivPlaybackImage, ivPlaybackImageLand, ivPlaybackLand, ivPlaybackRecord, ivPlaybackSound, ivPlaybackSoundLand, ivPower, ivQuality, ivRecordAnim, ivSdcard, ivSpeed, ivSpeedLand, binding_layoutLandFunc, binding_layoutLivePtz, binding_layoutLivePtzLand, liveMonitor1, liveMonitor2, llDate, llLandPanel, llLandPanelPlayback, llObsHelp, llObsOff, llRecord, llSwitchPlayback, llTab, monitorNameLand, playbackMonitor1, playbackMonitor2, rlTitle, binding_tabFunc, tvDate, tvLive, tvObsDueTips1, tvObsDueTips2, tvOpenObs, tvPlayback, tvQualityHd, tvQualityLd, tvQualitySd, tvQualityTitle, tvRecordTime, tvSpeed1x, tvSpeed4x, tvSpeed8x, tvSpeedTitle, tvTips, tvTitle, view, viewLocal1, viewLocal2, zfTime, zfTimeLand, zfTimeLine);
    }
    // Reached only through a break, so id still holds the failed lookup's id. getResourceName
    // turns it into a readable name; for example, a missing zf_time_line gives a message ending in
    // package:id/zf_time_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching that type also catches missing views.
    // No instance is built, because the constructor was never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
