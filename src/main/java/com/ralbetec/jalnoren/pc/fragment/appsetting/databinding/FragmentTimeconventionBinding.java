/*
 * Holds typed references to the views of the fragment_timeconvention layout, whose root is a
 * ScrollView. The two inflate methods load the layout and pass its root to bind, which looks up
 * each required child by id and hands them all to the private constructor. Each static entry point
 * first asks PatchProxy whether it supports the call, and if so returns the proxy's result instead
 * of running its own body. bind stops at the first missing view and throws an exception that names
 * that id. All fields are final, set once in the constructor and never changed afterwards.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.ralbetec.jalnoren.pc.fragment.appsetting.view.BBSeekBar;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 时间公约页面
 */
public final class FragmentTimeconventionBinding implements ViewBinding {

  /**
   * Static and non-final, so it can be assigned from outside; it is passed to every
   * PatchProxy.proxy call in this class and decides whether a call is redirected.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot, which returns it with its ScrollView type
   * rather than as a plain View.
   */
  private final ScrollView rootView;
  @NonNull
  public final View imgTcTopLeft;

  @NonNull
  public final View imgTcTopRight;

  @NonNull
  public final AutoLinearLayout linEveryday1;

  @NonNull
  public final AutoLinearLayout linTcTop;

  @NonNull
  public final AutoLinearLayout linTcTopLeft;

  @NonNull
  public final AutoLinearLayout linTcTopRight;

  @NonNull
  public final AutoLinearLayout linWeekend;

  @NonNull
  public final View lineEveryday;

  @NonNull
  public final View lineWorkend;

  @NonNull
  public final RadioGroup rgTitle;

  @NonNull
  public final AutoRelativeLayout rlEveryday;

  @NonNull
  public final AutoRelativeLayout rlWorkend;

  /**
   * The four BBSeekBar fields are found by id and stored like the other views; this class does not
   * read or set their values.
   */
  @NonNull
  public final BBSeekBar sbEverydayResttime;

  @NonNull
  public final BBSeekBar sbEverydayUsetime;

  @NonNull
  public final BBSeekBar sbWorkendResttime;

  @NonNull
  public final BBSeekBar sbWorkendUsetime;

  @NonNull
  public final AutoRelativeLayout timeLayout;

  @NonNull
  public final AutoTextView tvEverydayResttime;

  @NonNull
  public final AutoTextView tvEverydayTitle;

  @NonNull
  public final AutoTextView tvLoginInfo;

  @NonNull
  public final AutoTextView tvTcTopLeft;

  @NonNull
  public final AutoTextView tvTcTopRight;

  @NonNull
  public final AutoTextView tvUsetime;

  /**
   * The two RadioButtons are looked up separately from rgTitle, so the group and each button can
   * be reached directly.
   */
  @NonNull
  public final RadioButton tvWeekendTitle;

  @NonNull
  public final RadioButton tvWorkdayTitle;

  @NonNull
  public final AutoTextView tvWorkendResttime;

  @NonNull
  public final AutoTextView tvWorkendUsetime;

