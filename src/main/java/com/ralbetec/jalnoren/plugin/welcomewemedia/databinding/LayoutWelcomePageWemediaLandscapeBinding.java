/*
 * Binds the layout layout_welcome_page_wemedia_landscape. bind checks twenty-nine required views
 * under an AutoRelativeLayout root and stores each one in a final field of its declared type.
 * These include the same magic_view_bus_and_4logo_layout and magic_view_bus_icon views the foreign
 * vertical binding holds. As in that binding, every static method first calls PatchProxy.proxy
 * with the shared changeQuickRedirect and returns the proxy's result when it reports isSupported.
 * Otherwise inflate(inflater) defers to the three-argument inflate, and that method hands the
 * inflated root to bind. bind builds the holder only when no lookup comes back null.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class LayoutWelcomePageWemediaLandscapeBinding implements ViewBinding {
  /**
   * This is shared by all three static methods as the redirect argument to PatchProxy.proxy.
   * Nothing shown assigns it, so it keeps its default null unless it is set elsewhere.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * getRoot returns this field. It is rootView itself, cast in bind, rather than a child found by
   * id.
   */
  @NonNull
  private final AutoRelativeLayout root;

  /**
   * This is the only SVGAImageView field. It is checked first in bind, so a layout lacking it
   * fails before any other lookup is made.
   */
  @NonNull
  public final SVGAImageView bubbleSvgaImageView;

  @NonNull
  public final ImageView magicView4logoDownload;

  /**
   * This is the first of four download images, checked in order 1 to 4. A missing one stops bind
   * before the higher numbers are tried.
   */
  @NonNull
  public final ImageView magicViewAppIconDownloadImg1;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg2;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg3;

  @NonNull
  public final ImageView magicViewAppIconDownloadImg4;

  /**
   * The field is declared as AutoLinearLayout, so the view found under its id must be of that
   * class. Otherwise the generic result of findChildViewById fails its cast on assignment with
   * ClassCastException.
   */
  @NonNull
  public final AutoLinearLayout magicViewAppIconFourLayout;

  /**
   * Numbers 1 to 4 each have a triple of image, Layout and Tag fields. bind checks the three for
   * one number before moving to the next number.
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

  /**
   * The down-arrow image and its Tag form a pair that bind checks right after the fourth triple.
   */
  @NonNull
  public final ImageView magicViewAppIconImgDownArrow;

  @NonNull
  public final ImageView magicViewAppIconImgDownArrowTag;

  @NonNull
  public final AutoRelativeLayout magicViewAppIconOneLayout;

  @NonNull
  public final AutoRelativeLayout magicViewBusAnd4logoLayout;

  @NonNull
  public final ImageView magicViewBusIcon;

  /**
   * This is the only container typed as a plain LinearLayout instead of one of the Auto layout
   * classes. Its lookup casts to this declared type.
   */
  @NonNull
  public final LinearLayout magicViewInterceptEventLayout;

  /**
   * The web bus entry views come as Fl/Iv pairs, with the frame checked before its image. The More
   * pair is the last thing bind checks.
   */
  @NonNull
  public final AutoFrameLayout magicViewWebBusEntryFl;

  @NonNull
  public final ImageView magicViewWebBusEntryIv;

  @NonNull
  public final AutoFrameLayout magicViewWebBusEntryMoreFl;

  @NonNull
  public final ImageView magicViewWebBusEntryMoreIv;

  /**
   * The constructor is private, so bind is the only way to build an instance. Parameters follow
   * the field order, and bind passes the found views in that same order. Swapping two arguments of
   * the same type would still compile but would store the wrong views.
   */
  private LayoutWelcomePageWemediaLandscapeBinding(@NonNull AutoRelativeLayout root,
      @NonNull SVGAImageView bubbleSvgaImageView, @NonNull ImageView magicView4logoDownload,
      @NonNull ImageView magicViewAppIconDownloadImg1,
      @NonNull ImageView magicViewAppIconDownloadImg2,
      @NonNull ImageView magicViewAppIconDownloadImg3,
      @NonNull ImageView magicViewAppIconDownloadImg4,
      @NonNull AutoLinearLayout magicViewAppIconFourLayout,
      @NonNull ImageView magicViewAppIconImg1,
      @NonNull AutoRelativeLayout magicViewAppIconImg1Layout,
      @NonNull ImageView magicViewAppIconImg1Tag, @NonNull ImageView magicViewAppIconImg2,
      @NonNull AutoRelativeLayout magicViewAppIconImg2Layout,
      @NonNull ImageView magicViewAppIconImg2Tag, @NonNull ImageView magicViewAppIconImg3,
      @NonNull AutoRelativeLayout magicViewAppIconImg3Layout,
      @NonNull ImageView magicViewAppIconImg3Tag, @NonNull ImageView magicViewAppIconImg4,
      @NonNull AutoRelativeLayout magicViewAppIconImg4Layout,
      @NonNull ImageView magicViewAppIconImg4Tag, @NonNull ImageView magicViewAppIconImgDownArrow,
      @NonNull ImageView magicViewAppIconImgDownArrowTag,
      @NonNull AutoRelativeLayout magicViewAppIconOneLayout,
      @NonNull AutoRelativeLayout magicViewBusAnd4logoLayout,
      @NonNull ImageView magicViewBusIcon,
      @NonNull LinearLayout magicViewInterceptEventLayout,
      @NonNull AutoFrameLayout magicViewWebBusEntryFl, @NonNull ImageView magicViewWebBusEntryIv,
      @NonNull AutoFrameLayout magicViewWebBusEntryMoreFl,
      @NonNull ImageView magicViewWebBusEntryMoreIv) {
    this.root = root;
    this.bubbleSvgaImageView = bubbleSvgaImageView;
    this.magicView4logoDownload = magicView4logoDownload;
    this.magicViewAppIconDownloadImg1 = magicViewAppIconDownloadImg1;
    this.magicViewAppIconDownloadImg2 = magicViewAppIconDownloadImg2;
    this.magicViewAppIconDownloadImg3 = magicViewAppIconDownloadImg3;
    this.magicViewAppIconDownloadImg4 = magicViewAppIconDownloadImg4;
    this.magicViewAppIconFourLayout = magicViewAppIconFourLayout;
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
    this.magicViewAppIconImgDownArrowTag = magicViewAppIconImgDownArrowTag;
    this.magicViewAppIconOneLayout = magicViewAppIconOneLayout;
    this.magicViewBusAnd4logoLayout = magicViewBusAnd4logoLayout;
    this.magicViewBusIcon = magicViewBusIcon;
    this.magicViewInterceptEventLayout = magicViewInterceptEventLayout;
    this.magicViewWebBusEntryFl = magicViewWebBusEntryFl;
    this.magicViewWebBusEntryIv = magicViewWebBusEntryIv;
    this.magicViewWebBusEntryMoreFl = magicViewWebBusEntryMoreFl;
    this.magicViewWebBusEntryMoreIv = magicViewWebBusEntryMoreIv;
  }

  /**
   * This narrows ViewBinding's View return to AutoRelativeLayout, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWelcomePageWemediaLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy reports isSupported, its result is cast and returned and nothing is inflated.
    // The signature string and class literal identify this exact overload.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},LayoutWelcomePageWemediaLandscapeBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaLandscapeBinding) proxy.result;
    }
    // This defers with no parent and attach false, so the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomePageWemediaLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 to fit the Object array. The Class array lists
    // boolean.class so that both stay in step with this method's parameters.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},LayoutWelcomePageWemediaLandscapeBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaLandscapeBinding) proxy.result;
    }
    // The layout is inflated with attach false so that the returned view is the layout's own root.
    // Any attaching is then done by hand. A true attachToParent requires a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_welcome_page_wemedia_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the root has been attached. A missing id therefore throws only after
    // the view is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomePageWemediaLandscapeBinding bind(@NonNull View rootView) {
    // A supported proxy result skips every lookup below, so none of the missing-id checks run on
    // that path.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class},LayoutWelcomePageWemediaLandscapeBinding.class);
    if (proxy.isSupported) {
      return (LayoutWelcomePageWemediaLandscapeBinding) proxy.result;
    }
    int id;
    // id always holds the most recently requested id, so the code after this block can report
    // which lookup failed.
    missingId: {
      // For example, suppose the first two ids resolve but magic_view_app_icon_download_img1 is
      // absent. id holds that id when the break runs, and the exception names it. The remaining
      // twenty-six ids are never looked up.
      id = R.id.bubble_svga_image_view;
      SVGAImageView bubbleSvgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSvgaImageView == null) {
        break missingId;
      }

      id = R.id.magic_view_4logo_download;
      ImageView magicView4logoDownload = ViewBindings.findChildViewById(rootView, id);
      if (magicView4logoDownload == null) {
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

      // This lookup is the first one whose declared type is AutoLinearLayout; the typed local
      // applies the cast.
      id = R.id.magic_view_app_icon_four_layout;
      AutoLinearLayout magicViewAppIconFourLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconFourLayout == null) {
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

      id = R.id.magic_view_app_icon_img_down_arrow;
      ImageView magicViewAppIconImgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImgDownArrow == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_img_down_arrow_tag;
      ImageView magicViewAppIconImgDownArrowTag = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconImgDownArrowTag == null) {
        break missingId;
      }

      id = R.id.magic_view_app_icon_one_layout;
      AutoRelativeLayout magicViewAppIconOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (magicViewAppIconOneLayout == null) {
        break missingId;
      }

      // These two ids are the ones the foreign vertical binding requires, and they are read here
      // in the same relative order.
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

      // The declared type here is the plain LinearLayout, so any LinearLayout subclass under this
      // id would pass the cast.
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

      id = R.id.magic_view_web_bus_entry_more_iv;
      ImageView magicViewWebBusEntryMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (magicViewWebBusEntryMoreIv == null) {
        break missingId;
      }

      // This is reached only when all twenty-nine lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not an AutoRelativeLayout.
      return new LayoutWelcomePageWemediaLandscapeBinding((AutoRelativeLayout) rootView,
          bubbleSvgaImageView, magicView4logoDownload, magicViewAppIconDownloadImg1,
          magicViewAppIconDownloadImg2, magicViewAppIconDownloadImg3, magicViewAppIconDownloadImg4,
          magicViewAppIconFourLayout, magicViewAppIconImg1, magicViewAppIconImg1Layout,
          magicViewAppIconImg1Tag, magicViewAppIconImg2, magicViewAppIconImg2Layout,
          magicViewAppIconImg2Tag, magicViewAppIconImg3, magicViewAppIconImg3Layout,
          magicViewAppIconImg3Tag, magicViewAppIconImg4, magicViewAppIconImg4Layout,
          magicViewAppIconImg4Tag, magicViewAppIconImgDownArrow, magicViewAppIconImgDownArrowTag,
          magicViewAppIconOneLayout, magicViewBusAnd4logoLayout, magicViewBusIcon,
          magicViewInterceptEventLayout, magicViewWebBusEntryFl, magicViewWebBusEntryIv,
          magicViewWebBusEntryMoreFl, magicViewWebBusEntryMoreIv);
    }
    // getResourceName turns the int id into its full resource name for the message. Only one view
    // is ever named: the first missing one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException with this text instead of returning null, so
    // a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
