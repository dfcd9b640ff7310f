/*
 * A dialog for a completed payment with a single confirm control. onCreate builds the view and
 * sizes the window. Tapping confirm closes the dialog and then passes which = 1 to the listener
 * stored by setOnClickListener. The listener can be set before or after showing, because the click
 * handler reads the field when the tap happens.
 */
package com.zenvatro.cajconvertmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogPaySuccessReusltBinding;
import com.zenvatro.cajconvertmaster.utils.Utils;

public class PaymentSuccessDialog extends Dialog {
    private DialogInterface.OnClickListener onClickListener;
    private DialogPaySuccessReusltBinding mBinding;

    public PaymentSuccessDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public PaymentSuccessDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPaySuccessReusltBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is the display width minus Utils.dp2px(70). If dp2px returns 210 on a
        // 1080-pixel-wide display, the window is 870 pixels wide.
        attributes.width = getContext().getResources().getDisplayMetrics().widthPixels - Utils.dp2px(getContext(), 70);
        getWindow().setAttributes(attributes);
        mBinding.tvConfirm.setOnClickListener(view -> {
            // The dialog is dismissed before the callback, so the listener sees it already
            // closing. A null listener just means the tap only dismisses.
            dismiss();
            if (onClickListener != null) onClickListener.onClick(PaymentSuccessDialog.this, 1);
        });
    }
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