  /**
   * Private, so an instance can only be built through bind, which passes non-null views in the
   * same order as these parameters.
   */
  private FragmentTimeconventionBinding(@NonNull ScrollView rootView, @NonNull View imgTcTopLeft,
      @NonNull View imgTcTopRight, @NonNull AutoLinearLayout linEveryday1,
      @NonNull AutoLinearLayout linTcTop, @NonNull AutoLinearLayout linTcTopLeft,
      @NonNull AutoLinearLayout linTcTopRight, @NonNull AutoLinearLayout linWeekend,
      @NonNull View lineEveryday, @NonNull View lineWorkend, @NonNull RadioGroup rgTitle,
      @NonNull AutoRelativeLayout rlEveryday, @NonNull AutoRelativeLayout rlWorkend,
      @NonNull BBSeekBar sbEverydayResttime, @NonNull BBSeekBar sbEverydayUsetime,
      @NonNull BBSeekBar sbWorkendResttime, @NonNull BBSeekBar sbWorkendUsetime,
      @NonNull AutoRelativeLayout timeLayout, @NonNull AutoTextView tvEverydayResttime,
      @NonNull AutoTextView tvEverydayTitle, @NonNull AutoTextView tvLoginInfo,
      @NonNull AutoTextView tvTcTopLeft, @NonNull AutoTextView tvTcTopRight,
      @NonNull AutoTextView tvUsetime, @NonNull RadioButton tvWeekendTitle,
      @NonNull RadioButton tvWorkdayTitle, @NonNull AutoTextView tvWorkendResttime,
      @NonNull AutoTextView tvWorkendUsetime) {
    this.rootView = rootView;
    this.imgTcTopLeft = imgTcTopLeft;
    this.imgTcTopRight = imgTcTopRight;
    this.linEveryday1 = linEveryday1;
    this.linTcTop = linTcTop;
    this.linTcTopLeft = linTcTopLeft;
    this.linTcTopRight = linTcTopRight;
    this.linWeekend = linWeekend;
    this.lineEveryday = lineEveryday;
    this.lineWorkend = lineWorkend;
    this.rgTitle = rgTitle;
    this.rlEveryday = rlEveryday;
    this.rlWorkend = rlWorkend;
    this.sbEverydayResttime = sbEverydayResttime;
    this.sbEverydayUsetime = sbEverydayUsetime;
    this.sbWorkendResttime = sbWorkendResttime;
    this.sbWorkendUsetime = sbWorkendUsetime;
    this.timeLayout = timeLayout;
    this.tvEverydayResttime = tvEverydayResttime;
    this.tvEverydayTitle = tvEverydayTitle;
    this.tvLoginInfo = tvLoginInfo;
    this.tvTcTopLeft = tvTcTopLeft;
    this.tvTcTopRight = tvTcTopRight;
    this.tvUsetime = tvUsetime;
    this.tvWeekendTitle = tvWeekendTitle;
    this.tvWorkdayTitle = tvWorkdayTitle;
    this.tvWorkendResttime = tvWorkendResttime;
    this.tvWorkendUsetime = tvWorkendUsetime;
  }

  /**
   * Returns the same ScrollView on every call; no lookup happens here.
   */
  @Override
  public @NonNull ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * parent layout params.
   */
  public static @NonNull FragmentTimeconventionBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is cast and returned, and the local inflate
    // call below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentTimeconventionBinding.class);
    if (result.isSupported) {
      return (FragmentTimeconventionBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches the root to parent only when attachToParent is true, and then
   * binds it.
   */
  public static @NonNull FragmentTimeconventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte (true becomes 1, false becomes 0) for the argument array,
    // while the Class array still declares boolean.class for the signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentTimeconventionBinding.class);
    if (result.isSupported) {
      return (FragmentTimeconventionBinding) result.result;
    }
    // attachToParent is always passed as false here, so that attaching below is a separate
    // explicit addView step; parent is still given so the root gets layout params from it.
    View root = inflater.inflate(R.layout.fragment_timeconvention, parent, false);
    // parent is annotated Nullable, but with attachToParent true and a null parent, the addView
    // call throws a NullPointerException; callers must pass a parent whenever they ask for
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails unless rootView contains every required id and is itself a ScrollView. The lookups run
   * in a fixed order, so when several views are missing, only the first in that order is reported.
   */
  public static @NonNull FragmentTimeconventionBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, FragmentTimeconventionBinding.class);
    if (result.isSupported) {
      return (FragmentTimeconventionBinding) result.result;
    }
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.img_tc_top_left;
      // findChildViewById searches the children of rootView for the id and returns null when none
      // matches, which triggers the break.
      View imgTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTcTopLeft == null) {
        break missingId;
      }

