/*
 * A loading dialog whose view is built in the constructor. This lets setMessage write into its
 * text view straight away, before the dialog is shown. The window is drawn partly transparent and
 * cannot be cancelled.
 */
package com.zenvatro.cajconvertmaster.dialog;

import android.content.Context;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogLoading2Binding;

public class Loading2Dialog extends AppCompatDialog {
    private DialogLoading2Binding mBinding;

    private String message;


    public Loading2Dialog(Context context) {
        this(context, R.style.LoadingDialog2);
    }

    public Loading2Dialog(Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        // Done in the constructor rather than in onCreate, so mBinding exists before show() is
        // called.
        mBinding = DialogLoading2Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Makes the whole dialog window 80% opaque.
        lp.alpha = 0.8f;
        getWindow().setAttributes(lp);
        // This is the last cancel setting made, so the dialog ends with cancelable turned off.
        setCancelable(false);
    }


    public void setMessage(String msg) {
        this.message = msg;
        mBinding.tvcontent.setText(msg);
    }

}
