/*
 * Holds typed references to the views of the rest_ad_audio layout, whose root is an
 * AutoConstraintLayout. inflate builds the tree without attaching it, adds it to a parent only
 * when asked, and hands it to bind. bind looks up twelve required children below the root, one
 * after another, and throws NullPointerException naming the first one absent. Each static entry
 * point first lets a patch set in changeQuickRedirect answer instead of running its body.
 */
package com.jalnoren.plugin.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.rest.R;
import com.jalnoren.widgets.RoundImageView;
import com.jalnoren.widgets.image.BBImageLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.extensions.widget.BBMarqueeTextView;
import com.ralbetec.jalnoren.autolayout.widget.AutoConstraintLayout;
import com.ralbetec.jalnoren.autolayout.widget.AutoNinePatchLinearLayout;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class RestAdAudioBinding implements ViewBinding {
  /**
   * Patch hook read by PatchProxy; when no patch is set, the methods run their own bodies.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Private and returned by getRoot; bind casts the passed view to AutoConstraintLayout to fill
   * it.
   */
  @NonNull
  private final AutoConstraintLayout rootView;

  @NonNull
  public final AutoFrameLayout adFl;

  @NonNull
  public final AutoNinePatchLinearLayout audioBgIv;

  @NonNull
  public final BBImageLayout audioCoverIv;

  @NonNull
  public final BBMarqueeTextView audioTitle;

  @NonNull
  public final RoundImageView blurView;

  @NonNull
  public final ImageView cdBg;

  @NonNull
  public final AutoRelativeLayout cdParent;

  @NonNull
  public final ImageView nextIv;

  /**
   * A Guideline is a View, so bind finds it by id like the others even though it draws nothing.
   */
  @NonNull
  public final Guideline operationGuideline;

  /**
   * A nested constraint layout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final AutoConstraintLayout operationParent;

  @NonNull
  public final ImageView playOrPauseIv;

  @NonNull
  public final AutoLinearLayout titleParent;

  private RestAdAudioBinding(@NonNull AutoConstraintLayout rootView,
      @NonNull AutoFrameLayout adFl, @NonNull AutoNinePatchLinearLayout audioBgIv,
      @NonNull BBImageLayout audioCoverIv, @NonNull BBMarqueeTextView audioTitle,
      @NonNull RoundImageView blurView, @NonNull ImageView cdBg,
      @NonNull AutoRelativeLayout cdParent, @NonNull ImageView nextIv,
      @NonNull Guideline operationGuideline, @NonNull AutoConstraintLayout operationParent,
      @NonNull ImageView playOrPauseIv, @NonNull AutoLinearLayout titleParent) {
    this.rootView = rootView;
    this.adFl = adFl;
    this.audioBgIv = audioBgIv;
    this.audioCoverIv = audioCoverIv;
    this.audioTitle = audioTitle;
    this.blurView = blurView;
    this.cdBg = cdBg;
    this.cdParent = cdParent;
    this.nextIv = nextIv;
    this.operationGuideline = operationGuideline;
    this.operationParent = operationParent;
    this.playOrPauseIv = playOrPauseIv;
    this.titleParent = titleParent;
  }

  @Override
  @NonNull
  public AutoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestAdAudioBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        "do(LayoutInflater)", new Class[]{LayoutInflater.class}, RestAdAudioBinding.class);
    if (result.isSupported) {
      return (RestAdAudioBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestAdAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
        changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)",
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RestAdAudioBinding.class);
    if (result.isSupported) {
      return (RestAdAudioBinding) result.result;
    }
    // Inflated with attach false so the layout's own root is returned for bind; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.rest_ad_audio, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestAdAudioBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        "do(View)", new Class[]{View.class}, RestAdAudioBinding.class);
    if (result.isSupported) {
      return (RestAdAudioBinding) result.result;
    }
    // A missing child leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the first in this
    // sequence is reported; if both adFl and blurView are absent, adFl is named.
    missingId: {
      id = R.id.adFl;
      // findChildViewById searches the root's descendants and skips the root itself.
      AutoFrameLayout adFl = ViewBindings.findChildViewById(rootView, id);
      if (adFl == null) {
        break missingId;
      }

      id = R.id.audioBgIv;
      AutoNinePatchLinearLayout audioBgIv = ViewBindings.findChildViewById(rootView, id);
      if (audioBgIv == null) {
        break missingId;
      }

      id = R.id.audioCoverIv;
      BBImageLayout audioCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (audioCoverIv == null) {
        break missingId;
      }

      id = R.id.audioTitle;
      BBMarqueeTextView audioTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioTitle == null) {
        break missingId;
      }

      id = R.id.blurView;
      RoundImageView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cdBg;
      ImageView cdBg = ViewBindings.findChildViewById(rootView, id);
      if (cdBg == null) {
        break missingId;
      }

      id = R.id.cdParent;
      AutoRelativeLayout cdParent = ViewBindings.findChildViewById(rootView, id);
      if (cdParent == null) {
        break missingId;
      }

      id = R.id.nextIv;
      ImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.operationGuideline;
      Guideline operationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (operationGuideline == null) {
        break missingId;
      }

      id = R.id.operationParent;
      AutoConstraintLayout operationParent = ViewBindings.findChildViewById(rootView, id);
      if (operationParent == null) {
        break missingId;
      }

      id = R.id.playOrPauseIv;
      ImageView playOrPauseIv = ViewBindings.findChildViewById(rootView, id);
      if (playOrPauseIv == null) {
        break missingId;
      }

      id = R.id.titleParent;
      AutoLinearLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      // The root cast comes after all twelve lookups, so a root that is not an
      // AutoConstraintLayout fails with ClassCastException only once every child has been found.
      return new RestAdAudioBinding((AutoConstraintLayout) rootView, adFl, audioBgIv, audioCoverIv,
          audioTitle, blurView, cdBg, cdParent, nextIv, operationGuideline, operationParent,
          playOrPauseIv, titleParent);
    }
    // id still holds the last id tried, the one whose lookup failed; getResourceName turns it into
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
