/*
 * Builds a typed handle over the agreement_activity_choice_view layout: an AutoLinearLayout root
 * with the AutoTextViews tv_have_read and tv_have_un_read exposed as public fields. Calls flow
 * from inflate(LayoutInflater) to inflate(LayoutInflater, ViewGroup, boolean), which inflates the
 * layout and hands the root to bind, where the children are found and checked. Before its own
 * work, each static method asks PatchProxy.proxy, passing the class-wide changeQuickRedirect, and
 * returns the proxied result whenever isSupported is true.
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

public final class AgreementActivityChoiceViewBinding implements ViewBinding {
  /**
   * Shared by every static method in this class as the redirect argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView tvHaveRead;

  @NonNull
  public final AutoTextView tvHaveUnRead;

  /**
   * Private: instances are created only in bind, after both children have been found non-null.
   */
  private AgreementActivityChoiceViewBinding(@NonNull AutoLinearLayout rootView,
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
  public static AgreementActivityChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class},
        AgreementActivityChoiceViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceViewBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementActivityChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte 1 or 0 in the argument array, while the Class array still
    // lists boolean.class for the signature.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        AgreementActivityChoiceViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceViewBinding) result.result;
    }
    // The view is never attached by the inflater itself; parent only shapes layout parameters, and
    // addView runs only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.agreement_activity_choice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementActivityChoiceViewBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, "bind(View)", new Class[]{View.class}, AgreementActivityChoiceViewBinding.class);
    if (result.isSupported) {
      return (AgreementActivityChoiceViewBinding) result.result;
    }
    // On a missing child, id holds the resource id that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null breaks out with id still holding that
      // child's resource id, so only the first missing view is reported.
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

      // The cast requires an AutoLinearLayout root; a root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new AgreementActivityChoiceViewBinding((AutoLinearLayout) rootView, tvHaveRead,
          tvHaveUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
