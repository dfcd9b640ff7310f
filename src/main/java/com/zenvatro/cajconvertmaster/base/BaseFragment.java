/*
 * Base fragment that mirrors BaseActivity: it builds its view from a subclass-supplied ViewBinding
 * and offers two loading dialogs, one plain and one with a message, plus toasts. onAttach records
 * the host, which must be a BaseActivity or the cast throws. onCreateView builds the binding.
 * onViewCreated creates both dialogs before calling initView, so the loading methods work from
 * initView onward.
 */
package com.zenvatro.cajconvertmaster.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.dialog.Loading2Dialog;
import com.zenvatro.cajconvertmaster.dialog.LoadingDialog;

public abstract class BaseFragment<V extends ViewBinding> extends Fragment {

    private LoadingDialog mLoadingDialog;
    /**
     * Dialog that shows a message, used by the showLoading(String) and showLoading(int) overloads.
     */
    private Loading2Dialog mLoading2Dialog;

    protected Context mContext;

    protected BaseActivity mActivity;

    protected V mBinding;

    protected LayoutInflater mInflater;
    protected abstract V getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        // Throws ClassCastException if the host activity does not extend BaseActivity; toast
        // relies on this reference.
        mActivity = (BaseActivity)context;
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        mBinding = getViewBinding(inflater,container,savedInstanceState);
        // Turns on options-menu callbacks for every subclass.
        setHasOptionsMenu(true);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept so that subclasses can inflate extra views with the fragment's inflater.
        mInflater=onGetLayoutInflater(savedInstanceState);
        mLoadingDialog = new LoadingDialog(mContext);
        mLoading2Dialog = new Loading2Dialog(mContext);
        initView(savedInstanceState);

    }
    /**
     * 显示加载框
     */
    protected void showLoading() {
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        // Closes whichever of the two dialogs is showing, so callers need not track which
        // showLoading overload they used. The null checks allow calls before onViewCreated.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        if (mLoading2Dialog != null && mLoading2Dialog.isShowing()) {
            mLoading2Dialog.dismiss();
        }
    }


    /**
     * 显示加载框
     */
    protected void showLoading(String msg) {
        // The message is set even when the dialog is already visible, so repeated calls update the
        // text without reopening it.
        mLoading2Dialog.setMessage(msg);
        if (!mLoading2Dialog.isShowing()) {
            mLoading2Dialog.show();
        }
    }

    /**
     * 显示加载框
     */
    protected void showLoading(int msgId) {
        // Resolves the string resource through the attached context and then delegates, so the
        // fragment must be attached.
        String msg = mContext.getResources().getString(msgId);
        showLoading(msg);
    }

    /**
     * 显示提示
     */
    public void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示
     */
    public void toast(int msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

}
