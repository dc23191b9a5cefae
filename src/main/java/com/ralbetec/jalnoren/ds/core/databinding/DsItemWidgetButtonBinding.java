/*
 * Binds the ds_item_widget_button layout to typed fields: an AutoRelativeLayout root holding two
 * AutoTextViews, tvDes and tvName. Both inflate overloads lead into bind, and each of the three
 * static methods first offers its call to the Robust PatchProxy through changeQuickRedirect,
 * running its own body only if no patch claims it. bind checks tvDes and then tvName and throws at
 * the first one missing, so a returned binding holds both.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class DsItemWidgetButtonBinding implements ViewBinding {
  /**
   * Patch redirect for this class; the static methods below each consult it before running their
   * own code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final AutoRelativeLayout rootView;

  public final AutoTextView tvDes;

  public final AutoTextView tvName;

  private DsItemWidgetButtonBinding(AutoRelativeLayout rootView, AutoTextView tvDes,
      AutoTextView tvName) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  public static DsItemWidgetButtonBinding inflate(LayoutInflater inflater) {
    // A patch that supports this signature supplies the binding directly, and the delegation is
    // skipped.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsItemWidgetButtonBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemWidgetButtonBinding) proxyResult.result;
    }
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static DsItemWidgetButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent reaches the proxy as a Byte, 1 or 0, since the argument array holds only
    // objects.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsItemWidgetButtonBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemWidgetButtonBinding) proxyResult.result;
    }
    // Passing false for attachToRoot keeps the returned view the layout root rather than parent,
    // which bind depends on.
    View root = inflater.inflate(R.layout.ds_item_widget_button, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attaching; otherwise a NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsItemWidgetButtonBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsItemWidgetButtonBinding.class);
    if (proxyResult.isSupported) {
      return (DsItemWidgetButtonBinding) proxyResult.result;
    }
    int id;
    // A break here keeps id on the first child that could not be found: R.id.tvDes if tvDes is
    // missing, otherwise R.id.tvName.
    missingId: {
      id = R.id.tvDes;
      AutoTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      AutoTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast unchecked to AutoRelativeLayout; any other root type throws
      // ClassCastException.
      return new DsItemWidgetButtonBinding((AutoRelativeLayout) rootView, tvDes, tvName);
    }
    // getResourceName converts the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
