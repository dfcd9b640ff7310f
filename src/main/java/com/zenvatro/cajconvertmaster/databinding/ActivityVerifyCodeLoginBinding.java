/*
 * Holds the views of the verification-code login layout: phone and code inputs, the login button,
 * the agreement checkbox, a back button and three text views. The inflate overloads inflate the
 * layout and defer to bind, which resolves eight children by id in declaration order. It
 * constructs the holder only when every one is found; otherwise it throws with the resource name
 * of the first absent id. Once construction finishes, all fields are final and non-null.
 */
package com.zenvatro.cajconvertmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.R;

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbUserAgree;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvUserAgreement;

  private ActivityVerifyCodeLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btnLogin, @NonNull CheckBox cbUserAgree, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerifyCode, @NonNull ImageButton ibBack,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvOneKeyLogin,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbUserAgree = cbUserAgree;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.ibBack = ibBack;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other inflate methods. parent may be null when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out with id pointing at that
    // view, while success returns from inside. Code after the block therefore runs only on
    // failure.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_user_agree;
      CheckBox cbUserAgree = rootView.findViewById(id);
      if (cbUserAgree == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      // The back button's id name is also used in other layouts. findViewById searches only
      // rootView and its descendants, so the match stays within this tree.
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = rootView.findViewById(id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // rootView is cast rather than searched for, because the binding's root is the layout's top
      // view itself.
      return new ActivityVerifyCodeLoginBinding((LinearLayoutCompat) rootView, btnLogin,
          cbUserAgree, etPhoneNumber, etVerifyCode, ibBack, tvGetVerifyCode, tvOneKeyLogin,
          tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