      id = R.id.img_tc_top_right;
      View imgTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTcTopRight == null) {
        break missingId;
      }

      id = R.id.lin_everyday1;
      // The result is assigned straight to the declared widget type; if the view found under this
      // id has a different class, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      AutoLinearLayout linEveryday1 = ViewBindings.findChildViewById(rootView, id);
      if (linEveryday1 == null) {
        break missingId;
      }

      id = R.id.lin_tc_top;
      AutoLinearLayout linTcTop = ViewBindings.findChildViewById(rootView, id);
      if (linTcTop == null) {
        break missingId;
      }

      id = R.id.lin_tc_top_left;
      AutoLinearLayout linTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (linTcTopLeft == null) {
        break missingId;
      }

      id = R.id.lin_tc_top_right;
      AutoLinearLayout linTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (linTcTopRight == null) {
        break missingId;
      }

      id = R.id.lin_weekend;
      AutoLinearLayout linWeekend = ViewBindings.findChildViewById(rootView, id);
      if (linWeekend == null) {
        break missingId;
      }

      id = R.id.line_everyday;
      View lineEveryday = ViewBindings.findChildViewById(rootView, id);
      if (lineEveryday == null) {
        break missingId;
      }

      id = R.id.line_workend;
      View lineWorkend = ViewBindings.findChildViewById(rootView, id);
      if (lineWorkend == null) {
        break missingId;
      }

      id = R.id.rg_title;
      // The rgTitle lookup comes before the lookups for its two RadioButtons, so if both the group
      // and a button are missing, the error names rg_title.
      RadioGroup rgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgTitle == null) {
        break missingId;
      }

      id = R.id.rl_everyday;
      AutoRelativeLayout rlEveryday = ViewBindings.findChildViewById(rootView, id);
      if (rlEveryday == null) {
        break missingId;
      }

      id = R.id.rl_workend;
      AutoRelativeLayout rlWorkend = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkend == null) {
        break missingId;
      }

      id = R.id.sb_everyday_resttime;
      BBSeekBar sbEverydayResttime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayResttime == null) {
        break missingId;
      }

      id = R.id.sb_everyday_usetime;
      BBSeekBar sbEverydayUsetime = ViewBindings.findChildViewById(rootView, id);
      if (sbEverydayUsetime == null) {
        break missingId;
      }

      id = R.id.sb_workend_resttime;
      BBSeekBar sbWorkendResttime = ViewBindings.findChildViewById(rootView, id);
      if (sbWorkendResttime == null) {
        break missingId;
      }

      id = R.id.sb_workend_usetime;
      BBSeekBar sbWorkendUsetime = ViewBindings.findChildViewById(rootView, id);
      if (sbWorkendUsetime == null) {
        break missingId;
      }

      id = R.id.time_layout;
      AutoRelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_everyday_resttime;
      AutoTextView tvEverydayResttime = ViewBindings.findChildViewById(rootView, id);
      if (tvEverydayResttime == null) {
        break missingId;
      }

      id = R.id.tv_everyday_title;
      AutoTextView tvEverydayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEverydayTitle == null) {
        break missingId;
      }

      id = R.id.tv_loginInfo;
      AutoTextView tvLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginInfo == null) {
        break missingId;
      }

      id = R.id.tv_tc_top_left;
      AutoTextView tvTcTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_tc_top_right;
      AutoTextView tvTcTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTcTopRight == null) {
        break missingId;
      }

      id = R.id.tv_usetime;
      AutoTextView tvUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvUsetime == null) {
        break missingId;
      }

      id = R.id.tv_weekend_title;
      RadioButton tvWeekendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekendTitle == null) {
        break missingId;
      }

      id = R.id.tv_workday_title;
      RadioButton tvWorkdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_workend_resttime;
      AutoTextView tvWorkendResttime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkendResttime == null) {
        break missingId;
      }

      id = R.id.tv_workend_usetime;
      AutoTextView tvWorkendUsetime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkendUsetime == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if the
      // root passed to bind is not a ScrollView, even when every child is present.
      return new FragmentTimeconventionBinding((ScrollView) rootView, imgTcTopLeft, imgTcTopRight,
          linEveryday1, linTcTop, linTcTopLeft, linTcTopRight, linWeekend, lineEveryday,
          lineWorkend, rgTitle, rlEveryday, rlWorkend, sbEverydayResttime, sbEverydayUsetime,
          sbWorkendResttime, sbWorkendUsetime, timeLayout, tvEverydayResttime, tvEverydayTitle,
          tvLoginInfo, tvTcTopLeft, tvTcTopRight, tvUsetime, tvWeekendTitle, tvWorkdayTitle,
          tvWorkendResttime, tvWorkendUsetime);
    }
    // Resolves the numeric id left in id to its resource name. For example, if lin_tc_top is the
    // first missing view, id holds R.id.lin_tc_top and the name has the form
    // package:id/lin_tc_top.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers of bind and inflate are
    // not forced to catch it. Its message ends with the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
