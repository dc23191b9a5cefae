/*
 * Binds the general agreement account dialog layout to typed fields: it inflates the layout under
 * a relative-layout root and looks up 22 child views, including an image background, a close
 * image, a content column, description rows and texts, agreement texts, divider lines and a title
 * view. inflate only inflates and optionally attaches, then hands the root to bind. bind performs
 * every lookup in a fixed order and either builds the binding with all views found or throws a
 * NullPointerException naming the first missing ID. The instance only holds references; it sets no
 * text, listeners or visibility.
 */
package com.ralbetec.jalnoren.account.babybusui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.login.general.GeneralTitleView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * Each public field refers to a view inside the inflated tree and is non-null after construction,
 * because bind refuses to build an instance while any lookup is missing.
 */
public final class AccountDialogGeneralAgreementAccountBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRoundImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AutoLinearLayout layContent;

  /**
   * There are three description containers but four description text views (tvDes1 to tvDes4).
   * Each one is looked up separately, so adding another means a new field, constructor parameter
   * and lookup in bind.
   */
  @NonNull
  public final AutoRelativeLayout relDes1;

  @NonNull
  public final AutoRelativeLayout relDes2;

  @NonNull
  public final AutoRelativeLayout relDes3;

  @NonNull
  public final AutoTextView tvAgreement;

  @NonNull
  public final AutoRoundTextView tvConfirm;

  @NonNull
  public final AutoTextView tvDes1;

  @NonNull
  public final AutoTextView tvDes2;

  @NonNull
  public final AutoTextView tvDes3;

  @NonNull
  public final AutoTextView tvDes4;

  @NonNull
  public final AutoTextView tvPrivacyAgreement1;

  @NonNull
  public final AutoTextView tvPrivacyAgreement2;

  @NonNull
  public final AutoTextView tvUserAgreement1;

  @NonNull
  public final AutoTextView tvUserAgreement2;

  /**
   * The five agreement lines are typed only as View, so any view class placed under these IDs in
   * the layout satisfies them.
   */
  @NonNull
  public final View vAgreementLine1;

  @NonNull
  public final View vAgreementLine2;

  @NonNull
  public final View vAgreementLine3;

  @NonNull
  public final View vAgreementLine4;

  @NonNull
  public final View vAgreementLine5;

  /**
   * Typed as the custom GeneralTitleView, so the view under this ID in the layout must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GeneralTitleView vTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found. The
   * parameter order must stay in step with the call in bind, because several neighbouring
   * parameters share a type and a swap would still compile.
   */
  private AccountDialogGeneralAgreementAccountBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRoundImageView ivBg, @NonNull ImageView ivClose,
      @NonNull AutoLinearLayout layContent, @NonNull AutoRelativeLayout relDes1,
      @NonNull AutoRelativeLayout relDes2, @NonNull AutoRelativeLayout relDes3,
      @NonNull AutoTextView tvAgreement, @NonNull AutoRoundTextView tvConfirm,
      @NonNull AutoTextView tvDes1, @NonNull AutoTextView tvDes2, @NonNull AutoTextView tvDes3,
      @NonNull AutoTextView tvDes4, @NonNull AutoTextView tvPrivacyAgreement1,
      @NonNull AutoTextView tvPrivacyAgreement2, @NonNull AutoTextView tvUserAgreement1,
      @NonNull AutoTextView tvUserAgreement2, @NonNull View vAgreementLine1,
      @NonNull View vAgreementLine2, @NonNull View vAgreementLine3, @NonNull View vAgreementLine4,
      @NonNull View vAgreementLine5, @NonNull GeneralTitleView vTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.layContent = layContent;
    this.relDes1 = relDes1;
    this.relDes2 = relDes2;
    this.relDes3 = relDes3;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvDes3 = tvDes3;
    this.tvDes4 = tvDes4;
    this.tvPrivacyAgreement1 = tvPrivacyAgreement1;
    this.tvPrivacyAgreement2 = tvPrivacyAgreement2;
    this.tvUserAgreement1 = tvUserAgreement1;
    this.tvUserAgreement2 = tvUserAgreement2;
    this.vAgreementLine1 = vAgreementLine1;
    this.vAgreementLine2 = vAgreementLine2;
    this.vAgreementLine3 = vAgreementLine3;
    this.vAgreementLine4 = vAgreementLine4;
    this.vAgreementLine5 = vAgreementLine5;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDialogGeneralAgreementAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDialogGeneralAgreementAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while the parent still provides layout
    // params; the manual addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_dialog_general_agreement_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDialogGeneralAgreementAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null breaks out of this labelled block, skipping the
    // constructor and falling through to the throw below.
    missingId: {
      id = R.id.ivBg;
      // findChildViewById returns null rather than throwing when no view matches, and the break
      // checks depend on that. The generic return type means a view of the wrong class fails at
      // this assignment, not at the null check.
      AutoRoundImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layContent;
      AutoLinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.relDes1;
      AutoRelativeLayout relDes1 = ViewBindings.findChildViewById(rootView, id);
      if (relDes1 == null) {
        break missingId;
      }

      id = R.id.relDes2;
      AutoRelativeLayout relDes2 = ViewBindings.findChildViewById(rootView, id);
      if (relDes2 == null) {
        break missingId;
      }

      id = R.id.relDes3;
      AutoRelativeLayout relDes3 = ViewBindings.findChildViewById(rootView, id);
      if (relDes3 == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AutoTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AutoRoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      AutoTextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDes2;
      AutoTextView tvDes2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tvDes3;
      AutoTextView tvDes3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes3 == null) {
        break missingId;
      }

      id = R.id.tvDes4;
      AutoTextView tvDes4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes4 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement1;
      AutoTextView tvPrivacyAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement1 == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement2;
      AutoTextView tvPrivacyAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement2 == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement1;
      AutoTextView tvUserAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement1 == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement2;
      AutoTextView tvUserAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement2 == null) {
        break missingId;
      }

      id = R.id.vAgreementLine1;
      View vAgreementLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine1 == null) {
        break missingId;
      }

      id = R.id.vAgreementLine2;
      View vAgreementLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine2 == null) {
        break missingId;
      }

      id = R.id.vAgreementLine3;
      View vAgreementLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine3 == null) {
        break missingId;
      }

      id = R.id.vAgreementLine4;
      View vAgreementLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine4 == null) {
        break missingId;
      }

      id = R.id.vAgreementLine5;
      View vAgreementLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine5 == null) {
        break missingId;
      }

      id = R.id.vTitle;
      // vTitle is checked last: if the 21 earlier lookups succeed and only this one fails, the
      // message names vTitle.
      GeneralTitleView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      // The root is cast to AutoRelativeLayout, so a layout whose root is a different class makes
      // this throw ClassCastException even when every child was found.
      return new AccountDialogGeneralAgreementAccountBinding((AutoRelativeLayout) rootView, ivBg,
          ivClose, layContent, relDes1, relDes2, relDes3, tvAgreement, tvConfirm, tvDes1, tvDes2,
          tvDes3, tvDes4, tvPrivacyAgreement1, tvPrivacyAgreement2, tvUserAgreement1,
          tvUserAgreement2, vAgreementLine1, vAgreementLine2, vAgreementLine3, vAgreementLine4,
          vAgreementLine5, vTitle);
    }
    // getResourceName turns the numeric id into its package:id/name form, for example ending in
    // id/tvConfirm, so the error shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
