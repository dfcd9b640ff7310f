/*
 * Shows the outcome of a finished conversion: the produced file's name, an icon for its type, a
 * share button and a link to the history. The record arrives as a Serializable in the arguments
 * set by newInstance, is read back in onCreate and is drawn in initView. The view link closes the
 * host activity and posts TO_HISTORY on EventBus, which MainActivity.toHistory turns into a switch
 * to its history tab.
 */
package com.zenvatro.cajconvertmaster.home.result;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseFragment;
import com.zenvatro.cajconvertmaster.databinding.FragmentSuccessBinding;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;
import com.zenvatro.cajconvertmaster.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 * Use the {@link SuccessFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SuccessFragment extends BaseFragment<FragmentSuccessBinding> {

    /**
     * Bundle key for the record; arguments survive fragment recreation, unlike a field set
     * directly on the instance.
     */
    private static final String ARG_BEAN = "param1";
    /**
     * Event value matched by MainActivity.toHistory; every subscriber that takes an Integer
     * receives it as well.
     */
    public static final int TO_HISTORY = 65537;

    private ConvertHistoryBean mConvertBean;

    public SuccessFragment() {
        // Required empty public constructor
    }

    public static SuccessFragment newInstance(ConvertHistoryBean bean) {
        SuccessFragment fragment = new SuccessFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the record stays null, so the fragment must be created through
        // newInstance before initView reads it.
        if (getArguments() != null) {
            mConvertBean = (ConvertHistoryBean) getArguments().getSerializable(ARG_BEAN);
        }
    }

    @Override
    protected FragmentSuccessBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentSuccessBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.tvFileName.setText(mConvertBean.getTargetFileName());
        // A docType of 1 picks the PDF icon; every other value falls back to the Word icon.
        if (mConvertBean.getDocType() == 1) {
            mBinding.ivDocType.setImageResource(R.mipmap.convert_result_pdf);
        } else {
            mBinding.ivDocType.setImageResource(R.mipmap.convert_result_word);
        }
        mBinding.btnShared.setOnClickListener(this::onShared);
        mBinding.tvNowView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvNowView.setOnClickListener(this::nowView);
    }

    public void onShared(View view) {
        // The target name is resolved against the app's private files directory, so a record named
        // report.pdf is shared from <filesDir>/report.pdf.
        FileUtils.shareFile(mContext, mContext.getFilesDir() + "/" + mConvertBean.getTargetFileName());
    }

    public void nowView(View view) {
       mActivity.finish();
       // With MAIN thread mode and a post made on the main thread, EventBus calls subscribers
       // directly inside post, after finish has only scheduled this activity's destruction.
       EventBus.getDefault().post(TO_HISTORY);
    }
}
