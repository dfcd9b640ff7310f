/*
 * Shows locally stored conversion records, newest first, in a swipeable list, and lets each row be
 * deleted or its converted file shared. refreshView reloads every record from the greenDAO session
 * and builds a fresh ConvertHistoryAdapter over the list kept in mBeans, which the menu listener
 * indexes by row position. The fragment registers on EventBus in onCreate and unregisters in
 * onDestroy, so each ConvertHistoryBean posted after a saved conversion triggers a reload on the
 * main thread.
 */
package com.zenvatro.cajconvertmaster.history;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvatro.cajconvertmaster.CMApplication;
import com.zenvatro.cajconvertmaster.R;
import com.zenvatro.cajconvertmaster.adapter.ConvertHistoryAdapter;
import com.zenvatro.cajconvertmaster.base.BaseFragment;
import com.zenvatro.cajconvertmaster.database.ConvertHistoryBeanDao;
import com.zenvatro.cajconvertmaster.databinding.FragmentHistoryBinding;
import com.zenvatro.cajconvertmaster.home.bean.ConvertHistoryBean;
import com.zenvatro.cajconvertmaster.utils.FileUtils;
import com.zenvatro.cajconvertmaster.utils.Utils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFragment extends BaseFragment<FragmentHistoryBinding> {

    private static final String TAG = "HistoryFragment";

    private ConvertHistoryAdapter mAdapter;
    /**
     * The list handed to the adapter; the row positions reported by the swipe menu index into it.
     */
    private List<ConvertHistoryBean> mBeans;

    @Override
    protected FragmentHistoryBinding getViewBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentHistoryBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The menu creator and click listener are installed here, before the first refreshView
        // attaches an adapter.
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mBinding.recyclerView.setOnItemMenuClickListener(mItemMenuClickListener);

        refreshView();
    }

    /**
     * orderDesc on ConvertTime puts the most recent conversion at position 0; the whole table is
     * loaded on each call.
     */
    private List<ConvertHistoryBean> getData() {
        //降序排序
        return CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao()
                .queryBuilder().orderDesc(ConvertHistoryBeanDao.Properties.ConvertTime)
                .list();
    }

    private void refreshView() {
        mBeans = getData();
        // A new adapter is built on every refresh, replacing the previous one and its list.
        mAdapter = new ConvertHistoryAdapter(mActivity, mBeans);

        // With no records the empty-state view is shown instead, and no adapter is attached.
        if(mBeans.size() > 0){
            mBinding.recyclerView.setAdapter(mAdapter);
            mBinding.llcNotHistory.setVisibility(View.GONE);
            mBinding.llcRecyclerView.setVisibility(View.VISIBLE);
        }else {
            mBinding.llcNotHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * MAIN mode matters because the bean is posted from a background task, while refreshView
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConvertChange(ConvertHistoryBean bean) {
        Log.i(TAG, "onConvertChange: 刷新数据");
        refreshView();
    }

    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both buttons are 70 dp wide, converted to pixels for the current screen density.
            int width =Utils.dp2px(mContext, 70);

            // Delete is added first, so it sits at menu position 0; share is added second, at
            // position 1, and the click listener relies on that order.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText(R.string.delete);
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setBackgroundColor(getResources().getColor(R.color.font_red));

            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 右侧菜单


            SwipeMenuItem shareItem = new SwipeMenuItem(mContext);
            shareItem.setText(R.string.shared);
            shareItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            shareItem.setWidth(width);
            shareItem.setTextColor(Color.WHITE);
            shareItem.setBackgroundColor(getResources().getColor(R.color.qmui_config_color_50_blue));
            rightMenu.addMenuItem(shareItem);


        }
    };

    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();
            // position is the adapter row, which matches mBeans because the adapter was built over
            // that list.
            ConvertHistoryBean bean = mBeans.get(position); // 当前列表项所对应的实体类信息

            // 1 is the share button; any other position, which here can only be 0, deletes.
            if(menuBridge.getPosition() == 1){
                // The path is the app files directory plus the target name, which is where
                // HomeFragment's DownloadTask writes converted files.
                FileUtils.shareFile(mContext, mContext.getFilesDir() + "/" + bean.getTargetFileName());
            }else {
                // The record is removed from the database first and then from the adapter, so the
                // row disappears without a full reload.
                CMApplication.getInstance().getDaoSession().getConvertHistoryBeanDao().delete(bean);
                mAdapter.removeItem(bean);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events arrive for the fragment's
        // whole lifetime until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no further event is delivered once teardown
        // begins.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
