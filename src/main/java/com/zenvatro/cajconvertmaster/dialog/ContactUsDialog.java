/*
 * Builds a dialog from the contact layout in the custom dialog style, lets a touch outside close
 * it, and sizes its window narrower than the screen.
 */
package com.zenvatro.cajconvertmaster.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.databinding.DialogContactUsBinding;
import com.zenvatro.cajconvertmaster.utils.Utils;

/**
 * Shows the e-mail and QQ contact lines; a touch outside closes it.
 */
public class ContactUsDialog extends Dialog {

    public ContactUsDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogContactUsBinding.inflate(getLayoutInflater()).getRoot());
        setCanceledOnTouchOutside(true);
        // The width is the screen width minus 70dp converted by Utils.dp2px; for example, if that
        // gives 210 pixels, a 1080-pixel-wide screen gets an 870-pixel dialog.
        getWindow().getAttributes().width = getContext().getResources().getDisplayMetrics().widthPixels
                - Utils.dp2px(getContext(), 70);
    }
}
