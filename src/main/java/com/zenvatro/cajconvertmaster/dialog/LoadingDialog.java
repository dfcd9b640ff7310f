/*
 * A loading dialog with a message line. Its view is built in onCreate, which the framework runs
 * when the dialog is first created or shown. The setMessage overloads write into mBinding, so they
 * work only after that point. Before it, mBinding is still null.
 */
package com.zenvatro.cajconvertmaster.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialog;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogLoadingBinding;

public class LoadingDialog extends AppCompatDialog {
    private DialogLoadingBinding mBinding;

    public LoadingDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog stays up when the user touches outside it.
        setCanceledOnTouchOutside(false);
        // This is the only place mBinding is assigned, so both setMessage overloads depend on
        // onCreate having run first.
        mBinding = DialogLoadingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    public void setMessage(CharSequence msg) {
        mBinding.tvMessage.setText(msg);
    }

    /**
     * msgId must be a string resource id; a plain int here resolves as a resource, not as text.
     */
    public void setMessage(@StringRes int msgId) {
        mBinding.tvMessage.setText(msgId);
    }
}
