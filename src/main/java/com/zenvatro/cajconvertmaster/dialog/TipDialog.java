package com.zenvatro.cajconvertmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogTipBinding;
import com.zenvatro.cajconvertmaster.utils.Utils;

/**
 * A two-button prompt with a title and a message. onCreate builds the view from DialogTipBinding
 * and sets the window width. The setters then fill in text resources and click handling, so they
 * depend on onCreate having run. Cancel closes the dialog and reports which = 0. Confirm reports
 * which = 1 and leaves closing to the listener.
 */
public class TipDialog extends Dialog {
    private DialogTipBinding mBinding;

    public TipDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public TipDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * mBinding is assigned in onCreate, so this setter and the others must be called after the
     * dialog has been created or shown.
     */
    public void setCancelButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.btnCancel.setText(textRes);
        mBinding.btnCancel.setOnClickListener(view -> {
            dismiss();
            // dismiss runs before the listener, and a null listener only closes the dialog.
            if (onClickListener != null) onClickListener.onClick(TipDialog.this, 0);
        });
    }

    public void setConfirmButton(int textRes, DialogInterface.OnClickListener onClickListener) {
        mBinding.btnConfirm.setText(textRes);
        mBinding.btnConfirm.setOnClickListener(view -> {
            // There is no dismiss here, so the dialog stays open unless the listener closes it.
            if (onClickListener != null) onClickListener.onClick(TipDialog.this, 1);
        });
    }

    @Override
    public void setTitle(int textRes) {
        mBinding.tvDialogTitle.setText(textRes);
    }

    public void setMessage(int textRes) {
        mBinding.tvMessage.setText(textRes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogTipBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The width is set to the display width minus Utils.dp2px(70) pixels.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels
                - Utils.dp2px(getContext(), 70);
    }

}
