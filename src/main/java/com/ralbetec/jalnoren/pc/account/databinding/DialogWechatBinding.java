/*
 * Holds typed references to the root and four child views of the dialog_wechat layout, so callers
 * can reach them without looking them up again. Both inflate overloads lead to bind, which finds
 * each child by id and passes them to the private constructor. Each static entry first offers the
 * call to Robust's PatchProxy using the shared changeQuickRedirect field, and runs its own body
 * only when the proxy result is not supported.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 微信二维码弹窗。
 */
public final class DialogWechatBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; when the returned result is
   * supported, it replaces the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView ivWechatQr;

  @NonNull
  public final AutoTextView tvCancel;

  @NonNull
  public final AutoTextView tvConfirm;

  @NonNull
  public final AutoTextView tvTipInfo;

  private DialogWechatBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView ivWechatQr,
      @NonNull AutoTextView tvCancel, @NonNull AutoTextView tvConfirm,
      @NonNull AutoTextView tvTipInfo) {
    this.rootView = rootView;
    this.ivWechatQr = ivWechatQr;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, Class array and signature string must all describe this exact overload
    // so the proxy can route it; a supported result is cast and returned unchanged.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, DialogWechatBinding.class);
    if (proxy.isSupported) {
      return (DialogWechatBinding) proxy.result;
    } else {
      // A null parent with false means the root gets no parent layout params and stays detached
      // until the caller adds it.
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static DialogWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, because the proxy takes its
    // arguments as an Object array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DialogWechatBinding.class);
    if (proxy.isSupported) {
      return (DialogWechatBinding) proxy.result;
    } else {
      // Passing parent with attachToRoot false lets parent supply layout params while keeping the
      // inflated layout root as the return value, so bind receives that root and not the parent.
      View root = inflater.inflate(R.layout.dialog_wechat, parent, false);
      if (attachToParent) {
        // When attachToParent is true, parent must be non-null, or this call throws
        // NullPointerException.
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static DialogWechatBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, DialogWechatBinding.class);
    if (proxy.isSupported) {
      return (DialogWechatBinding) proxy.result;
    } else {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      missingId: {
        id = R.id.iv_wechat_qr;
        ImageView ivWechatQr = ViewBindings.findChildViewById(rootView, id);
        if (ivWechatQr == null) {
          break missingId;
        }

        id = R.id.tv_cancel;
        AutoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) {
          break missingId;
        }

        id = R.id.tv_confirm;
        AutoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
        if (tvConfirm == null) {
          break missingId;
        }

        id = R.id.tv_tipInfo;
        AutoTextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvTipInfo == null) {
          break missingId;
        }

        return new DialogWechatBinding((AutoRelativeLayout) rootView, ivWechatQr, tvCancel,
            tvConfirm, tvTipInfo);
      }
      // The labelled block is left only by a failed lookup, so id holds the first missing view,
      // turned here into its resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
