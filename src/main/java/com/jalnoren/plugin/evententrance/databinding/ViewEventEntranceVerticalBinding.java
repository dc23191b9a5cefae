/*
 * Binds the portrait entrance layout, view_event_entrance_vertical, to a typed holder for its
 * single entrance container. Both inflate forms inflate the layout and hand the tree to bind. bind
 * fails with a NullPointerException naming the id when that child is absent.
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

public final class ViewEventEntranceVerticalBinding implements ViewBinding {
  @NonNull
  private final AutoRelativeLayout root;

  @NonNull
  public final AutoRelativeLayout rlEventEntrance;

  private ViewEventEntranceVerticalBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoRelativeLayout rlEventEntrance) {
    this.root = rootView;
    this.rlEventEntrance = rlEventEntrance;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewEventEntranceVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventEntranceVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; with attachToParent true the parent must be
    // non-null, and the view is added to it afterwards.
    View root = inflater.inflate(R.layout.view_event_entrance_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventEntranceVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // Breaking out of this block skips construction and reaches the exception, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.rlEventEntrance;
      AutoRelativeLayout rlEventEntrance = ViewBindings.findChildViewById(rootView, id);
      if (rlEventEntrance == null) {
        break missingId;
      }

      // Casting requires the layout root to be an AutoRelativeLayout.
      return new ViewEventEntranceVerticalBinding((AutoRelativeLayout) rootView, rlEventEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
