/*
 * Holds typed references to the views of the fragment_resttip layout, whose root is a ScrollView.
 * The inflate overloads build the view tree and hand it to bind. bind finds every required child
 * by id and either returns a binding with all of them or throws an error naming the first id it
 * could not find. Once built, a binding does not change: all fields are final and only the private
 * constructor sets them.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.EyecareModelView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Instances come only from bind, called directly or through inflate, so a binding never exists
 * with a missing view.
 */
public final class FragmentResttipBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cbEyecare;

  @NonNull
  public final ImageView cbNightRest;

  /**
   * These three share the EyecareModelView type and differ only in the id bind used to find them.
   */
  @NonNull
  public final EyecareModelView emOutdoor;

  @NonNull
  public final EyecareModelView emRecommended;

  @NonNull
  public final EyecareModelView emSleeping;

  @NonNull
  public final ImageView imgEyecareIcon;

  @NonNull
  public final ImageView imgNightRestIcon;

  @NonNull
  public final AutoLinearLayout linEyecare;

  @NonNull
  public final AutoLinearLayout linEyecareBottom;

  @NonNull
  public final AutoLinearLayout linNightRest;

  @NonNull
  public final AutoLinearLayout linNightRestBottom;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineEyecare;

  @NonNull
  public final View lineNightRest;

  @NonNull
  public final AutoRelativeLayout relEyecareTitle;

  @NonNull
  public final AutoRelativeLayout relNightRestTitle;

  @NonNull
  public final AutoLinearLayout restLayout;

  @NonNull
  public final AutoTextView tvEyecare;

  @NonNull
  public final AutoTextView tvEyecareTip;

  @NonNull
  public final AutoTextView tvNightRest;

  @NonNull
  public final AutoTextView tvNightRestTip;

  @NonNull
  public final AutoTextView tvRestDescribe;

  @NonNull
  public final AutoTextView tvRestUptime;

  @NonNull
  public final AutoTextView tvSleeptime;

  @NonNull
  public final AutoTextView tvWaketime;

  /**
   * Private and only assigns fields; the null checks happen in bind before this runs.
   */
  private FragmentResttipBinding(@NonNull ScrollView rootView, @NonNull ImageView cbEyecare,
      @NonNull ImageView cbNightRest, @NonNull EyecareModelView emOutdoor,
      @NonNull EyecareModelView emRecommended, @NonNull EyecareModelView emSleeping,
      @NonNull ImageView imgEyecareIcon, @NonNull ImageView imgNightRestIcon,
      @NonNull AutoLinearLayout linEyecare, @NonNull AutoLinearLayout linEyecareBottom,
      @NonNull AutoLinearLayout linNightRest, @NonNull AutoLinearLayout linNightRestBottom,
      @NonNull View lineEyecare, @NonNull View lineNightRest,
      @NonNull AutoRelativeLayout relEyecareTitle, @NonNull AutoRelativeLayout relNightRestTitle,
      @NonNull AutoLinearLayout restLayout, @NonNull AutoTextView tvEyecare,
      @NonNull AutoTextView tvEyecareTip, @NonNull AutoTextView tvNightRest,
      @NonNull AutoTextView tvNightRestTip, @NonNull AutoTextView tvRestDescribe,
      @NonNull AutoTextView tvRestUptime, @NonNull AutoTextView tvSleeptime,
      @NonNull AutoTextView tvWaketime) {
    this.rootView = rootView;
    this.cbEyecare = cbEyecare;
    this.cbNightRest = cbNightRest;
    this.emOutdoor = emOutdoor;
    this.emRecommended = emRecommended;
    this.emSleeping = emSleeping;
    this.imgEyecareIcon = imgEyecareIcon;
    this.imgNightRestIcon = imgNightRestIcon;
    this.linEyecare = linEyecare;
    this.linEyecareBottom = linEyecareBottom;
    this.linNightRest = linNightRest;
    this.linNightRestBottom = linNightRestBottom;
    this.lineEyecare = lineEyecare;
    this.lineNightRest = lineNightRest;
    this.relEyecareTitle = relEyecareTitle;
    this.relNightRestTitle = relNightRestTitle;
    this.restLayout = restLayout;
    this.tvEyecare = tvEyecare;
    this.tvEyecareTip = tvEyecareTip;
    this.tvNightRest = tvNightRest;
    this.tvNightRestTip = tvNightRestTip;
    this.tvRestDescribe = tvRestDescribe;
    this.tvRestUptime = tvRestUptime;
    this.tvSleeptime = tvSleeptime;
    this.tvWaketime = tvWaketime;
  }

  /**
   * Returns the same root view that was given to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container from which to make layout params for the
   * root.
   */
  @NonNull
  public static FragmentResttipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResttipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching is requested, so inflate returns
    // the layout's own root rather than parent; the attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_resttip, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, but bind only searches below root, so this order does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static FragmentResttipBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported below.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return, while id still
    // holds the id just tried.
    missingId: {
      // id is set before each lookup so that the value left after a break names the lookup that
      // failed; for example, if cb_eyecare is found but cb_nightRest is not, the break leaves id
      // equal to R.id.cb_nightRest.
      id = R.id.cb_eyecare;
      // findChildViewById returns null when no view with this id exists under rootView; the target
      // type comes from the variable, so a view of another class fails with a ClassCastException
      // instead.
      ImageView cbEyecare = ViewBindings.findChildViewById(rootView, id);
      if (cbEyecare == null) {
        break missingId;
      }

      id = R.id.cb_nightRest;
      ImageView cbNightRest = ViewBindings.findChildViewById(rootView, id);
      if (cbNightRest == null) {
        break missingId;
      }

      id = R.id.em_outdoor;
      EyecareModelView emOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (emOutdoor == null) {
        break missingId;
      }

      id = R.id.em_recommended;
      EyecareModelView emRecommended = ViewBindings.findChildViewById(rootView, id);
      if (emRecommended == null) {
        break missingId;
      }

      id = R.id.em_sleeping;
      EyecareModelView emSleeping = ViewBindings.findChildViewById(rootView, id);
      if (emSleeping == null) {
        break missingId;
      }

      id = R.id.img_eyecare_icon;
      ImageView imgEyecareIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEyecareIcon == null) {
        break missingId;
      }

      id = R.id.img_nightRest_icon;
      ImageView imgNightRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNightRestIcon == null) {
        break missingId;
      }

      id = R.id.lin_eyecare;
      AutoLinearLayout linEyecare = ViewBindings.findChildViewById(rootView, id);
      if (linEyecare == null) {
        break missingId;
      }

      id = R.id.lin_eyecare_bottom;
      AutoLinearLayout linEyecareBottom = ViewBindings.findChildViewById(rootView, id);
      if (linEyecareBottom == null) {
        break missingId;
      }

      id = R.id.lin_nightRest;
      AutoLinearLayout linNightRest = ViewBindings.findChildViewById(rootView, id);
      if (linNightRest == null) {
        break missingId;
      }

      id = R.id.lin_nightRest_bottom;
      AutoLinearLayout linNightRestBottom = ViewBindings.findChildViewById(rootView, id);
      if (linNightRestBottom == null) {
        break missingId;
      }

      id = R.id.line_eyecare;
      View lineEyecare = ViewBindings.findChildViewById(rootView, id);
      if (lineEyecare == null) {
        break missingId;
      }

      id = R.id.line_nightRest;
      View lineNightRest = ViewBindings.findChildViewById(rootView, id);
      if (lineNightRest == null) {
        break missingId;
      }

      id = R.id.rel_eyecare_title;
      AutoRelativeLayout relEyecareTitle = ViewBindings.findChildViewById(rootView, id);
      if (relEyecareTitle == null) {
        break missingId;
      }

      id = R.id.rel_nightRest_title;
      AutoRelativeLayout relNightRestTitle = ViewBindings.findChildViewById(rootView, id);
      if (relNightRestTitle == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor parameters, so when several views are missing,
      // only the first one in this order is reported.
      id = R.id.rest_layout;
      AutoLinearLayout restLayout = ViewBindings.findChildViewById(rootView, id);
      if (restLayout == null) {
        break missingId;
      }

      id = R.id.tv_eyecare;
      AutoTextView tvEyecare = ViewBindings.findChildViewById(rootView, id);
      if (tvEyecare == null) {
        break missingId;
      }

      id = R.id.tv_eyecare_Tip;
      AutoTextView tvEyecareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEyecareTip == null) {
        break missingId;
      }

      id = R.id.tv_nightRest;
      AutoTextView tvNightRest = ViewBindings.findChildViewById(rootView, id);
      if (tvNightRest == null) {
        break missingId;
      }

      id = R.id.tv_nightRest_Tip;
      AutoTextView tvNightRestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNightRestTip == null) {
        break missingId;
      }

      id = R.id.tv_rest_describe;
      AutoTextView tvRestDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rest_uptime;
      AutoTextView tvRestUptime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestUptime == null) {
        break missingId;
      }

      id = R.id.tv_sleeptime;
      AutoTextView tvSleeptime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleeptime == null) {
        break missingId;
      }

      // Last required view; passing this check means all 24 child references are present.
      id = R.id.tv_waketime;
      AutoTextView tvWaketime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaketime == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds; a root that is not a ScrollView
      // throws a ClassCastException here.
      return new FragmentResttipBinding((ScrollView) rootView, cbEyecare, cbNightRest, emOutdoor,
          emRecommended, emSleeping, imgEyecareIcon, imgNightRestIcon, linEyecare, linEyecareBottom,
          linNightRest, linNightRestBottom, lineEyecare, lineNightRest, relEyecareTitle,
          relNightRestTitle, restLayout, tvEyecare, tvEyecareTip, tvNightRest, tvNightRestTip,
          tvRestDescribe, tvRestUptime, tvSleeptime, tvWaketime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so bind never returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
