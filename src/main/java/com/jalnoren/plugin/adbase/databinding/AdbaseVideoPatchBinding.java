/*
 * Binds the adbase_video_patch layout to typed fields. inflate builds the view tree, then bind
 * finds the child views by id and wraps them with the root in one holder whose fields are all
 * final. Every static entry point first calls PatchProxy.proxy with the shared static
 * changeQuickRedirect, and when the result has isSupported set, that result is returned instead.
 * The one-argument inflate calls the three-argument form, which always ends in bind. A missing
 * view stops binding with a NullPointerException that names that view's resource id.
 */
package com.jalnoren.plugin.adbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView;
import com.jalnoren.plugin.adbase.base.InterruptTouchLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import org.libpag.PAGView;

public final class AdbaseVideoPatchBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; every other field is final.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AdInfoDescriptionView adDescription;

  @NonNull
  public final ImageView adIv;

  @NonNull
  public final ImageView adTipIv;

  @NonNull
  public final AutoLinearLayout clickParentLayout;

  @NonNull
  public final AutoTextView clickTv;

  @NonNull
  public final AutoFrameLayout contentFl;

  @NonNull
  public final AutoRelativeLayout parentRL;

  @NonNull
  public final PAGView shakeIv;

  @NonNull
  public final AutoLinearLayout titleBgLL;

  @NonNull
  public final AutoTextView titleTv;

  @NonNull
  public final InterruptTouchLinearLayout videoLl;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each child field holds a
   * view that was found.
   */
  private AdbaseVideoPatchBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AdInfoDescriptionView adDescription, @NonNull ImageView adIv,
      @NonNull ImageView adTipIv, @NonNull AutoLinearLayout clickParentLayout,
      @NonNull AutoTextView clickTv, @NonNull AutoFrameLayout contentFl,
      @NonNull AutoRelativeLayout parentRL, @NonNull PAGView shakeIv,
      @NonNull AutoLinearLayout titleBgLL, @NonNull AutoTextView titleTv,
      @NonNull InterruptTouchLinearLayout videoLl) {
    this.rootView = rootView;
    this.adDescription = adDescription;
    this.adIv = adIv;
    this.adTipIv = adTipIv;
    this.clickParentLayout = clickParentLayout;
    this.clickTv = clickTv;
    this.contentFl = contentFl;
    this.parentRL = parentRL;
    this.shakeIv = shakeIv;
    this.titleBgLL = titleBgLL;
    this.titleTv = titleTv;
    this.videoLl = videoLl;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdbaseVideoPatchBinding inflate(@NonNull LayoutInflater inflater) {
    // The method name string and parameter types identify this overload to PatchProxy.proxy; a
    // supported result is returned as is, skipping the default path below.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, AdbaseVideoPatchBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchBinding) result.result;
    }
    // A null parent and false attach give a root that is not attached to any parent and takes no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdbaseVideoPatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array boxed as a Byte of 1 or 0, while the Class array
    // still declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, AdbaseVideoPatchBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchBinding) result.result;
    }
    // attachToRoot is false even when attaching, so parent only supplies layout params here and
    // inflate returns the layout's own root; the addView below does the attaching, and bind always
    // gets that root rather than the parent.
    View root = inflater.inflate(R.layout.adbase_video_patch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdbaseVideoPatchBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "bind(View)", new Class[]{View.class}, AdbaseVideoPatchBinding.class);
    if (result.isSupported) {
      return (AdbaseVideoPatchBinding) result.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and leaving id set
    // to the first view not found; views after it are never looked up. For example, if adIv is
    // absent, id still holds R.id.adIv and the message names it.
    missingId: {
      id = R.id.adDescription;
      AdInfoDescriptionView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adIv;
      ImageView adIv = ViewBindings.findChildViewById(rootView, id);
      if (adIv == null) {
        break missingId;
      }

      id = R.id.adTipIv;
      ImageView adTipIv = ViewBindings.findChildViewById(rootView, id);
      if (adTipIv == null) {
        break missingId;
      }

      id = R.id.clickParentLayout;
      AutoLinearLayout clickParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickParentLayout == null) {
        break missingId;
      }

      id = R.id.clickTv;
      AutoTextView clickTv = ViewBindings.findChildViewById(rootView, id);
      if (clickTv == null) {
        break missingId;
      }

      id = R.id.contentFl;
      AutoFrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      // parentRL is not looked up by id but taken from rootView by a cast, so it and getRoot()
      // return the same layout; a root of another type fails here with ClassCastException before
      // shakeIv is searched.
      AutoRelativeLayout parentRL = (AutoRelativeLayout) rootView;

      id = R.id.shakeIv;
      PAGView shakeIv = ViewBindings.findChildViewById(rootView, id);
      if (shakeIv == null) {
        break missingId;
      }

      id = R.id.titleBgLL;
      AutoLinearLayout titleBgLL = ViewBindings.findChildViewById(rootView, id);
      if (titleBgLL == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AutoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.videoLl;
      InterruptTouchLinearLayout videoLl = ViewBindings.findChildViewById(rootView, id);
      if (videoLl == null) {
        break missingId;
      }

      return new AdbaseVideoPatchBinding((AutoRelativeLayout) rootView, adDescription, adIv,
          adTipIv, clickParentLayout, clickTv, contentFl, parentRL, shakeIv, titleBgLL, titleTv,
          videoLl);
    }
    // getResourceName turns the saved id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
