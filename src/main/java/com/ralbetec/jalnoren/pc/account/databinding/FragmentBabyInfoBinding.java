/*
 * Holds typed references to the fragment_baby_info layout: the root, plus twenty-nine children
 * looked up by id, and layBadyInfo, which is the root itself. Both inflate overloads lead to bind,
 * which resolves each child in a fixed order, stops at the first missing one, and otherwise passes
 * all thirty views to the private constructor. Each static entry first offers the call to Robust's
 * PatchProxy with the shared changeQuickRedirect field, and runs its own body only when the proxy
 * result is not supported. After construction nothing is reassigned, so callers can keep the
 * fields for the binding's lifetime.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.account.R;
import com.ralbetec.jalnoren.pc.account.widget.WheelListView;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 宝宝信息。
 */
public final class FragmentBabyInfoBinding implements ViewBinding {
  /**
   * Static hook that all three static entries pass to PatchProxy.proxy; a supported result from
   * that call is returned in place of the local body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final WheelListView dayView;

  @NonNull
  public final AutoEditText etBabyName;

  @NonNull
  public final ImageView ivBabyAgeArrow;

  @NonNull
  public final ImageView ivBabyBirthdayArrow;

  @NonNull
  public final ImageView ivBabyNameArrow;

  @NonNull
  public final AutoRelativeLayout layBabyAge;

  @NonNull
  public final AutoRelativeLayout layBabyBirthday;

  @NonNull
  public final AutoLinearLayout layBabyInfo;

  @NonNull
  public final AutoLinearLayout layBabyName;

  /**
   * Same object as rootView and getRoot(); bind fills it by casting the root, not by a lookup, so
   * no layout id is involved.
   */
  @NonNull
  public final AutoRelativeLayout layBadyInfo;

  @NonNull
  public final LinearLayout layWl;

  @NonNull
  public final WheelListView monthView;

  @NonNull
  public final AutoRelativeLayout relAgeTitle;

  @NonNull
  public final AutoRelativeLayout relGenderTitle;

  @NonNull
  public final LinearLayout sexLay;

  @NonNull
  public final WheelListView sexView;

  @NonNull
  public final AutoTextView tvAeCancel;

  @NonNull
  public final AutoTextView tvAeOk;

  @NonNull
  public final AutoTextView tvAeTitle;

  @NonNull
  public final AutoTextView tvBabyAge;

  @NonNull
  public final AutoTextView tvBabyBirthday;

  @NonNull
  public final AutoTextView tvBabyInfoTag;

  @NonNull
  public final AutoTextView tvGeCancel;

  @NonNull
  public final AutoTextView tvGeOk;

  @NonNull
  public final AutoTextView tvGeTitle;

  @NonNull
  public final AutoTextView tvNotComplete;

  @NonNull
  public final AutoTextView tvUnderReview;

  @NonNull
  public final AutoRelativeLayout viewAgeEditor;

  @NonNull
  public final AutoRelativeLayout viewGenderEditor;

  @NonNull
  public final WheelListView yearView;

