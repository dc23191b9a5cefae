/*
 * Builds a typed handle over the agreement_activity_choice_v_view layout, whose root is an
 * AutoLinearLayout holding two AutoTextViews, tv_have_read and tv_have_un_read. The one-argument
 * inflate goes to the three-argument inflate, which inflates the layout and passes the root to
 * bind; bind finds both children and either builds the binding or throws. Each static method first
 * calls PatchProxy.proxy with the shared changeQuickRedirect, and when the result reports
 * isSupported it returns that result instead of running its own body.
 */
package com.ralbetec.jalnoren.agreement.core.databinding;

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
import com.ralbetec.jalnoren.agreement.core.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class AgreementActivityChoiceVViewBinding implements ViewBinding {
  /**
   * Static, so one value serves the whole class; it is passed to every PatchProxy.proxy call
   * below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView tvHaveRead;

  @NonNull
  public final AutoTextView tvHaveUnRead;

  private AgreementActivityChoiceVViewBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoTextView tvHaveRead, @NonNull AutoTextView tvHaveUnRead) {
    this.rootView = rootView;
    this.tvHaveRead = tvHaveRead;
    this.tvHaveUnRead = tvHaveUnRead;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementActivityChoiceVViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The signature string and Class array name this exact overload to PatchProxy; the normal path
    // runs only when isSupported is false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AgreementActivityChoiceVViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceVViewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityChoiceVViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AgreementActivityChoiceVViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceVViewBinding) result.result;
    }
    // Inflating with false lets parent supply layout parameters without adding the view, so
    // addView attaches it exactly once and only on request; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.agreement_activity_choice_v_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityChoiceVViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AgreementActivityChoiceVViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceVViewBinding) result.result;
    }
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it names the child that was absent: with
      // tv_have_read found and tv_have_un_read missing, the exception names tv_have_un_read.
      id = R.id.tv_have_read;
      AutoTextView tvHaveRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveRead == null) {
        break missingId;
      }

      id = R.id.tv_have_un_read;
      AutoTextView tvHaveUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveUnRead == null) {
        break missingId;
      }

      // The root must really be an AutoLinearLayout; any other view type throws ClassCastException
      // here even when both children were found.
      return new AgreementActivityChoiceVViewBinding((AutoLinearLayout) rootView, tvHaveRead,
          tvHaveUnRead);
    }
    // getResourceName gives the package:type/entry form of the id, so the message shows a readable
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
