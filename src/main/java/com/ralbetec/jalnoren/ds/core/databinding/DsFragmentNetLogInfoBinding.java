/*
 * Binds the ds_fragment_net_log_info layout to typed fields: a RelativeLayout root holding a
 * header LinearLayout, a menu RecyclerView and three NetworkContentView panels. Callers reach it
 * through either inflate overload, and both end in bind, or they call bind directly on a view that
 * is already inflated. Each static method first offers its call to the Robust PatchProxy through
 * changeQuickRedirect, and runs its own body only when no patch claims the call. bind looks up
 * every child by id and throws at the first one it cannot find, so a returned binding holds all
 * five views.
 */
package com.ralbetec.jalnoren.ds.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.ui.adapter.message.NetworkContentView;

public final class DsFragmentNetLogInfoBinding implements ViewBinding {
  /**
   * Patch hook read by each PatchProxy.proxy call in this class; with no redirect installed, proxy
   * reports isSupported false and the method runs its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private final RelativeLayout rootView;

  public final LinearLayout llHeaders;

  public final RecyclerView rvMenu;

  public final NetworkContentView viewRequestParameters;

  public final NetworkContentView viewResponseContent;

  public final NetworkContentView viewResponseError;

  private DsFragmentNetLogInfoBinding(RelativeLayout rootView, LinearLayout llHeaders,
      RecyclerView rvMenu, NetworkContentView viewRequestParameters,
      NetworkContentView viewResponseContent, NetworkContentView viewResponseError) {
    this.rootView = rootView;
    this.llHeaders = llHeaders;
    this.rvMenu = rvMenu;
    this.viewRequestParameters = viewRequestParameters;
    this.viewResponseContent = viewResponseContent;
    this.viewResponseError = viewResponseError;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DsFragmentNetLogInfoBinding inflate(LayoutInflater inflater) {
    // The argument array, a null receiver, true for static and the signature string identify this
    // method to a patch; if the patch handles it, its result is returned unchanged.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DsFragmentNetLogInfoBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentNetLogInfoBinding) proxyResult.result;
    }
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  public static DsFragmentNetLogInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array the
    // proxy takes.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DsFragmentNetLogInfoBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentNetLogInfoBinding) proxyResult.result;
    }
    // Passing false keeps inflate returning the layout's own root instead of parent, and bind
    // needs that root; attaching is done by hand below. A null parent with attachToParent true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.ds_fragment_net_log_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DsFragmentNetLogInfoBinding bind(View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DsFragmentNetLogInfoBinding.class);
    if (proxyResult.isSupported) {
      return (DsFragmentNetLogInfoBinding) proxyResult.result;
    }
    int id;
    // A failed lookup breaks out of this block while id still holds the id being searched, so the
    // exception names the first missing view; the order of checks is llHeaders, rvMenu,
    // viewRequestParameters, viewResponseContent, viewResponseError.
    missingId: {
      id = R.id.llHeaders;
      LinearLayout llHeaders = ViewBindings.findChildViewById(rootView, id);
      if (llHeaders == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.viewRequestParameters;
      NetworkContentView viewRequestParameters = ViewBindings.findChildViewById(rootView, id);
      if (viewRequestParameters == null) {
        break missingId;
      }

      id = R.id.viewResponseContent;
      NetworkContentView viewResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (viewResponseContent == null) {
        break missingId;
      }

      id = R.id.viewResponseError;
      NetworkContentView viewResponseError = ViewBindings.findChildViewById(rootView, id);
      if (viewResponseError == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout fails with
      // ClassCastException even when every child was found.
      return new DsFragmentNetLogInfoBinding((RelativeLayout) rootView, llHeaders, rvMenu,
          viewRequestParameters, viewResponseContent, viewResponseError);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
