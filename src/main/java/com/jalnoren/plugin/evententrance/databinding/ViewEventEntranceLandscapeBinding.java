/*
 * Binds the landscape entrance layout to typed fields for its outer container and two entrance
 * slots. inflate creates the view tree from view_event_entrance_landscape and passes it to bind.
 * bind looks up each required child by id and builds the holder only when all are found.
 */
package com.jalnoren.plugin.evententrance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnoren.plugin.evententrance.R;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public final class ViewEventEntranceLandscapeBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot and cast from the bound view.
   */
  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoRelativeLayout parenRL;

  @NonNull
  public final AutoRelativeLayout rlEventEntranceOne;

  @NonNull
  public final AutoRelativeLayout rlEventEntranceTwo;

  private ViewEventEntranceLandscapeBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout parenRL, @NonNull AutoRelativeLayout rlEventEntranceOne,
      @NonNull AutoRelativeLayout rlEventEntranceTwo) {
    this.root = rootView;
    this.parenRL = parenRL;
    this.rlEventEntranceOne = rlEventEntranceOne;
    this.rlEventEntranceTwo = rlEventEntranceTwo;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEventEntranceLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventEntranceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params; a true attachToParent
    // needs a non-null parent, which then receives the view.
    View root = inflater.inflate(R.layout.view_event_entrance_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventEntranceLandscapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // id holds the last id looked up, so leaving the block early lets the code below name the
    // child that was not found.
    missingId: {
      id = R.id.parenRL;
      AutoRelativeLayout parenRL = ViewBindings.findChildViewById(rootView, id);
      if (parenRL == null) {
        break missingId;
      }

      id = R.id.rlEventEntranceOne;
      AutoRelativeLayout rlEventEntranceOne = ViewBindings.findChildViewById(rootView, id);
      if (rlEventEntranceOne == null) {
        break missingId;
      }

      id = R.id.rlEventEntranceTwo;
      AutoRelativeLayout rlEventEntranceTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlEventEntranceTwo == null) {
        break missingId;
      }

      // The root must be an AutoRelativeLayout or this cast throws ClassCastException.
      return new ViewEventEntranceLandscapeBinding((AutoRelativeLayout) rootView, parenRL,
          rlEventEntranceOne, rlEventEntranceTwo);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
