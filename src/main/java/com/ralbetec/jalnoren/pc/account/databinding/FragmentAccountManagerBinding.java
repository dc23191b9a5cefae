/*
 * Holds typed references to the views of the fragment_account_manager layout: eight children found
 * by id, plus layout_2, which is the root itself. Both inflate overloads lead to bind, which
 * checks the children in a fixed order and builds the binding through the private constructor.
 * Each static entry first offers the call to Robust's PatchProxy with the shared
 * changeQuickRedirect field and returns the patched result when it is supported. The fields are
 * final, so a binding always reflects the views it was built with.
 */
package com.ralbetec.jalnoren.pc.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pc.account.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * 账号管理。
 */
public final class FragmentAccountManagerBinding implements ViewBinding {
  /**
   * Static hook shared by every PatchProxy.proxy call below; whether the proxy result is supported
   * decides if the local body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoRelativeLayout rootView;

  @NonNull
  public final AutoRelativeLayout layout_2;

  @NonNull
  public final AutoLinearLayout llAccountManagerFirstItem;

  @NonNull
  public final AutoRelativeLayout relAutoPayManager;

  @NonNull
  public final AutoRelativeLayout relChangePhone;

  @NonNull
  public final AutoRelativeLayout relClose;

  @NonNull
  public final AutoRelativeLayout relSetPwd;

  @NonNull
  public final AutoTextView tvLogout;

  @NonNull
  public final AutoTextView tvSetPwd;

  @NonNull
  public final AutoTextView tvTitle;

  private FragmentAccountManagerBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout layout_2, @NonNull AutoLinearLayout llAccountManagerFirstItem,
      @NonNull AutoRelativeLayout relAutoPayManager, @NonNull AutoRelativeLayout relChangePhone,
      @NonNull AutoRelativeLayout relClose, @NonNull AutoRelativeLayout relSetPwd,
      @NonNull AutoTextView tvLogout, @NonNull AutoTextView tvSetPwd,
      @NonNull AutoTextView tvTitle) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.llAccountManagerFirstItem = llAccountManagerFirstItem;
    this.relAutoPayManager = relAutoPayManager;
    this.relChangePhone = relChangePhone;
    this.relClose = relClose;
    this.relSetPwd = relSetPwd;
    this.tvLogout = tvLogout;
    this.tvSetPwd = tvSetPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // When the proxy does not handle this overload, it falls through to the three-argument inflate
    // with no parent, so the root ends up detached.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, FragmentAccountManagerBinding.class);
    if (proxy.isSupported) {
      return (FragmentAccountManagerBinding) proxy.result;
    } else {
      return inflate(inflater, null, false);
    }
  }

  @NonNull
  public static FragmentAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes into the argument array as a Byte of 1 or 0, matching the boolean.class
    // entry in the Class array.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentAccountManagerBinding.class);
    if (proxy.isSupported) {
      return (FragmentAccountManagerBinding) proxy.result;
    } else {
      // attachToRoot is always false here; attaching is handled on its own below, so the value
      // handed to bind is the layout root rather than the parent.
      View root = inflater.inflate(R.layout.fragment_account_manager, parent, false);
      if (attachToParent) {
        // parent must be non-null when attachToParent is true, or this throws NullPointerException
        // before any binding is built.
        parent.addView(root);
      }
      return bind(root);
    }
  }

  @NonNull
  public static FragmentAccountManagerBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, FragmentAccountManagerBinding.class);
    if (proxy.isSupported) {
      return (FragmentAccountManagerBinding) proxy.result;
    } else {
      // The body of this method is generated in a way you would not otherwise write.
      // This is done to optimize the compiled bytecode for size and performance.
      int id;
      missingId: {
        // layout2 is the root itself, not a child found by id; this cast runs before any lookup,
        // so a root of another type throws ClassCastException before any missing view can be
        // reported.
        AutoRelativeLayout layout2 = (AutoRelativeLayout) rootView;

        // id is set before each lookup so that after a break it still names the view that failed;
        // for example, with both rel_change_phone and tv_title absent, the message names
        // rel_change_phone because it is checked first.
        id = R.id.ll_account_manager_first_item;
        AutoLinearLayout llAccountManagerFirstItem = ViewBindings.findChildViewById(rootView, id);
        if (llAccountManagerFirstItem == null) {
          break missingId;
        }

        id = R.id.rel_auto_pay_manager;
        AutoRelativeLayout relAutoPayManager = ViewBindings.findChildViewById(rootView, id);
        if (relAutoPayManager == null) {
          break missingId;
        }

        id = R.id.rel_change_phone;
        AutoRelativeLayout relChangePhone = ViewBindings.findChildViewById(rootView, id);
        if (relChangePhone == null) {
          break missingId;
        }

        id = R.id.rel_close;
        AutoRelativeLayout relClose = ViewBindings.findChildViewById(rootView, id);
        if (relClose == null) {
          break missingId;
        }

        id = R.id.rel_set_pwd;
        AutoRelativeLayout relSetPwd = ViewBindings.findChildViewById(rootView, id);
        if (relSetPwd == null) {
          break missingId;
        }

        id = R.id.tv_logout;
        AutoTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
        if (tvLogout == null) {
          break missingId;
        }

        id = R.id.tv_set_pwd;
        AutoTextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
        if (tvSetPwd == null) {
          break missingId;
        }

        id = R.id.tv_title;
        AutoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // rootView is cast a second time for the private field, so layout_2 and getRoot() return
        // the same object.
        return new FragmentAccountManagerBinding((AutoRelativeLayout) rootView, layout2,
            llAccountManagerFirstItem, relAutoPayManager, relChangePhone, relClose, relSetPwd,
            tvLogout, tvSetPwd, tvTitle);
      }
      // getResourceName turns the numeric id into its full resource name; this line is reached
      // only through a break, so id always holds the view that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
}
