package com.zenvatro.cajconvertmaster.home.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvatro.cajconvertmaster.base.BaseFragment;
import com.zenvatro.cajconvertmaster.databinding.FragmentFailedBinding;

/**
 * The failure page, shown when the converted file could not be saved; the host's back button
 * returns.
 */
public class FailedFragment extends BaseFragment<FragmentFailedBinding> {

    @Override
    protected FragmentFailedBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentFailedBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
