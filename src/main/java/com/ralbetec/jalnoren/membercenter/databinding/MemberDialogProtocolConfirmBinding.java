package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * View binding for member_dialog_protocol_confirm, the protocol confirmation dialog before a
 * purchase (ProtocolDialog finds the views and builds it).
 */
public final class MemberDialogProtocolConfirmBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final AutoTextView clickTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AutoRoundRelativeLayout contentRL;

  @NonNull
  public final AutoTextView contentTv;

  @NonNull
  public final AutoFrameLayout lineView;

  @NonNull
  public final View maskView;

  public MemberDialogProtocolConfirmBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoTextView clickTv, @NonNull ImageView closeIv,
      @NonNull AutoRoundRelativeLayout contentRL, @NonNull AutoTextView contentTv,
      @NonNull AutoFrameLayout lineView, @NonNull View maskView) {
    this.rootView = rootView;
    this.clickTv = clickTv;
    this.closeIv = closeIv;
    this.contentRL = contentRL;
    this.contentTv = contentTv;
    this.lineView = lineView;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