  private FragmentBabyInfoBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull WheelListView dayView, @NonNull AutoEditText etBabyName,
      @NonNull ImageView ivBabyAgeArrow, @NonNull ImageView ivBabyBirthdayArrow,
      @NonNull ImageView ivBabyNameArrow, @NonNull AutoRelativeLayout layBabyAge,
      @NonNull AutoRelativeLayout layBabyBirthday, @NonNull AutoLinearLayout layBabyInfo,
      @NonNull AutoLinearLayout layBabyName, @NonNull AutoRelativeLayout layBadyInfo,
      @NonNull LinearLayout layWl, @NonNull WheelListView monthView,
      @NonNull AutoRelativeLayout relAgeTitle, @NonNull AutoRelativeLayout relGenderTitle,
      @NonNull LinearLayout sexLay, @NonNull WheelListView sexView,
      @NonNull AutoTextView tvAeCancel, @NonNull AutoTextView tvAeOk,
      @NonNull AutoTextView tvAeTitle, @NonNull AutoTextView tvBabyAge,
      @NonNull AutoTextView tvBabyBirthday, @NonNull AutoTextView tvBabyInfoTag,
      @NonNull AutoTextView tvGeCancel, @NonNull AutoTextView tvGeOk,
      @NonNull AutoTextView tvGeTitle, @NonNull AutoTextView tvNotComplete,
      @NonNull AutoTextView tvUnderReview, @NonNull AutoRelativeLayout viewAgeEditor,
      @NonNull AutoRelativeLayout viewGenderEditor, @NonNull WheelListView yearView) {
    this.rootView = rootView;
    this.dayView = dayView;
    this.etBabyName = etBabyName;
    this.ivBabyAgeArrow = ivBabyAgeArrow;
    this.ivBabyBirthdayArrow = ivBabyBirthdayArrow;
    this.ivBabyNameArrow = ivBabyNameArrow;
    this.layBabyAge = layBabyAge;
    this.layBabyBirthday = layBabyBirthday;
    this.layBabyInfo = layBabyInfo;
    this.layBabyName = layBabyName;
    this.layBadyInfo = layBadyInfo;
    this.layWl = layWl;
    this.monthView = monthView;
    this.relAgeTitle = relAgeTitle;
    this.relGenderTitle = relGenderTitle;
    this.sexLay = sexLay;
    this.sexView = sexView;
    this.tvAeCancel = tvAeCancel;
    this.tvAeOk = tvAeOk;
    this.tvAeTitle = tvAeTitle;
    this.tvBabyAge = tvBabyAge;
    this.tvBabyBirthday = tvBabyBirthday;
    this.tvBabyInfoTag = tvBabyInfoTag;
    this.tvGeCancel = tvGeCancel;
    this.tvGeOk = tvGeOk;
    this.tvGeTitle = tvGeTitle;
    this.tvNotComplete = tvNotComplete;
    this.tvUnderReview = tvUnderReview;
    this.viewAgeEditor = viewAgeEditor;
    this.viewGenderEditor = viewGenderEditor;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Returns the view the binding was built on, which for this layout is the same object as
    // layBadyInfo.
    return rootView;
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The Object array, Class array and the signature string "inflate(LayoutInflater)" must agree
    // for the proxy to match this overload.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentBabyInfoBinding.class);
    if (proxy.isSupported) {
      return (FragmentBabyInfoBinding) proxy.result;
    } else {
      // Without a supported patch, this delegates with a null parent and false, giving a detached
      // root with no parent layout params.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static FragmentBabyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is carried as a Byte, 1 when attaching and 0 otherwise, since the proxy
    // takes its arguments as an Object array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentBabyInfoBinding.class);
    if (proxy.isSupported) {
      return (FragmentBabyInfoBinding) proxy.result;
    } else {
      // Inflating with attachToRoot false keeps the returned view as the layout root even when
      // parent is given, and parent still supplies layout params for it.
      View root = inflater.inflate(R.layout.fragment_baby_info, parent, false);
      if (attachToParent) {
        // Attaching happens only after a full inflate; parent must be non-null whenever
        // attachToParent is true, or this call throws NullPointerException.
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static FragmentBabyInfoBinding bind(@NonNull View rootView) {
    // If a patch handles bind(View), none of the lookups or checks below run, and the patched
    // result is returned as is.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, FragmentBabyInfoBinding.class);
    if (proxy.isSupported) {
      return (FragmentBabyInfoBinding) proxy.result;
    } else {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      missingId: {
        // Lookups run in the order they are written, and id is updated before each one, so the
        // error names the first missing view; with day_view present but et_baby_name and year_view
        // absent, the message names et_baby_name.
        id = R.id.day_view;
        // findChildViewById infers its return type from the variable, so a view whose class does
        // not match this declared type fails with ClassCastException rather than a missing-view
        // error.
        WheelListView dayView = ViewBindings.findChildViewById(rootView, id);
        if (dayView == null) {
          break missingId;
        }

        id = R.id.et_baby_name;
        AutoEditText etBabyName = ViewBindings.findChildViewById(rootView, id);
        if (etBabyName == null) {
          break missingId;
        }

        id = R.id.iv_baby_age_arrow;
        ImageView ivBabyAgeArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivBabyAgeArrow == null) {
          break missingId;
        }

        id = R.id.iv_baby_birthday_arrow;
        ImageView ivBabyBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivBabyBirthdayArrow == null) {
          break missingId;
        }

        id = R.id.iv_baby_name_arrow;
        ImageView ivBabyNameArrow = ViewBindings.findChildViewById(rootView, id);
        if (ivBabyNameArrow == null) {
          break missingId;
        }

        id = R.id.lay_baby_age;
        AutoRelativeLayout layBabyAge = ViewBindings.findChildViewById(rootView, id);
        if (layBabyAge == null) {
          break missingId;
        }

        id = R.id.lay_baby_birthday;
        AutoRelativeLayout layBabyBirthday = ViewBindings.findChildViewById(rootView, id);
        if (layBabyBirthday == null) {
          break missingId;
        }

        id = R.id.lay_baby_info;
        AutoLinearLayout layBabyInfo = ViewBindings.findChildViewById(rootView, id);
        if (layBabyInfo == null) {
          break missingId;
        }

        id = R.id.lay_baby_name;
        AutoLinearLayout layBabyName = ViewBindings.findChildViewById(rootView, id);
        if (layBabyName == null) {
          break missingId;
        }

        // The root cast happens here, after nine successful lookups; if the root is not an
        // AutoRelativeLayout, a missing view earlier in the list is reported first, and
        // ClassCastException is thrown only once those nine are present.
        AutoRelativeLayout layBadyInfo = (AutoRelativeLayout) rootView;

        id = R.id.lay_wl;
        LinearLayout layWl = ViewBindings.findChildViewById(rootView, id);
        if (layWl == null) {
          break missingId;
        }

        id = R.id.month_view;
        WheelListView monthView = ViewBindings.findChildViewById(rootView, id);
        if (monthView == null) {
          break missingId;
        }

        id = R.id.rel_age_title;
        AutoRelativeLayout relAgeTitle = ViewBindings.findChildViewById(rootView, id);
        if (relAgeTitle == null) {
          break missingId;
        }

        id = R.id.rel_gender_title;
        AutoRelativeLayout relGenderTitle = ViewBindings.findChildViewById(rootView, id);
        if (relGenderTitle == null) {
          break missingId;
        }

        id = R.id.sex_lay;
        LinearLayout sexLay = ViewBindings.findChildViewById(rootView, id);
        if (sexLay == null) {
          break missingId;
        }

        id = R.id.sex_view;
        WheelListView sexView = ViewBindings.findChildViewById(rootView, id);
        if (sexView == null) {
          break missingId;
        }

        id = R.id.tv_ae_cancel;
        AutoTextView tvAeCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvAeCancel == null) {
          break missingId;
        }

        id = R.id.tv_ae_ok;
        AutoTextView tvAeOk = ViewBindings.findChildViewById(rootView, id);
        if (tvAeOk == null) {
          break missingId;
        }

        id = R.id.tv_ae_title;
        AutoTextView tvAeTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvAeTitle == null) {
          break missingId;
        }

        id = R.id.tv_baby_age;
        AutoTextView tvBabyAge = ViewBindings.findChildViewById(rootView, id);
        if (tvBabyAge == null) {
          break missingId;
        }

        id = R.id.tv_baby_birthday;
        AutoTextView tvBabyBirthday = ViewBindings.findChildViewById(rootView, id);
        if (tvBabyBirthday == null) {
          break missingId;
        }

        id = R.id.tv_baby_info_tag;
        AutoTextView tvBabyInfoTag = ViewBindings.findChildViewById(rootView, id);
        if (tvBabyInfoTag == null) {
          break missingId;
        }

        id = R.id.tv_ge_cancel;
        AutoTextView tvGeCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvGeCancel == null) {
          break missingId;
        }

        id = R.id.tv_ge_ok;
        AutoTextView tvGeOk = ViewBindings.findChildViewById(rootView, id);
        if (tvGeOk == null) {
          break missingId;
        }

        id = R.id.tv_ge_title;
        AutoTextView tvGeTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvGeTitle == null) {
          break missingId;
        }

        id = R.id.tv_not_complete;
        AutoTextView tvNotComplete = ViewBindings.findChildViewById(rootView, id);
        if (tvNotComplete == null) {
          break missingId;
        }

        // This id uses the entry name tvUnderReview rather than the snake_case form around it, so
        // the layout must declare exactly that name for the lookup to succeed.
        id = R.id.tvUnderReview;
        AutoTextView tvUnderReview = ViewBindings.findChildViewById(rootView, id);
        if (tvUnderReview == null) {
          break missingId;
        }

        id = R.id.view_age_editor;
        AutoRelativeLayout viewAgeEditor = ViewBindings.findChildViewById(rootView, id);
        if (viewAgeEditor == null) {
          break missingId;
        }

        id = R.id.view_gender_editor;
        AutoRelativeLayout viewGenderEditor = ViewBindings.findChildViewById(rootView, id);
        if (viewGenderEditor == null) {
          break missingId;
        }

        id = R.id.year_view;
        WheelListView yearView = ViewBindings.findChildViewById(rootView, id);
        if (yearView == null) {
          break missingId;
        }

        // Arguments are matched by position; several neighbours share a type, such as tvAeCancel
        // and tvAeOk, so swapping two of them would still compile but bind the wrong views to the
        // fields.
        return new FragmentBabyInfoBinding((AutoRelativeLayout) rootView, dayView, etBabyName,
            ivBabyAgeArrow, ivBabyBirthdayArrow, ivBabyNameArrow, layBabyAge, layBabyBirthday,
            layBabyInfo, layBabyName, layBadyInfo, layWl, monthView, relAgeTitle, relGenderTitle,
            sexLay, sexView, tvAeCancel, tvAeOk, tvAeTitle, tvBabyAge, tvBabyBirthday,
            tvBabyInfoTag, tvGeCancel, tvGeOk, tvGeTitle, tvNotComplete, tvUnderReview,
            viewAgeEditor, viewGenderEditor, yearView);
      }
      // This is reached only after a break, so id holds the first view not found, and
      // getResourceName turns it into a readable name for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
