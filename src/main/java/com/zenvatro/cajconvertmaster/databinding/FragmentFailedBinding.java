/*
 * Wraps the failure page layout, which has no child views to look up. inflate builds the layout,
 * and bind only checks for null and casts the root.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

/**
 * Binds the conversion failure page, which has no view to look up.
 */
public final class FragmentFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private FragmentFailedBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the view is added to the parent by hand,
    // and a null parent then fails.
    View root = inflater.inflate(R.layout.fragment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFailedBinding bind(@NonNull View rootView) {
    // With no lookups to fail first, this check keeps a null root from producing a binding whose
    // getRoot returns null, since casting null succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
    return new FragmentFailedBinding((LinearLayoutCompat) rootView);
  }
}
