/*
 * Shows the outcome of a conversion by placing a success or failure fragment into its content
 * container, chosen by the extras that acStart sets.
 */
package com.zenvatro.cajconvertmaster.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.base.BaseActivity;
import com.zenvatro.cajconvertmaster.databinding.ActivityConvertResultBinding;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;
import com.zenvatro.cajconvertmaster.home.result.FailedFragment;
import com.zenvatro.cajconvertmaster.home.result.SuccessFragment;

public class ConvertResultActivity extends BaseActivity<ActivityConvertResultBinding> {

    /**
     * Launch through this method so both extras are present: isSuccess picks the fragment, and the
     * serialized bean is passed only to the success screen.
     */
    public static void acStart(Context context, boolean success, ConvertHistoryBean bean){
        Intent intent = new Intent(context, ConvertResultActivity.class);
        intent.putExtra("isSuccess", success);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }


    @Override
    protected ActivityConvertResultBinding getViewBinding() {
        return ActivityConvertResultBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The bean arrives as a deserialized Serializable extra; the failure branch below ignores
        // it.
        ConvertHistoryBean convertHistoryBean = (ConvertHistoryBean) intent.getSerializableExtra("bean");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A missing flag defaults to false, so an Intent without extras shows the failure screen.
        if(intent.getBooleanExtra("isSuccess", false)){
            transaction.replace(R.id.fl_content, SuccessFragment.newInstance(convertHistoryBean));
        }else {
            transaction.replace(R.id.fl_content, new FailedFragment());
        }
        transaction.commit();
    }

    /**
     * Takes a View so it can serve as a click handler; it just closes the screen.
     */
    public void onBack(View view) {
        finish();
    }
}
