/*
 * Builds the view holder for the fragment_success layout. inflate creates the view tree from the
 * layout resource and then hands it to bind. bind looks up a button, an image view and two text
 * views by id, and keeps them in final fields together with the root. Callers create it once
 * through inflate or bind and then read the public fields. getRoot returns the top
 * LinearLayoutCompat, which is what the host displays.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnShared;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvNowView;

  /**
   * Private and reached only from bind after every lookup has succeeded, so none of the stored
   * views is null.
   */
  private FragmentSuccessBinding(@NonNull LinearLayoutCompat rootView, @NonNull Button btnShared,
      @NonNull ImageView ivDocType, @NonNull TextView tvFileName, @NonNull TextView tvNowView) {
    this.rootView = rootView;
    this.btnShared = btnShared;
    this.ivDocType = ivDocType;
    this.tvFileName = tvFileName;
    this.tvNowView = tvNowView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is turned
    // off here; the addView below does the attaching, so the root is added once. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. After a break it therefore names the first
    // missing view. The lookups run in a fixed order and stop at the first null: if btn_shared is
    // found but iv_doc_type is not, id still equals R.id.iv_doc_type when control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.btn_shared;
      Button btnShared = (Button) rootView.findViewById(id);
      if (btnShared == null) {
        break missingId;
      }

      id = R.id.iv_doc_type;
      ImageView ivDocType = (ImageView) rootView.findViewById(id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_now_view;
      TextView tvNowView = (TextView) rootView.findViewById(id);
      if (tvNowView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's own LinearLayoutCompat root; any other view
      // type throws ClassCastException.
      return new FragmentSuccessBinding((LinearLayoutCompat) rootView, btnShared, ivDocType,
          tvFileName, tvNowView);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the exception text shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
