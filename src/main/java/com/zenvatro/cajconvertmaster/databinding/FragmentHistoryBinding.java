/*
 * Holds typed references to the history tab's empty-state panel, list container and
 * SwipeRecyclerView. inflate builds the layout and passes its root to bind. bind checks each view
 * in turn and throws with the name of the first one not found.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.zenvatro.cajconvertmaster.R;

/**
 * Binds the history tab: the swipe list inside its container and the empty state.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the history layout has a FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat llcNotHistory;

  @NonNull
  public final LinearLayoutCompat llcRecyclerView;

  /**
   * SwipeRecyclerView is the third-party list type from the yanzhenjie library, so the layout must
   * declare that class for this field's type to match.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  private FragmentHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat llcNotHistory, @NonNull LinearLayoutCompat llcRecyclerView,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llcNotHistory = llcNotHistory;
    this.llcRecyclerView = llcRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still naming that view, which drives the
    // exception below.
    missingId: {
      id = R.id.llc_not_history;
      LinearLayoutCompat llcNotHistory = rootView.findViewById(id);
      if (llcNotHistory == null) {
        break missingId;
      }

      id = R.id.llc_recycler_view;
      LinearLayoutCompat llcRecyclerView = rootView.findViewById(id);
      if (llcRecyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById searches the whole subtree, so the list is found even when it sits inside
      // another container.
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout.
      return new FragmentHistoryBinding((FrameLayout) rootView, llcNotHistory, llcRecyclerView,
          recyclerView);
    }
    // getResourceName turns the id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
