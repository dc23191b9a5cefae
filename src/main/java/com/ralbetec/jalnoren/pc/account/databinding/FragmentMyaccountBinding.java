/*
 * Holds typed references to the views of the fragment_myaccount layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which inflates the layout and
 * hands the root to bind, or by calling bind directly on an existing view tree. bind resolves
 * every child view by id in a fixed order and builds the instance only when all of them are
 * present; otherwise it throws, naming the first missing id. Each static entry point first offers
 * the call to the Robust PatchProxy through the shared changeQuickRedirect field, and returns the
 * proxied result when the proxy reports support.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.account.R;
import com.ralbetec.jalnoren.pc.account.widget.MyAccountThirdAccountView;
import com.ralbetec.jalnoren.pc.account.widget.VipCardView;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class FragmentMyaccountBinding implements ViewBinding {
  /**
   * Static hook shared across all instances and passed to every PatchProxy.proxy call in this
   * class, together with a method signature string, so the proxy can decide whether to divert that
   * particular call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout root, returned by getRoot; bind casts the given root to AutoRelativeLayout, so the
   * layout's top element must be of that type.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * Typed only as View, so callers get no subclass methods on it without a cast; relQrCodeTheClues
   * is held the same way.
   */
  @NonNull
  public final View agreementLine2;

  @NonNull
  public final AutoRelativeLayout alreadyBuyContainer;

  @NonNull
  public final AutoLinearLayout cardsContainer;

  @NonNull
  public final AutoLinearLayout contactQrcodeLl;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivMengbanLeft;

  @NonNull
  public final ImageView ivMengbanRight;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final AutoTextView layAccountManager;

  @NonNull
  public final AutoRelativeLayout layLoginInfo1;

  @NonNull
  public final AutoLinearLayout layoutAgreement1;

  @NonNull
  public final AutoLinearLayout layoutAgreement2;

  @NonNull
  public final AutoRelativeLayout layoutContact;

  @NonNull
  public final AutoRelativeLayout layoutLogged;

  /**
   * Same object as rootView: bind takes it from the root itself rather than through an id lookup,
   * so it never goes through a missing-view check.
   */
  @NonNull
  public final AutoRelativeLayout layoutMyaccount;

  @NonNull
  public final AutoLinearLayout layoutUnLog;

  @NonNull
  public final AutoRelativeLayout recommendBannerRl;

  @NonNull
  public final View relQrCodeTheClues;

  /**
   * Two VipCardView fields exist, resolved from different ids (sVipCardView and vipCardView), so
   * each refers to a distinct view in the layout.
   */
  @NonNull
  public final VipCardView sVipCardView;

  @NonNull
  public final AutoRelativeLayout scrollHor;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MyAccountThirdAccountView thirdAccountBtn;

  @NonNull
  public final AutoTextView tvAgreementPrivacy1;

  @NonNull
  public final AutoTextView tvAgreementPrivacy2;

  @NonNull
  public final AutoTextView tvAgreementUser1;

  @NonNull
  public final AutoTextView tvAgreementUser2;

  @NonNull
  public final AutoTextView tvAlreadyBuyMore;

  @NonNull
  public final AutoTextView tvAlreadyBuyName;

  @NonNull
  public final AutoTextView tvHintTime;

  @NonNull
  public final AutoTextView tvLogin;

  @NonNull
  public final AutoTextView tvLoginTip;

  @NonNull
  public final AutoTextView tvName;

  @NonNull
  public final AutoTextView tvServiceId;

  @NonNull
  public final VipCardView vipCardView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so every field is non-null
   * once an instance exists. Arguments must keep bind's order, since many share a type and a
   * swapped pair would still compile.
   */
  private FragmentMyaccountBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull View agreementLine2, @NonNull AutoRelativeLayout alreadyBuyContainer,
      @NonNull AutoLinearLayout cardsContainer, @NonNull AutoLinearLayout contactQrcodeLl,
      @NonNull ImageView ivHead1, @NonNull ImageView ivMengbanLeft,
      @NonNull ImageView ivMengbanRight, @NonNull ImageView ivVip,
      @NonNull AutoTextView layAccountManager, @NonNull AutoRelativeLayout layLoginInfo1,
      @NonNull AutoLinearLayout layoutAgreement1, @NonNull AutoLinearLayout layoutAgreement2,
      @NonNull AutoRelativeLayout layoutContact, @NonNull AutoRelativeLayout layoutLogged,
      @NonNull AutoRelativeLayout layoutMyaccount, @NonNull AutoLinearLayout layoutUnLog,
      @NonNull AutoRelativeLayout recommendBannerRl, @NonNull View relQrCodeTheClues,
      @NonNull VipCardView sVipCardView, @NonNull AutoRelativeLayout scrollHor,
      @NonNull HorizontalScrollView scrollView, @NonNull MyAccountThirdAccountView thirdAccountBtn,
      @NonNull AutoTextView tvAgreementPrivacy1, @NonNull AutoTextView tvAgreementPrivacy2,
      @NonNull AutoTextView tvAgreementUser1, @NonNull AutoTextView tvAgreementUser2,
      @NonNull AutoTextView tvAlreadyBuyMore, @NonNull AutoTextView tvAlreadyBuyName,
      @NonNull AutoTextView tvHintTime, @NonNull AutoTextView tvLogin,
      @NonNull AutoTextView tvLoginTip, @NonNull AutoTextView tvName,
      @NonNull AutoTextView tvServiceId, @NonNull VipCardView vipCardView) {
    this.rootView = rootView;
    this.agreementLine2 = agreementLine2;
    this.alreadyBuyContainer = alreadyBuyContainer;
    this.cardsContainer = cardsContainer;
    this.contactQrcodeLl = contactQrcodeLl;
    this.ivHead1 = ivHead1;
    this.ivMengbanLeft = ivMengbanLeft;
    this.ivMengbanRight = ivMengbanRight;
    this.ivVip = ivVip;
    this.layAccountManager = layAccountManager;
    this.layLoginInfo1 = layLoginInfo1;
    this.layoutAgreement1 = layoutAgreement1;
    this.layoutAgreement2 = layoutAgreement2;
    this.layoutContact = layoutContact;
    this.layoutLogged = layoutLogged;
    this.layoutMyaccount = layoutMyaccount;
    this.layoutUnLog = layoutUnLog;
    this.recommendBannerRl = recommendBannerRl;
    this.relQrCodeTheClues = relQrCodeTheClues;
    this.sVipCardView = sVipCardView;
    this.scrollHor = scrollHor;
    this.scrollView = scrollView;
    this.thirdAccountBtn = thirdAccountBtn;
    this.tvAgreementPrivacy1 = tvAgreementPrivacy1;
    this.tvAgreementPrivacy2 = tvAgreementPrivacy2;
    this.tvAgreementUser1 = tvAgreementUser1;
    this.tvAgreementUser2 = tvAgreementUser2;
    this.tvAlreadyBuyMore = tvAlreadyBuyMore;
    this.tvAlreadyBuyName = tvAlreadyBuyName;
    this.tvHintTime = tvHintTime;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
    this.tvName = tvName;
    this.tvServiceId = tvServiceId;
    this.vipCardView = vipCardView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The signature string and parameter class array identify this overload to the proxy; when it
    // reports isSupported, its result replaces the rest of the method body.
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentMyaccountBinding.class);
    if (_patchProxyResult.isSupported) {
        return (FragmentMyaccountBinding) _patchProxyResult.result;
    }
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container; the three-argument call goes through the proxy again under its own signature.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is boxed as a Byte, 1 for true and 0 for false, because the proxy takes
    // its arguments as an Object array.
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMyaccountBinding.class);
    if (_patchProxyResult.isSupported) {
        return (FragmentMyaccountBinding) _patchProxyResult.result;
    }
    // Inflating against parent with attach set to false lets the root pick up layout params from
    // parent without being added to it; the explicit addView below then attaches it, so one path
    // serves both modes.
    View root = inflater.inflate(R.layout.fragment_myaccount, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; for example, inflate(inflater, null, true) fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing, the root may already have been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentMyaccountBinding bind(@NonNull View rootView) {
    PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, FragmentMyaccountBinding.class);
    if (_patchProxyResult.isSupported) {
        return (FragmentMyaccountBinding) _patchProxyResult.result;
    }
    // id is set before each lookup, so when a lookup fails and control leaves the block, it still
    // holds the id that was not found.
    int id;
    // Labelled block: every failed lookup breaks out to the error path after it, and only a run in
    // which all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.agreementLine2;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id.
      View agreementLine2 = ViewBindings.findChildViewById(rootView, id);
      if (agreementLine2 == null) {
        break missingId;
      }

      id = R.id.alreadyBuyContainer;
      // The generic result is assigned to the declared type, so a view of another class carrying
      // this id fails with ClassCastException rather than being reported as missing.
      AutoRelativeLayout alreadyBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (alreadyBuyContainer == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      AutoLinearLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.contactQrcodeLl;
      AutoLinearLayout contactQrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (contactQrcodeLl == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      ImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivMengbanLeft;
      ImageView ivMengbanLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMengbanLeft == null) {
        break missingId;
      }

      id = R.id.ivMengbanRight;
      ImageView ivMengbanRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMengbanRight == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layAccountManager;
      AutoTextView layAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (layAccountManager == null) {
        break missingId;
      }

      id = R.id.layLoginInfo1;
      AutoRelativeLayout layLoginInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layLoginInfo1 == null) {
        break missingId;
      }

      id = R.id.layoutAgreement1;
      AutoLinearLayout layoutAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement1 == null) {
        break missingId;
      }

      id = R.id.layoutAgreement2;
      AutoLinearLayout layoutAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement2 == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      AutoRelativeLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layoutLogged;
      AutoRelativeLayout layoutLogged = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogged == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as layoutMyaccount, so a root that is not
      // an AutoRelativeLayout fails with ClassCastException at this cast.
      AutoRelativeLayout layoutMyaccount = (AutoRelativeLayout) rootView;

      id = R.id.layoutUnLog;
      AutoLinearLayout layoutUnLog = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnLog == null) {
        break missingId;
      }

      id = R.id.recommendBannerRl;
      AutoRelativeLayout recommendBannerRl = ViewBindings.findChildViewById(rootView, id);
      if (recommendBannerRl == null) {
        break missingId;
      }

      id = R.id.rel_qr_code_the_clues;
      View relQrCodeTheClues = ViewBindings.findChildViewById(rootView, id);
      if (relQrCodeTheClues == null) {
        break missingId;
      }

      id = R.id.sVipCardView;
      VipCardView sVipCardView = ViewBindings.findChildViewById(rootView, id);
      if (sVipCardView == null) {
        break missingId;
      }

      id = R.id.scrollHor;
      AutoRelativeLayout scrollHor = ViewBindings.findChildViewById(rootView, id);
      if (scrollHor == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thirdAccountBtn;
      MyAccountThirdAccountView thirdAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccountBtn == null) {
        break missingId;
      }

      id = R.id.tvAgreementPrivacy1;
      AutoTextView tvAgreementPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tvAgreementPrivacy2;
      AutoTextView tvAgreementPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementPrivacy2 == null) {
        break missingId;
      }

      id = R.id.tvAgreementUser1;
      AutoTextView tvAgreementUser1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUser1 == null) {
        break missingId;
      }

      id = R.id.tvAgreementUser2;
      AutoTextView tvAgreementUser2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUser2 == null) {
        break missingId;
      }

      id = R.id.tvAlreadyBuyMore;
      AutoTextView tvAlreadyBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyBuyMore == null) {
        break missingId;
      }

      id = R.id.tvAlreadyBuyName;
      AutoTextView tvAlreadyBuyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyBuyName == null) {
        break missingId;
      }

      id = R.id.tvHintTime;
      AutoTextView tvHintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTime == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AutoTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTip;
      AutoTextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvServiceId;
      AutoTextView tvServiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceId == null) {
        break missingId;
      }

      id = R.id.vipCardView;
      VipCardView vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded; rootView is cast again for the root field,
      // so rootView and layoutMyaccount end up as the same object.
      return new FragmentMyaccountBinding((AutoRelativeLayout) rootView, agreementLine2,
          alreadyBuyContainer, cardsContainer, contactQrcodeLl, ivHead1, ivMengbanLeft,
          ivMengbanRight, ivVip, layAccountManager, layLoginInfo1, layoutAgreement1,
          layoutAgreement2, layoutContact, layoutLogged, layoutMyaccount, layoutUnLog,
          recommendBannerRl, relQrCodeTheClues, sVipCardView, scrollHor, scrollView,
          thirdAccountBtn, tvAgreementPrivacy1, tvAgreementPrivacy2, tvAgreementUser1,
          tvAgreementUser2, tvAlreadyBuyMore, tvAlreadyBuyName, tvHintTime, tvLogin, tvLoginTip,
          tvName, tvServiceId, vipCardView);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the first missing view in lookup order. For example, if agreementLine2
    // is absent, its entry is reported even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
