/*
 * Holds a typed reference to the payment-success dialog's confirm view. Both inflate overloads
 * build the layout and pass its root to bind. bind looks the view up and, if it is absent, throws
 * with the resource name of the missing id.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

/**
 * Binds the payment success dialog and its confirm button.
 */
public final class DialogPaySuccessReusltBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogPaySuccessReusltBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessReusltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessReusltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes the parent only for layout params, then adds the view
    // itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pay_success_reuslt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessReusltBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new DialogPaySuccessReusltBinding((LinearLayoutCompat) rootView, tvConfirm);
    }
    // getResourceName gives the full "package:type/name" form, so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
