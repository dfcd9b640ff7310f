/*
 * Holds the two text views of the contact-us dialog layout, whose root is a plain LinearLayout.
 * inflate creates the views, and bind checks tvContactEmail first and tvContactQq second. If both
 * are absent, only the email id is reported.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

public final class DialogContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactQq;

  private DialogContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactQq) {
    this.rootView = rootView;
    this.tvContactEmail = tvContactEmail;
    this.tvContactQq = tvContactQq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_contact_email;
      TextView tvContactEmail = rootView.findViewById(id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView tvContactQq = rootView.findViewById(id);
      if (tvContactQq == null) {
        break missingId;
      }

      // The cast is to LinearLayout rather than the LinearLayoutCompat used by several other
      // bindings, so it must match this layout's actual root type.
      return new DialogContactUsBinding((LinearLayout) rootView, tvContactEmail, tvContactQq);
    }
    // getResourceName turns the numeric id into a readable name, such as
    // package:id/tv_contact_email, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
