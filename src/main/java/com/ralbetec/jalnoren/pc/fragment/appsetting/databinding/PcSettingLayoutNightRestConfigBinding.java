/*
 * Binds pc_setting_layout_night_rest_config: an AutoLinearLayout root containing a head view, an
 * inner layoutRoot, four AutoTextViews and a vNightRestCb view. bind looks each up in turn, binds
 * the head at once through PcSettingLayoutCustomHeadBinding.bind, and builds the object only when
 * all were found, otherwise throwing with the resource name of the first missing id. The inflate
 * overloads inflate the layout and pass its root to bind, and each static method returns a
 * supported PatchProxy result before doing its own work.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.databinding;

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
import com.ralbetec.jalnoren.pc.fragment.appsetting.R;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class PcSettingLayoutNightRestConfigBinding implements ViewBinding {
  /**
   * Static hook passed to each PatchProxy.proxy call below along with that method's signature
   * string.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final AutoLinearLayout rootView;

  /**
   * Nested binding whose own fields expose the head's seven children; its getRoot() is the view
   * found under R.id.layoutHead.
   */
  @NonNull
  public final PcSettingLayoutCustomHeadBinding layoutHead;

  @NonNull
  public final AutoLinearLayout layoutRoot;

  @NonNull
  public final AutoTextView tvRestDescribe;

  @NonNull
  public final AutoTextView tvRestUpTime;

  @NonNull
  public final AutoTextView tvSleepTime;

  @NonNull
  public final AutoTextView tvWakeTime;

  @NonNull
  public final View vNightRestCb;

  /**
   * Parameter order must match the call at the end of bind, where four arguments are
   * AutoTextViews; swapping two of them would still compile but store the wrong views.
   */
  private PcSettingLayoutNightRestConfigBinding(@NonNull AutoLinearLayout rootView,
      @NonNull PcSettingLayoutCustomHeadBinding layoutHead,
      @NonNull AutoLinearLayout layoutRoot, @NonNull AutoTextView tvRestDescribe,
      @NonNull AutoTextView tvRestUpTime, @NonNull AutoTextView tvSleepTime,
      @NonNull AutoTextView tvWakeTime, @NonNull View vNightRestCb) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutRoot = layoutRoot;
    this.tvRestDescribe = tvRestDescribe;
    this.tvRestUpTime = tvRestUpTime;
    this.tvSleepTime = tvSleepTime;
    this.tvWakeTime = tvWakeTime;
    this.vNightRestCb = vNightRestCb;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, "bind(View)", new Class[]{View.class}, PcSettingLayoutNightRestConfigBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutNightRestConfigBinding) patchProxyResult.result;
    }
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The head is bound before any other lookup here, so a missing child inside it throws from
      // the nested bind, naming the head's id rather than one of this layout's.
      PcSettingLayoutCustomHeadBinding binding_layoutHead = PcSettingLayoutCustomHeadBinding.bind(layoutHead);

      id = R.id.layoutRoot;
      AutoLinearLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      // Ids from here on are snake_case while the fields are camelCase, so messages show the id
      // form: a missing tvRestDescribe is reported as package:id/tv_rest_describe.
      id = R.id.tv_rest_describe;
      AutoTextView tvRestDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDescribe == null) {
        break missingId;
      }

      id = R.id.tv_rest_up_time;
      AutoTextView tvRestUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestUpTime == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      AutoTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tv_wake_time;
      AutoTextView tvWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeTime == null) {
        break missingId;
      }

      id = R.id.v_night_rest_cb;
      View vNightRestCb = ViewBindings.findChildViewById(rootView, id);
      if (vNightRestCb == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not an AutoLinearLayout passes
      // all the checks and then throws ClassCastException.
      return new PcSettingLayoutNightRestConfigBinding((AutoLinearLayout) rootView, binding_layoutHead,
          layoutRoot, tvRestDescribe, tvRestUpTime, tvSleepTime, tvWakeTime, vNightRestCb);
    }
    // Reached with id set to the failed lookup; for example, a missing tvWakeTime after the
    // earlier views were found gives a message ending in :id/tv_wake_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, "inflate(LayoutInflater)", new Class[]{LayoutInflater.class}, PcSettingLayoutNightRestConfigBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutNightRestConfigBinding) patchProxyResult.result;
    }
    // Same as the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcSettingLayoutNightRestConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is boxed as a Byte of 1 or 0 for the object array, with boolean still declared in
    // the type array.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "inflate(LayoutInflater,ViewGroup,boolean)", new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PcSettingLayoutNightRestConfigBinding.class);
    if (patchProxyResult.isSupported) {
      return (PcSettingLayoutNightRestConfigBinding) patchProxyResult.result;
    }
    View root = inflater.inflate(R.layout.pc_setting_layout_night_rest_config, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
