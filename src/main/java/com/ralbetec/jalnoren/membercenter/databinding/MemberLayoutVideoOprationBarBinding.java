/*
 * Binds the video operation bar layout: duration and progress time texts, a background view, a
 * play frame with its icon, and a seek bar. inflate inflates the layout, adds it to the parent and
 * looks up the six children one after another. It hands them, with the root cast to
 * AutoFrameLayout, to the constructor. The first child not found stops the lookups and raises a
 * NullPointerException naming its ID. Fields are public, final and marked non-null once the
 * binding is built.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlaySeekBar;
import com.ralbetec.jalnoren.membercenter.R;
import com.superdo.magina.autolayout.widget.AutoFrameLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class MemberLayoutVideoOprationBarBinding implements ViewBinding
{
    /**
     * Patch hook read by inflate; while it holds no patch for inflate, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final AutoFrameLayout rootView;

  @NonNull
  public final AutoTextView durationTimeTv;

  @NonNull
  public final View oprationBgView;

  @NonNull
  public final AutoFrameLayout playFl;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final AutoTextView progressTimeTv;

  @NonNull
  public final BBVideoPlaySeekBar seekbar;

  public MemberLayoutVideoOprationBarBinding(@NonNull AutoFrameLayout rootView,
      @NonNull AutoTextView durationTimeTv, @NonNull View oprationBgView,
      @NonNull AutoFrameLayout playFl, @NonNull ImageView playIv,
      @NonNull AutoTextView progressTimeTv, @NonNull BBVideoPlaySeekBar seekbar) {
    this.rootView = rootView;
    this.durationTimeTv = durationTimeTv;
    this.oprationBgView = oprationBgView;
    this.playFl = playFl;
    this.playIv = playIv;
    this.progressTimeTv = progressTimeTv;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  // Inflates the layout, always adds it to the parent, and binds the child views.
  @NonNull
  public static MemberLayoutVideoOprationBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // A supporting patch returns its own binding here and skips inflation and addView.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null,      changeQuickRedirect,true,"a(LayoutInflater,ViewGroup)",new Class[]{LayoutInflater.class,ViewGroup.class},MemberLayoutVideoOprationBarBinding.class);if(proxyResult.isSupported){return(MemberLayoutVideoOprationBarBinding)proxyResult.result;}
    // attachToRoot false returns the layout's root instead of the parent, which the cast at the
    // end depends on.
    View root = inflater.inflate(R.layout.member_layout_video_opration_bar, parent, false);
    parent.addView(root);
    int id;
    // A missing child leaves id at its ID before breaking out. For example, if durationTimeTv and
    // oprationBgView exist but playFl does not, the error names R.id.playFl.
    missingId: {
      id = R.id.durationTimeTv;
      AutoTextView durationTimeTv = ViewBindings.findChildViewById(root, id);
      if (durationTimeTv == null) {
        break missingId;
      }

      id = R.id.oprationBgView;
      // Typed as plain View, so a view of any class with this ID satisfies the lookup.
      View oprationBgView = ViewBindings.findChildViewById(root, id);
      if (oprationBgView == null) {
        break missingId;
      }

      id = R.id.playFl;
      AutoFrameLayout playFl = ViewBindings.findChildViewById(root, id);
      if (playFl == null) {
        break missingId;
      }

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(root, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.progressTimeTv;
      AutoTextView progressTimeTv = ViewBindings.findChildViewById(root, id);
      if (progressTimeTv == null) {
        break missingId;
      }

      id = R.id.seekbar;
      BBVideoPlaySeekBar seekbar = ViewBindings.findChildViewById(root, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root element must be an AutoFrameLayout, or this cast throws ClassCastException.
      return new MemberLayoutVideoOprationBarBinding((AutoFrameLayout) root, durationTimeTv,
          oprationBgView, playFl, playIv, progressTimeTv, seekbar);
    }
    // The inflated root has already been added to the parent and remains there after this throw.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
