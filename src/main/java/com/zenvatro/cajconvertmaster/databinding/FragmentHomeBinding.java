/*
 * Holds typed references to the convert tab's VIP icon and its two convert buttons. inflate builds
 * the layout and passes its root to bind. bind checks the three views in turn and throws with the
 * resource name of the first one missing.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

/**
 * Binds the convert tab: the VIP icon and the PDF and Word convert buttons.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ImageView field: the layout's iv_vip must be an ImageView or a subclass of it for the
   * assignment in bind to hold.
   */
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayoutCompat llcHomeConvertPdf;

  @NonNull
  public final LinearLayoutCompat llcHomeConvertWord;

  private FragmentHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivVip,
      @NonNull LinearLayoutCompat llcHomeConvertPdf,
      @NonNull LinearLayoutCompat llcHomeConvertWord) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llcHomeConvertPdf = llcHomeConvertPdf;
    this.llcHomeConvertWord = llcHomeConvertWord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that layout params come from the parent, which is added to by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it at the view that was not found.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llc_home_convert_pdf;
      LinearLayoutCompat llcHomeConvertPdf = rootView.findViewById(id);
      if (llcHomeConvertPdf == null) {
        break missingId;
      }

      // The order of checks is VIP icon, then PDF button, then Word button, and only the first
      // absent view is reported.
      id = R.id.llc_home_convert_word;
      LinearLayoutCompat llcHomeConvertWord = rootView.findViewById(id);
      if (llcHomeConvertWord == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; another root type throws ClassCastException.
      return new FragmentHomeBinding((LinearLayoutCompat) rootView, ivVip, llcHomeConvertPdf,
          llcHomeConvertWord);
    }
    // Resolves the numeric id to its name so the thrown message points to the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
