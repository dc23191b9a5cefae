/*
 * Gives typed access to the main video screen layout: its error view, back and decoration images,
 * control bar, an included video-window layout, the big and small containers, the video list,
 * title text and an entry button with its container. inflate produces the root view and hands it
 * to bind, which resolves sixteen children one by one and either builds the holder or throws
 * naming the first absent ID. The constructor is private, so bind is the only path in this class
 * that creates an instance. Each static method defers to the Robust patch hook first when the hook
 * reports support.
 */
package com.jalnoren.plugin.videool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.matrixvideobase.video.BBVideoErrorLayout;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.widget.ControlBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class ActivityVideoolBinding implements ViewBinding {
  // Robust hot-patch redirect
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Exposed only through getRoot, as the ViewBinding contract requires; the public fields are all
   * below it in the tree.
   */
  private final AutoRelativeLayout rootView;

  public final BBVideoErrorLayout errorView;

  public final ImageView ivBack;

  public final ImageView ivBg;

  public final ImageView ivBird;

  public final ImageView layVideoTv;

  public final ControlBarLayout layoutControlBar;

  /**
   * Holds the nested binding of the included window layout, not the included View itself.
   */
  public final LayoutVideoWindowBinding layoutVideoWindow;

  public final RelativeLayout relBig;

  public final RelativeLayout relSmall;

  public final AutoRelativeLayout relVideoWindow;

  public final AutoRelativeLayout relWindow;

  public final RecyclerView rvVideoList;

  public final AutoTextView tvTitle;

  public final ImageView webBusEntryIv;

  public final AutoRelativeLayout webBusEntryRL;

  private ActivityVideoolBinding(AutoRelativeLayout rootView,
      BBVideoErrorLayout errorView, ImageView ivBack, ImageView ivBg,
      ImageView ivBird, ImageView layVideoTv,
      ControlBarLayout layoutControlBar,
      LayoutVideoWindowBinding layoutVideoWindow, RelativeLayout relBig,
      RelativeLayout relSmall, AutoRelativeLayout relVideoWindow,
      AutoRelativeLayout relWindow, RecyclerView rvVideoList,
      AutoTextView tvTitle, ImageView webBusEntryIv,
      AutoRelativeLayout webBusEntryRL) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBird = ivBird;
    this.layVideoTv = layVideoTv;
    this.layoutControlBar = layoutControlBar;
    this.layoutVideoWindow = layoutVideoWindow;
    this.relBig = relBig;
    this.relSmall = relSmall;
    this.relVideoWindow = relVideoWindow;
    this.relWindow = relWindow;
    this.rvVideoList = rvVideoList;
    this.tvTitle = tvTitle;
    this.webBusEntryIv = webBusEntryIv;
    this.webBusEntryRL = webBusEntryRL;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching; the result still has to be added to a container by the
   * caller.
   */
  public static ActivityVideoolBinding inflate(LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, ActivityVideoolBinding.class);
    if (result.isSupported) {
      return (ActivityVideoolBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  public static ActivityVideoolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The flag travels to the hook as a Byte, 1 or 0, because the argument array holds only
    // objects.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
        null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityVideoolBinding.class);
    if (result.isSupported) {
      return (ActivityVideoolBinding) result.result;
    }
    // The layout is inflated unattached and added afterwards, so the value passed to bind is
    // always the layout root, not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_videool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVideoolBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, ActivityVideoolBinding.class);
    if (result.isSupported) {
      return (ActivityVideoolBinding) result.result;
    }
    // Holds the ID of the lookup in progress; the labelled block is left by break on the first
    // null, and id then points at the culprit.
    int id;
    missingId: {
      id = R.id.errorView;
      BBVideoErrorLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.id.layVideoTv;
      ImageView layVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (layVideoTv == null) {
        break missingId;
      }

      id = R.id.layoutControlBar;
      ControlBarLayout layoutControlBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutControlBar == null) {
        break missingId;
      }

      id = R.id.layoutVideoWindow;
      // The include is first found as a plain View, then bound; its own bind may throw for a
      // missing inner child before relBig or any later ID here is checked.
      View layoutVideoWindow = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoWindow == null) {
        break missingId;
      }
      LayoutVideoWindowBinding binding_layoutVideoWindow = LayoutVideoWindowBinding.bind(layoutVideoWindow);

      id = R.id.relBig;
      RelativeLayout relBig = ViewBindings.findChildViewById(rootView, id);
      if (relBig == null) {
        break missingId;
      }

      id = R.id.relSmall;
      RelativeLayout relSmall = ViewBindings.findChildViewById(rootView, id);
      if (relSmall == null) {
        break missingId;
      }

      id = R.id.relVideoWindow;
      AutoRelativeLayout relVideoWindow = ViewBindings.findChildViewById(rootView, id);
      if (relVideoWindow == null) {
        break missingId;
      }

      id = R.id.relWindow;
      AutoRelativeLayout relWindow = ViewBindings.findChildViewById(rootView, id);
      if (relWindow == null) {
        break missingId;
      }

      id = R.id.rvVideoList;
      RecyclerView rvVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webBusEntryIv;
      ImageView webBusEntryIv = ViewBindings.findChildViewById(rootView, id);
      if (webBusEntryIv == null) {
        break missingId;
      }

      id = R.id.webBusEntryRL;
      AutoRelativeLayout webBusEntryRL = ViewBindings.findChildViewById(rootView, id);
      if (webBusEntryRL == null) {
        break missingId;
      }

      // The root is cast to AutoRelativeLayout only after every lookup succeeds, so a root of a
      // different type passes all the checks and then fails here with ClassCastException.
      return new ActivityVideoolBinding((AutoRelativeLayout) rootView, errorView, ivBack, ivBg,
          ivBird, layVideoTv, layoutControlBar, binding_layoutVideoWindow, relBig, relSmall,
          relVideoWindow, relWindow, rvVideoList, tvTitle, webBusEntryIv, webBusEntryRL);
    }
    // getResourceName turns the numeric id into its full name; for example, with relSmall absent,
    // the thrown message ends with a name of the form package:id/relSmall, and relVideoWindow
    // through webBusEntryRL are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
