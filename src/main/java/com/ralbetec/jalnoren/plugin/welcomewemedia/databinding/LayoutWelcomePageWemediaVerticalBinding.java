/*
 * Connects a view tree built from the welcome-page layout resource to typed final fields, so
 * callers can reach each child without looking it up again. Control flows from the one-argument
 * inflate to the three-argument inflate. That method inflates the layout, optionally attaches it,
 * and hands the root to bind. bind looks up every required child under the root and either builds
 * the binding or throws. Each static entry point first offers the call to the PatchProxy hook
 * through the shared static changeQuickRedirect field; when the hook reports the call as
 * supported, its result is returned and the normal path is skipped.
 */
package com.ralbetec.jalnoren.plugin.welcomewemedia.databinding;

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
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * Holds direct references to the root and 31 child views, all found once in bind. The getters and
 * fields add no further lookups, so a reference stays valid only as long as the caller keeps using
 * this same inflated tree.
 */
public final class LayoutWelcomePageWemediaVerticalBinding implements ViewBinding {
  /**
   * Public and static, so one value is shared by every instance and by all three static methods.
   * Each of those methods passes it to PatchProxy.proxy to decide whether the call is redirected.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and exposed only through getRoot. bind casts the incoming View to
   * AutoRelativeLayout before storing it, so a layout whose root has another type fails with
   * ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final AutoRelativeLayout rootView;

  /**
   * The four numbered AutoRelativeLayout slots are found by separate ids. The same goes for the
   * download images, icons, icon layouts and tags below, so changing the count in the layout means
   * changing fields, constructor and bind together.
   */
  @NonNull
  public final AutoRelativeLayout magicRlViewAppIconImg1;

  @NonNull
  public final AutoRelativeLayout magicRlViewAppIconImg2;

  @NonNull
  public final AutoRelativeLayout magicRlViewAppIconImg3;

  @NonNull
  public final AutoRelativeLayout magicRlViewAppIconImg4;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg1;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg2;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg3;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg4;

  @NonNull
  public final AutoLinearLayout magicViewAppIconFourLayout;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconFourPlaceholderLayout;

  /**
   * Each numbered icon comes with its own Layout and Tag field. bind looks these up as icon,
   * layout, tag for numbers 1 through 4, in that order.
   */
  @NonNull
  public final ImageView magicViewAppIconImg1;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconImg1Layout;

  @NonNull
  public final ImageView magicViewAppIconImg1Tag;

  @NonNull
  public final ImageView magicViewAppIconImg2;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconImg2Layout;

  @NonNull
  public final ImageView magicViewAppIconImg2Tag;

  @NonNull
  public final ImageView magicViewAppIconImg3;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconImg3Layout;

  @NonNull
  public final ImageView magicViewAppIconImg3Tag;

  @NonNull
  public final ImageView magicViewAppIconImg4;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconImg4Layout;

  @NonNull
  public final ImageView magicViewAppIconImg4Tag;

  @NonNull
  public final ImageView magicViewAppIconImgDownArrow;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconOneLayout;

  @NonNull
  public final AutoRelativeLayout magicViewBusAnd4logoLayout;

  @NonNull
  public final ImageView magicViewBusIcon;

  /**
   * Unlike most container fields, this one is a plain LinearLayout. bind relies on the declared
   * local type for the generic lookup, so the layout must really use that class here.
   */
  @NonNull
  public final LinearLayout magicViewInterceptEventLayout;

  @NonNull
  public final AutoFrameLayout magicViewWebBusEntryFl;

  @NonNull
  public final ImageView magicViewWebBusEntryIv;

  @NonNull
  public final AutoFrameLayout magicViewWebBusEntryMoreFl;

