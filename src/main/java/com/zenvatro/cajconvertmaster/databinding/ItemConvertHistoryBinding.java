/*
 * Builds the view holder for one row of the item_convert_history layout. The row has an image view
 * and three text views. inflate creates the row from the layout resource, and bind finds each
 * child view by id and stores it, with the root, in final fields. A list adapter or other caller
 * reads the public fields to fill in the row. getRoot returns the LinearLayoutCompat at the top of
 * the row.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

public final class ItemConvertHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final TextView tvConvertTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  /**
   * Only bind calls this, once all four lookups have returned views, so every field is non-null.
   */
  private ItemConvertHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivDocType, @NonNull TextView tvConvertTime, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.ivDocType = ivDocType;
    this.tvConvertTime = tvConvertTime;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConvertHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConvertHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only for layout params and never attaches. Attaching happens
    // separately through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_convert_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConvertHistoryBinding bind(@NonNull View rootView) {
    // The lookups run in a set order, and id is updated before each one, so a break leaves it at
    // the id that failed. For example, if the first two views are found and tv_file_name is
    // missing, the exception names tv_file_name.
    int id;
    missingId: {
      id = R.id.iv_doc_type;
      ImageView ivDocType = (ImageView) rootView.findViewById(id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.tv_convert_time;
      TextView tvConvertTime = (TextView) rootView.findViewById(id);
      if (tvConvertTime == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = (TextView) rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = (TextView) rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      // rootView must be the row's LinearLayoutCompat root, or this cast fails.
      return new ItemConvertHistoryBinding((LinearLayoutCompat) rootView, ivDocType, tvConvertTime,
          tvFileName, tvFileSize);
    }
    // Converts the failing id to its resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
