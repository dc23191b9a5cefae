/*
 * Binds the webview debug fragment layout, a ScrollView holding two buttons and eight edit fields,
 * to typed fields. inflate builds the view tree and hands its root to bind. bind looks up all ten
 * children by id and passes them to the private constructor. If any lookup fails, it throws an
 * exception with that resource name. Each static entry point first asks PatchProxy through
 * changeQuickRedirect whether a Robust patch replaces the call.
 */
package com.jalnoren.plugin.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.webview.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoEditText;

public final class FragmentWebviewDebugBinding implements ViewBinding {
    /**
     * Shared Robust hook for the three static entry points; when a patch claims a call, the
     * patch's result is returned without inflating or binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnMemberPage;

    @NonNull
    public final Button btnOpenActivityPage;

    @NonNull
    public final AutoEditText etCode;

    @NonNull
    public final AutoEditText etId;

    @NonNull
    public final AutoEditText etImg;

    @NonNull
    public final AutoEditText etMemberUrl;

    @NonNull
    public final AutoEditText etShowNum;

    @NonNull
    public final AutoEditText etType;

    @NonNull
    public final AutoEditText etUpdateTime;

    @NonNull
    public final AutoEditText etUrl;

    private FragmentWebviewDebugBinding(@NonNull ScrollView rootView, @NonNull Button btnMemberPage, @NonNull Button btnOpenActivityPage, @NonNull AutoEditText etCode, @NonNull AutoEditText etId, @NonNull AutoEditText etImg, @NonNull AutoEditText etMemberUrl, @NonNull AutoEditText etShowNum, @NonNull AutoEditText etType, @NonNull AutoEditText etUpdateTime, @NonNull AutoEditText etUrl) {
        this.rootView = rootView;
        this.btnMemberPage = btnMemberPage;
        this.btnOpenActivityPage = btnOpenActivityPage;
        this.etCode = etCode;
        this.etId = etId;
        this.etImg = etImg;
        this.etMemberUrl = etMemberUrl;
        this.etShowNum = etShowNum;
        this.etType = etType;
        this.etUpdateTime = etUpdateTime;
        this.etUrl = etUrl;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebviewDebugBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)",new Class[]{LayoutInflater.class},FragmentWebviewDebugBinding.class);
        if(patchProxyResult.isSupported){
            return (FragmentWebviewDebugBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebviewDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is boxed as Byte 1 or 0 because the patch argument array holds objects.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},FragmentWebviewDebugBinding.class);
        if(patchProxyResult.isSupported){
            return (FragmentWebviewDebugBinding) patchProxyResult.result;
        }
        // Inflated without attaching so that root is the ScrollView itself; the attach step
        // happens by hand afterwards so bind receives that root.
        View root = inflater.inflate(R.layout.fragment_webview_debug, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebviewDebugBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)",new Class[]{View.class},FragmentWebviewDebugBinding.class);
        if(patchProxyResult.isSupported){
            return (FragmentWebviewDebugBinding) patchProxyResult.result;
        }
        // Tracks the id being looked up, so after a break it holds the first missing id.
        int id;
// All ten lookups sit inside this labelled block; any null result breaks out to the throw below.
// The order of the lookups decides which id is reported when several are missing.
missingId: {
    id = R.id.btn_member_page;
      Button btnMemberPage = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberPage == null) {
        break missingId;
      }

      id = R.id.btn_open_activity_page;
      Button btnOpenActivityPage = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenActivityPage == null) {
        break missingId;
      }

      id = R.id.et_code;
      AutoEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_id;
      AutoEditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_img;
      AutoEditText etImg = ViewBindings.findChildViewById(rootView, id);
      if (etImg == null) {
        break missingId;
      }

      id = R.id.et_member_url;
      AutoEditText etMemberUrl = ViewBindings.findChildViewById(rootView, id);
      if (etMemberUrl == null) {
        break missingId;
      }

      id = R.id.et_show_num;
      AutoEditText etShowNum = ViewBindings.findChildViewById(rootView, id);
      if (etShowNum == null) {
        break missingId;
      }

      id = R.id.et_type;
      AutoEditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.et_update_time;
      AutoEditText etUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateTime == null) {
        break missingId;
      }

      id = R.id.et_url;
      AutoEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The ScrollView cast happens only at this point,
      // after all ten lookups.
      return new FragmentWebviewDebugBinding((ScrollView) rootView, btnMemberPage,
          btnOpenActivityPage, etCode, etId, etImg, etMemberUrl, etShowNum, etType, etUpdateTime,
          etUrl);
    }
    // For a missing et_url, for example, the resource name ends in id/et_url and is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
