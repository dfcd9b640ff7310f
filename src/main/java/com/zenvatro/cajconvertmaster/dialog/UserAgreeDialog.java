/*
 * A first-run agreement dialog with four tappable text views: exit, agree, user agreement and
 * privacy. onCreate builds the view, and outside touches do not close it. Each setter sets a text
 * resource and wraps the listener in a click handler, so all setters must be called after onCreate
 * has run. Only exit closes the dialog by itself.
 */
package com.zenvatro.cajconvertmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogFirstUserAgreeBinding;

public class UserAgreeDialog extends Dialog {
    private DialogFirstUserAgreeBinding mBinding;

    public UserAgreeDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public UserAgreeDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogFirstUserAgreeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Touching outside the dialog does not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    public void setExitButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.tvExit.setText(textRes);
        // Exit dismisses first and then reports which = 0 to the listener.
        mBinding.tvExit.setOnClickListener(view -> {
            dismiss();
            if (onClickListener != null) onClickListener.onClick(this, 0);
        });
    }

    public void setAgreeButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.tvAgree.setText(textRes);
        // Agree reports which = 1 and does not dismiss, so the listener decides whether to close
        // the dialog.
        mBinding.tvAgree.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(this, 1);
        });
    }

    public void setUserAgreementButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.tvUserAgreement.setText(textRes);
        // This reports which = 1, the same value as agree, so callers tell these controls apart by
        // the listener they pass, not by the which argument. The dialog stays open, for example
        // while an agreement page is shown.
        mBinding.tvUserAgreement.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(this, 1);
        });
    }

    public void setPrivacyButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.tvPrivacy.setText(textRes);
        // Behaves like the user-agreement control: which = 1 and no dismiss.
        mBinding.tvPrivacy.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(this, 1);
        });
    }

}
