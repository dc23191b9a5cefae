/*
 * Binds the adbase_native_reward_own_view layout to typed references: nineteen child views found
 * by id, plus the root. Both inflate overloads end in bind. bind walks the expected ids in a fixed
 * order and stops at the first one that is absent, throwing with its resource name. When every id
 * is found, bind builds the binding through the private constructor. Each public static method
 * first offers its arguments to the patch hook through changeQuickRedirect, and returns the hook's
 * result instead of running its own body whenever that result is marked supported.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.jalnoren.widgets.RoundImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AdbaseNativeRewardOwnViewBinding implements ViewBinding {
  /**
   * Static hook slot shared by every public static method; its value is passed as-is to
   * PatchProxy.proxy on each call, along with the method's signature string and parameter types.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoTextView btnDown;

  @NonNull
  public final AutoTextView btnEndDown;

  @NonNull
  public final ImageView ivAdTips;

  @NonNull
  public final AppCompatImageView ivEndAdTips;

  @NonNull
  public final AppCompatImageView ivEndCardClose;

  @NonNull
  public final BBImageLayout ivEndIcon;

  @NonNull
  public final BBImageLayout ivIcon;

  @NonNull
  public final RoundImageView ivMute;

  @NonNull
  public final AutoFrameLayout rlAd;

  @NonNull
  public final AutoRelativeLayout rlCard;

  @NonNull
  public final AutoRelativeLayout rlEnd;

  @NonNull
  public final AutoRoundRelativeLayout rlEndCard;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final AutoRelativeLayout rlRewardContent;

  @NonNull
  public final AutoLinearLayout rlVideo;

  @NonNull
  public final AutoRoundTextView tvClose;

  @NonNull
  public final AutoTextView tvDesc;

  @NonNull
  public final AutoTextView tvEndDesc;

  @NonNull
  public final AutoTextView tvEndTitle;

  @NonNull
  public final AutoTextView tvTitle;

  @NonNull
  public final AdInfoDescriptionView vAdDescription;

  /**
   * Only bind calls this constructor, and only after all nineteen id lookups returned non-null
   * views.
   */
  private AdbaseNativeRewardOwnViewBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView btnDown, @NonNull AutoTextView btnEndDown, @NonNull ImageView ivAdTips,
      @NonNull AppCompatImageView ivEndAdTips, @NonNull AppCompatImageView ivEndCardClose,
      @NonNull BBImageLayout ivEndIcon, @NonNull BBImageLayout ivIcon,
      @NonNull RoundImageView ivMute, @NonNull AutoFrameLayout rlAd,
      @NonNull AutoRelativeLayout rlCard, @NonNull AutoRelativeLayout rlEnd,
      @NonNull AutoRoundRelativeLayout rlEndCard, @NonNull AutoRelativeLayout rlRewardContent,
      @NonNull AutoLinearLayout rlVideo, @NonNull AutoRoundTextView tvClose,
      @NonNull AutoTextView tvDesc, @NonNull AutoTextView tvEndDesc,
      @NonNull AutoTextView tvEndTitle, @NonNull AutoTextView tvTitle,
      @NonNull AdInfoDescriptionView vAdDescription) {
    this.rootView = rootView;
    this.btnDown = btnDown;
    this.btnEndDown = btnEndDown;
    this.ivAdTips = ivAdTips;
    this.ivEndAdTips = ivEndAdTips;
    this.ivEndCardClose = ivEndCardClose;
    this.ivEndIcon = ivEndIcon;
    this.ivIcon = ivIcon;
    this.ivMute = ivMute;
    this.rlAd = rlAd;
    this.rlCard = rlCard;
    this.rlEnd = rlEnd;
    this.rlEndCard = rlEndCard;
    this.rlRewardContent = rlRewardContent;
    this.rlVideo = rlVideo;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvEndDesc = tvEndDesc;
    this.tvEndTitle = tvEndTitle;
    this.tvTitle = tvTitle;
    this.vAdDescription = vAdDescription;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseNativeRewardOwnViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, signature string and parameter types describe this overload to the patch
    // hook, together with this binding's class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AdbaseNativeRewardOwnViewBinding.class);
    // When the hook reports that it handled the call, its result is cast and returned, and the
    // normal path below never runs.
    if (result.isSupported) {
      return (AdbaseNativeRewardOwnViewBinding) result.result;
    }
    // Delegates with no parent and no attach, so the root is inflated standalone and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseNativeRewardOwnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is passed in the hook's Object array as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AdbaseNativeRewardOwnViewBinding.class);
    if (result.isSupported) {
      return (AdbaseNativeRewardOwnViewBinding) result.result;
    }
    // Inflates with attachToRoot false even when attaching, so the layout's own root (not the
    // parent) comes back for bind; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.adbase_native_reward_own_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseNativeRewardOwnViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AdbaseNativeRewardOwnViewBinding.class);
    if (result.isSupported) {
      return (AdbaseNativeRewardOwnViewBinding) result.result;
    }
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the labelled block is left on the first null, so only the
    // earliest missing id is reported. For example, if iv_ad_tips and tv_title are both absent, id
    // still holds R.id.iv_ad_tips when the block exits.
    missingId: {
      id = R.id.btn_down;
      // The found view is assigned to the declared type, so a view with this id but of another
      // class fails with a ClassCastException rather than the missing-view error.
      AutoTextView btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btn_end_down;
      AutoTextView btnEndDown = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDown == null) {
        break missingId;
      }

      id = R.id.iv_ad_tips;
      ImageView ivAdTips = ViewBindings.findChildViewById(rootView, id);
      if (ivAdTips == null) {
        break missingId;
      }

      id = R.id.iv_end_ad_tips;
      AppCompatImageView ivEndAdTips = ViewBindings.findChildViewById(rootView, id);
      if (ivEndAdTips == null) {
        break missingId;
      }

      id = R.id.iv_end_card_close;
      AppCompatImageView ivEndCardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCardClose == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      BBImageLayout ivEndIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEndIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      BBImageLayout ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      RoundImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      AutoFrameLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.rl_card;
      AutoRelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_end;
      AutoRelativeLayout rlEnd = ViewBindings.findChildViewById(rootView, id);
      if (rlEnd == null) {
        break missingId;
      }

      id = R.id.rl_end_card;
      AutoRoundRelativeLayout rlEndCard = ViewBindings.findChildViewById(rootView, id);
      if (rlEndCard == null) {
        break missingId;
      }

      // The root stands in for rl_reward_content, so this cast requires rootView to be an
      // AutoRelativeLayout. Any other root type throws ClassCastException here, before the
      // remaining ids are checked.
      AutoRelativeLayout rlRewardContent = (AutoRelativeLayout) rootView;

      id = R.id.rl_video;
      AutoLinearLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_close;
      AutoRoundTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AutoTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_desc;
      AutoTextView tvEndDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDesc == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      AutoTextView tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_ad_description;
      AdInfoDescriptionView vAdDescription = ViewBindings.findChildViewById(rootView, id);
      if (vAdDescription == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; rootView is cast again for the private
      // root field.
      return new AdbaseNativeRewardOwnViewBinding((AutoRelativeLayout) rootView, btnDown,
          btnEndDown, ivAdTips, ivEndAdTips, ivEndCardClose, ivEndIcon, ivIcon, ivMute, rlAd,
          rlCard, rlEnd, rlEndCard, rlRewardContent, rlVideo, tvClose, tvDesc, tvEndDesc,
          tvEndTitle, tvTitle, vAdDescription);
    }
    // getResourceName gives the package-qualified name of the first missing id, which is appended
    // to the message; the method throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
