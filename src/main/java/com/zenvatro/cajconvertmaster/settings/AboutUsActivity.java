package com.zenvatro.cajconvertmaster.settings;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityAboutUsBinding;

/**
 * Shows the app's version name.
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    protected ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBinding.ibBack.setOnClickListener(view -> finish());
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            mBinding.tvVersion.setText(getString(R.string.version_name, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            mBinding.tvVersion.setText(null);
        }
    }
}