  @NonNull
  public final ImageView magicViewWebBusEntryMoreIv;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a view that bind
   * has already found. The 32 parameters include many adjacent ones of the same type, so a swapped
   * argument in bind would still compile and silently bind the wrong view.
   */
  private LayoutWelcomePageWemediaVerticalBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout magicRlViewAppIconImg1,
      @NonNull AutoRelativeLayout magicRlViewAppIconImg2,
      @NonNull AutoRelativeLayout magicRlViewAppIconImg3,
      @NonNull AutoRelativeLayout magicRlViewAppIconImg4,
      @NonNull ImageView magicViewAppIconDownloadImg1,
      @NonNull ImageView magicViewAppIconDownloadImg2,
      @NonNull ImageView magicViewAppIconDownloadImg3,
      @NonNull ImageView magicViewAppIconDownloadImg4,
      @NonNull AutoLinearLayout magicViewAppIconFourLayout,
      @NonNull AutoRelativeLayout magicViewAppIconFourPlaceholderLayout,
      @NonNull ImageView magicViewAppIconImg1,
      @NonNull AutoRelativeLayout magicViewAppIconImg1Layout,
      @NonNull ImageView magicViewAppIconImg1Tag, @NonNull ImageView magicViewAppIconImg2,
      @NonNull AutoRelativeLayout magicViewAppIconImg2Layout,
      @NonNull ImageView magicViewAppIconImg2Tag, @NonNull ImageView magicViewAppIconImg3,
      @NonNull AutoRelativeLayout magicViewAppIconImg3Layout,
      @NonNull ImageView magicViewAppIconImg3Tag, @NonNull ImageView magicViewAppIconImg4,
      @NonNull AutoRelativeLayout magicViewAppIconImg4Layout,
      @NonNull ImageView magicViewAppIconImg4Tag, @NonNull ImageView magicViewAppIconImgDownArrow,
      @NonNull AutoRelativeLayout magicViewAppIconOneLayout,
      @NonNull AutoRelativeLayout magicViewBusAnd4logoLayout,
      @NonNull ImageView magicViewBusIcon,
      @NonNull LinearLayout magicViewInterceptEventLayout,
      @NonNull AutoFrameLayout magicViewWebBusEntryFl, @NonNull ImageView magicViewWebBusEntryIv,
      @NonNull AutoFrameLayout magicViewWebBusEntryMoreFl,
      @NonNull ImageView magicViewWebBusEntryMoreIv) {
    // No null checks here; the non-null contract rests entirely on bind having broken out for any
    // missing view.
    this.rootView = rootView;
    this.magicRlViewAppIconImg1 = magicRlViewAppIconImg1;
    this.magicRlViewAppIconImg2 = magicRlViewAppIconImg2;
    this.magicRlViewAppIconImg3 = magicRlViewAppIconImg3;
    this.magicRlViewAppIconImg4 = magicRlViewAppIconImg4;
    this.magicViewAppIconDownloadImg1 = magicViewAppIconDownloadImg1;
    this.magicViewAppIconDownloadImg2 = magicViewAppIconDownloadImg2;
    this.magicViewAppIconDownloadImg3 = magicViewAppIconDownloadImg3;
    this.magicViewAppIconDownloadImg4 = magicViewAppIconDownloadImg4;
    this.magicViewAppIconFourLayout = magicViewAppIconFourLayout;
    this.magicViewAppIconFourPlaceholderLayout = magicViewAppIconFourPlaceholderLayout;
    this.magicViewAppIconImg1 = magicViewAppIconImg1;
    this.magicViewAppIconImg1Layout = magicViewAppIconImg1Layout;
    this.magicViewAppIconImg1Tag = magicViewAppIconImg1Tag;
    this.magicViewAppIconImg2 = magicViewAppIconImg2;
    this.magicViewAppIconImg2Layout = magicViewAppIconImg2Layout;
    this.magicViewAppIconImg2Tag = magicViewAppIconImg2Tag;
    this.magicViewAppIconImg3 = magicViewAppIconImg3;
    this.magicViewAppIconImg3Layout = magicViewAppIconImg3Layout;
    this.magicViewAppIconImg3Tag = magicViewAppIconImg3Tag;
    this.magicViewAppIconImg4 = magicViewAppIconImg4;
    this.magicViewAppIconImg4Layout = magicViewAppIconImg4Layout;
    this.magicViewAppIconImg4Tag = magicViewAppIconImg4Tag;
    this.magicViewAppIconImgDownArrow = magicViewAppIconImgDownArrow;
    this.magicViewAppIconOneLayout = magicViewAppIconOneLayout;
    this.magicViewBusAnd4logoLayout = magicViewBusAnd4logoLayout;
    this.magicViewBusIcon = magicViewBusIcon;
    this.magicViewInterceptEventLayout = magicViewInterceptEventLayout;
    this.magicViewWebBusEntryFl = magicViewWebBusEntryFl;
    this.magicViewWebBusEntryIv = magicViewWebBusEntryIv;
    this.magicViewWebBusEntryMoreFl = magicViewWebBusEntryMoreFl;
    this.magicViewWebBusEntryMoreIv = magicViewWebBusEntryMoreIv;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    // Returns exactly the root given to bind. Unlike the static methods, it does not go through
    // the patch hook.
    return rootView;
  }

  @NonNull
  public static LayoutWelcomePageWemediaVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The arguments array, the null target (there is no instance) and the signature string with
    // its parameter-type array identify this overload to the hook. These must stay in step with
    // the method's real signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,changeQuickRedirect,true,"inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, LayoutWelcomePageWemediaVerticalBinding.class);
    if(proxyResult.isSupported){
       return (LayoutWelcomePageWemediaVerticalBinding)proxyResult.result;
    }
    // Passes a null parent and false, so the root gets no layout params from any parent and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePageWemediaVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    // The boolean is passed in the arguments array as a Byte of 1 or 0, while the type array lists
    // Boolean.TYPE. Whatever handles the hook has to read it in that form.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent? (byte)1:(byte)0)}, null,changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutWelcomePageWemediaVerticalBinding.class);
    if(proxyResult.isSupported){
       return (LayoutWelcomePageWemediaVerticalBinding)proxyResult.result;
    }
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // never the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_welcome_page_wemedia_vertical, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // reaches parent.addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation of every required child happens in bind, so a layout missing an id fails here,
    // after any attach has already happened.
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePageWemediaVerticalBinding bind(@NonNull View rootView) {
    // Same hook pattern as the inflate overloads. A redirected bind skips all the lookups below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,"bind(View)", new Class[]{View.class}, LayoutWelcomePageWemediaVerticalBinding.class);
    if(proxyResult.isSupported){
       return (LayoutWelcomePageWemediaVerticalBinding)proxyResult.result;
    }
    // Always holds the id of the most recent lookup. After a break it therefore names the view
    // that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below. The return inside
    // is reached only when all 31 lookups succeed, and lookups run in a fixed order, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.magic_rl_view_app_icon_img1;
      // findChildViewById searches the descendants of rootView by id and returns null if none
      // matches. The generic result is cast to the declared local type, so a view of the wrong
      // class throws ClassCastException instead of taking the missing-id path.
      AutoRelativeLayout magicRlViewAppIconImg1 = ViewBindings.findChildViewById(rootView, id);
      if (magicRlViewAppIconImg1 == null) {
        break missingId;
      }

      id = R.id.magic_rl_view_app_icon_img2;
      AutoRelativeLayout magicRlViewAppIconImg2 = ViewBindings.findChildViewById(rootView, id);
      if (magicRlViewAppIconImg2 == null) {
        break missingId;
      }

      id = R.id.magic_rl_view_app_icon_img3;
      AutoRelativeLayout magicRlViewAppIconImg3 = ViewBindings.findChildViewById(rootView, id);
      if (magicRlViewAppIconImg3 == null) {
        break missingId;
      }

      id = R.id.magic_rl_view_app_icon_img4;
      AutoRelativeLayout magicRlViewAppIconImg4 = ViewBindings.findChildViewById(rootView, id);
      if (magicRlViewAppIconImg4 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_download_img1;
      ImageView magicViewAppIconDownloadImg1 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconDownloadImg1 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_download_img2;
      ImageView magicViewAppIconDownloadImg2 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconDownloadImg2 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_download_img3;
      ImageView magicViewAppIconDownloadImg3 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconDownloadImg3 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_download_img4;
      ImageView magicViewAppIconDownloadImg4 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconDownloadImg4 == null) {
        break missingId;
      }

      // This is the only AutoLinearLayout lookup. Its declared type must match the layout, just as
      // for the other typed locals.
      id = R.id.magic_view_app_icon_four_layout;
      AutoLinearLayout magicViewAppIconFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconFourLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_four_placeholder_layout;
      AutoRelativeLayout magicViewAppIconFourPlaceholderLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconFourPlaceholderLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img1;
      ImageView magicViewAppIconImg1 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg1 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img1_layout;
      AutoRelativeLayout magicViewAppIconImg1Layout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg1Layout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img1_tag;
      ImageView magicViewAppIconImg1Tag = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg1Tag == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img2;
      ImageView magicViewAppIconImg2 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg2 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img2_layout;
      AutoRelativeLayout magicViewAppIconImg2Layout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg2Layout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img2_tag;
      ImageView magicViewAppIconImg2Tag = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg2Tag == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img3;
      ImageView magicViewAppIconImg3 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg3 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img3_layout;
      AutoRelativeLayout magicViewAppIconImg3Layout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg3Layout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img3_tag;
      ImageView magicViewAppIconImg3Tag = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg3Tag == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img4;
      ImageView magicViewAppIconImg4 = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg4 == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img4_layout;
      AutoRelativeLayout magicViewAppIconImg4Layout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg4Layout == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img4_tag;
      ImageView magicViewAppIconImg4Tag = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImg4Tag == null) {
        break missingId;
      }

      // Lookups continue past the four numbered icon groups into the single views. A null at any
      // one still reports that view's id alone.
      id = R.id.magic_view_app_icon_img_down_arrow;
      ImageView magicViewAppIconImgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImgDownArrow == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_one_layout;
      AutoRelativeLayout magicViewAppIconOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconOneLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_bus_and_4logo_layout;
      AutoRelativeLayout magicViewBusAnd4logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewBusAnd4logoLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_bus_icon;
      ImageView magicViewBusIcon = ViewBindings.findChildViewById(rootView, id);
      if (magicViewBusIcon == null) {
        break missingId;
      }

      // Declared as LinearLayout to match the field. If this lookup fails, the remaining
      // entry-frame views are never searched.
      id = R.id.magic_view_intercept_event_layout;
      LinearLayout magicViewInterceptEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewInterceptEventLayout == null) {
        break missingId;
      }

      id = R.id.magic_view_web_bus_entry_fl;
      AutoFrameLayout magicViewWebBusEntryFl = ViewBindings.findChildViewById(rootView, id);
      if (magicViewWebBusEntryFl == null) {
        break missingId;
      }

      id = R.id.magic_view_web_bus_entry_iv;
      ImageView magicViewWebBusEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (magicViewWebBusEntryIv == null) {
        break missingId;
      }

      id = R.id.magic_view_web_bus_entry_more_fl;
      AutoFrameLayout magicViewWebBusEntryMoreFl = ViewBindings.findChildViewById(rootView, id);
      if (magicViewWebBusEntryMoreFl == null) {
        break missingId;
      }

      // This is the last required view. Once it is found, every local is non-null and construction
      // can go ahead.
      id = R.id.magic_view_web_bus_entry_more_iv;
      ImageView magicViewWebBusEntryMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (magicViewWebBusEntryMoreIv == null) {
        break missingId;
      }

      // The cast of rootView is unchecked until this point, so a non-AutoRelativeLayout root
      // surfaces here rather than as a missing id.
      return new LayoutWelcomePageWemediaVerticalBinding((AutoRelativeLayout) rootView,
          magicRlViewAppIconImg1, magicRlViewAppIconImg2, magicRlViewAppIconImg3,
          magicRlViewAppIconImg4, magicViewAppIconDownloadImg1, magicViewAppIconDownloadImg2,
          magicViewAppIconDownloadImg3, magicViewAppIconDownloadImg4, magicViewAppIconFourLayout,
          magicViewAppIconFourPlaceholderLayout, magicViewAppIconImg1, magicViewAppIconImg1Layout,
          magicViewAppIconImg1Tag, magicViewAppIconImg2, magicViewAppIconImg2Layout,
          magicViewAppIconImg2Tag, magicViewAppIconImg3, magicViewAppIconImg3Layout,
          magicViewAppIconImg3Tag, magicViewAppIconImg4, magicViewAppIconImg4Layout,
          magicViewAppIconImg4Tag, magicViewAppIconImgDownArrow, magicViewAppIconOneLayout,
          magicViewBusAnd4logoLayout, magicViewBusIcon, magicViewInterceptEventLayout,
          magicViewWebBusEntryFl, magicViewWebBusEntryIv, magicViewWebBusEntryMoreFl,
          magicViewWebBusEntryMoreIv);
    }
    // getResourceName turns the integer id into a readable package:type/entry name. For example,
    // if the fifth lookup fails, id holds R.id.magic_view_app_icon_download_img1 and the message
    // ends with ":id/magic_view_app_icon_download_img1".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and both inflate overloads are not
    // forced to handle it. It carries the first missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
