/*
 * Base activity that builds its screen from a ViewBinding the subclass supplies, and offers a
 * shared loading dialog, status-bar styling and short toasts. onCreate fixes the order of setup.
 * The binding is created and set as the content view before the loading dialog exists and before
 * the subclass's initView runs. The light status bar is applied last.
 */
package com.zenvatro.cajconvertmaster.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.zenvatro.cajconvertmaster.dialog.LoadingDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Created in onCreate, so showLoading works only after onCreate has run.
     */
    private LoadingDialog mLoadingDialog;

    //视图binding
    protected T mBinding;

    protected abstract T getViewBinding();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView, and before initView, which may read
        // mBinding.
        mBinding = getViewBinding();
        setContentView(mBinding.getRoot());
        mLoadingDialog = new LoadingDialog(this);
        initView(savedInstanceState);
        // Runs after initView, so setSystemUiVisibility here replaces any system UI flags that
        // initView set the same way.
        statusLightModel();
    }

    /**
     * 将状态栏模式调整为浅色模式（黑色字体）
     */
    protected void statusLightModel() {
        // The light-status-bar flag exists only from API 23 (M); older devices keep their default
        // bar. LAYOUT_FULLSCREEN lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    protected void setStatusColor(int color) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this, color);
    }

    /**
     * 显示加载框
     */
    protected void showLoading() {
        // The guard keeps show() from being called on a dialog that is already visible.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载框
     */
    protected void dismissLoading() {
        // The null check lets this be called even before onCreate has built the dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 显示提示
     */
    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示
     */
    public void toast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
