/*
 * Binds the views of layout base_verify_age_input_text_view: four AutoTextViews and four plain
 * line views under an AutoLinearLayout root. inflate(inflater) calls the three-argument inflate,
 * which inflates the layout and passes the root to bind. bind resolves each child by id and builds
 * the binding. Each static method first asks PatchProxy, and if a patch reports the call as
 * handled, it returns the patch's result instead.
 */
package com.ralbetec.jalnoren.verify.base.databinding;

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
import com.ralbetec.jalnoren.verify.base.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class BaseVerifyAgeInputTextViewBinding implements ViewBinding {
	/**
	 * Passed into every PatchProxy.proxy call in this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect ;
  /**
   * Returned by getRoot. bind casts the root view to AutoLinearLayout, so a layout with a
   * different root type fails with ClassCastException there.
   */
  @NonNull
  private final AutoLinearLayout rootView;

  @NonNull
  public final AutoTextView verifyUiAgeInputTxt1;

  @NonNull
  public final AutoTextView verifyUiAgeInputTxt2;

  @NonNull
  public final AutoTextView verifyUiAgeInputTxt3;

  @NonNull
  public final AutoTextView verifyUiAgeInputTxt4;

  /**
   * The line views are typed as plain View, so a view of any class with the matching id is
   * accepted.
   */
  @NonNull
  public final View verifyUiAgeInputTxtLine1;

  @NonNull
  public final View verifyUiAgeInputTxtLine2;

  @NonNull
  public final View verifyUiAgeInputTxtLine3;

  @NonNull
  public final View verifyUiAgeInputTxtLine4;

  /**
   * Private, so instances come only from bind, which passes in nine non-null views.
   */
  private BaseVerifyAgeInputTextViewBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoTextView verifyUiAgeInputTxt1, @NonNull AutoTextView verifyUiAgeInputTxt2,
      @NonNull AutoTextView verifyUiAgeInputTxt3, @NonNull AutoTextView verifyUiAgeInputTxt4,
      @NonNull View verifyUiAgeInputTxtLine1, @NonNull View verifyUiAgeInputTxtLine2,
      @NonNull View verifyUiAgeInputTxtLine3, @NonNull View verifyUiAgeInputTxtLine4) {
    this.rootView = rootView;
    this.verifyUiAgeInputTxt1 = verifyUiAgeInputTxt1;
    this.verifyUiAgeInputTxt2 = verifyUiAgeInputTxt2;
    this.verifyUiAgeInputTxt3 = verifyUiAgeInputTxt3;
    this.verifyUiAgeInputTxt4 = verifyUiAgeInputTxt4;
    this.verifyUiAgeInputTxtLine1 = verifyUiAgeInputTxtLine1;
    this.verifyUiAgeInputTxtLine2 = verifyUiAgeInputTxtLine2;
    this.verifyUiAgeInputTxtLine3 = verifyUiAgeInputTxtLine3;
    this.verifyUiAgeInputTxtLine4 = verifyUiAgeInputTxtLine4;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVerifyAgeInputTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The static call passes null as the instance. When isSupported is true, the patch result
    // replaces the normal path.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater},null, changeQuickRedirect,true,"inflate(LayoutInflater)",new Class[]{LayoutInflater.class},BaseVerifyAgeInputTextViewBinding.class);
    	if(patchProxyResult.isSupported){
    		return (BaseVerifyAgeInputTextViewBinding)patchProxyResult.result;
    	}
    // Uses no parent and no attaching, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVerifyAgeInputTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null, changeQuickRedirect,true,"inflate(LayoutInflater,ViewGroup,boolean)",new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},BaseVerifyAgeInputTextViewBinding.class);
    	if(patchProxyResult.isSupported){
    		return (BaseVerifyAgeInputTextViewBinding)patchProxyResult.result;
    	}
    // Always inflates with attachToRoot false; the parent is still passed so its layout params
    // apply to the root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.base_verify_age_input_text_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVerifyAgeInputTextViewBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView},null, changeQuickRedirect,true,"bind(View)",new Class[]{View.class},BaseVerifyAgeInputTextViewBinding.class);
    	if(patchProxyResult.isSupported){
    		return (BaseVerifyAgeInputTextViewBinding)patchProxyResult.result;
    	}
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup that fails breaks out of this labeled block with id still holding the failing
    // id. Because of this, the lookup order decides which id the error reports.
    missingId: {
      id = R.id.verify_ui_age_input_txt_1;
      // ViewBindings.findChildViewById searches the descendants of rootView for the id and returns
      // null when none matches.
      AutoTextView verifyUiAgeInputTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxt1 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_2;
      AutoTextView verifyUiAgeInputTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxt2 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_3;
      AutoTextView verifyUiAgeInputTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxt3 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_4;
      AutoTextView verifyUiAgeInputTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxt4 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_line1;
      View verifyUiAgeInputTxtLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxtLine1 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_line2;
      View verifyUiAgeInputTxtLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxtLine2 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_line3;
      View verifyUiAgeInputTxtLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxtLine3 == null) {
        break missingId;
      }

      id = R.id.verify_ui_age_input_txt_line4;
      View verifyUiAgeInputTxtLine4 = ViewBindings.findChildViewById(rootView, id);
      if (verifyUiAgeInputTxtLine4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new BaseVerifyAgeInputTextViewBinding((AutoLinearLayout) rootView, verifyUiAgeInputTxt1,
          verifyUiAgeInputTxt2, verifyUiAgeInputTxt3, verifyUiAgeInputTxt4, verifyUiAgeInputTxtLine1,
          verifyUiAgeInputTxtLine2, verifyUiAgeInputTxtLine3, verifyUiAgeInputTxtLine4);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is a hard failure; bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
