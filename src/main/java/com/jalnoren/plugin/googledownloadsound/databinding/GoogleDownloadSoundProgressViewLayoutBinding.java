/*
 * Binds the progress-view layout: inflate() builds the view tree from the layout resource and
 * passes its root to bind(), which finds the image, the inner layout and the text view by ID and
 * wraps them with the root. Every entry point first asks PatchProxy and returns the patched result
 * when isSupported is set, skipping the body. bind() throws, naming the first ID it could not
 * find, rather than returning a partly filled binding.
 */
package com.jalnoren.plugin.googledownloadsound.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.googledownloadsound.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class GoogleDownloadSoundProgressViewLayoutBinding implements ViewBinding {
	public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The inflated root, cast to AutoLinearLayout in bind() and returned by getRoot().
   */
  private final AutoLinearLayout rootView;

  public final ImageView googleDownloadSoundProgressImg;

  public final AutoLinearLayout googleDownloadSoundProgressLayout;

  public final AutoTextView googleDownloadSoundProgressText;

  private GoogleDownloadSoundProgressViewLayoutBinding(AutoLinearLayout rootView,
      ImageView googleDownloadSoundProgressImg,
      AutoLinearLayout googleDownloadSoundProgressLayout,
      AutoTextView googleDownloadSoundProgressText) {
    this.rootView = rootView;
    this.googleDownloadSoundProgressImg = googleDownloadSoundProgressImg;
    this.googleDownloadSoundProgressLayout = googleDownloadSoundProgressLayout;
    this.googleDownloadSoundProgressText = googleDownloadSoundProgressText;
  }

  @Override
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  public static GoogleDownloadSoundProgressViewLayoutBinding inflate(
      LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "do(LayoutInflater)", new Class[]{LayoutInflater.class}, GoogleDownloadSoundProgressViewLayoutBinding.class);
    if (result.isSupported) {
      return (GoogleDownloadSoundProgressViewLayoutBinding) result.result;
    }
    // Delegates with no parent and no attach, so the new root is not added to any view group.
    return inflate(inflater, null, false);
  }

  public static GoogleDownloadSoundProgressViewLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "do(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, GoogleDownloadSoundProgressViewLayoutBinding.class);
    if (result.isSupported) {
      return (GoogleDownloadSoundProgressViewLayoutBinding) result.result;
    }
    // Inflated with attach false even when attachToParent is true, because inflating with attach
    // true would return the parent; adding the view by hand keeps bind() receiving the layout's
    // own root.
    View root = inflater.inflate(R.layout.google_download_sound_progress_view_layout, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GoogleDownloadSoundProgressViewLayoutBinding bind(View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "do(View)", new Class[]{View.class}, GoogleDownloadSoundProgressViewLayoutBinding.class);
    if (result.isSupported) {
      return (GoogleDownloadSoundProgressViewLayoutBinding) result.result;
    }
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found, and the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.google_download_sound_progress_img;
      ImageView googleDownloadSoundProgressImg = ViewBindings.findChildViewById(rootView, id);
      if (googleDownloadSoundProgressImg == null) {
        break missingId;
      }

      id = R.id.google_download_sound_progress_layout;
      AutoLinearLayout googleDownloadSoundProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleDownloadSoundProgressLayout == null) {
        break missingId;
      }

      id = R.id.google_download_sound_progress_text;
      AutoTextView googleDownloadSoundProgressText = ViewBindings.findChildViewById(rootView, id);
      if (googleDownloadSoundProgressText == null) {
        break missingId;
      }

      // The cast assumes the layout root is an AutoLinearLayout; any other root type throws
      // ClassCastException.
      return new GoogleDownloadSoundProgressViewLayoutBinding((AutoLinearLayout) rootView,
          googleDownloadSoundProgressImg, googleDownloadSoundProgressLayout,
          googleDownloadSoundProgressText);
    }
    // getResourceName gives the full resource name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
