/*
 * Holds typed references to the settings tab's six text rows. inflate builds the layout and passes
 * its root to bind. bind looks each row up in a fixed order and throws with the resource name of
 * the first row that is absent, so a partly built binding is never returned.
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
 * Binds the settings tab: one row for each of its entries.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, while the row fields are public for
   * the fragment to use.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVip;

  private FragmentSettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAboutUs, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvContactUs, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.tvAboutUs = tvAboutUs;
    this.tvCancelAccount = tvCancelAccount;
    this.tvContactUs = tvContactUs;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null,
    // because the view is then added by hand.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup that comes back null breaks here, with id still holding that
    // row's id.
    missingId: {
      // Rows are checked in the order about, cancel account, contact, privacy, agreement and VIP,
      // so the first missing one in that order is the one reported.
      id = R.id.tv_about_us;
      TextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // All six rows are present here; the cast requires a LinearLayoutCompat at the layout's
      // root.
      return new FragmentSettingsBinding((LinearLayoutCompat) rootView, tvAboutUs, tvCancelAccount,
          tvContactUs, tvPrivacyPolicy, tvUserAgreement, tvVip);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
