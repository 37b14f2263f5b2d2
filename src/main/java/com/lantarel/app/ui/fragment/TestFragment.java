/*
 * A fragment that shows fragment_test and, when its view is set up, writes the device's Android ID
 * to the error log; it injects nothing and loads no data.
 */
package com.lantarel.app.ui.fragment;

import android.util.Log;

import com.lantarel.app.base.BaseFragment;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.DeviceUtil;
import com.shengshiwp.kj.R;

public class TestFragment extends BaseFragment {
    @Override
    public void initView() {
        // Logged at error level under a fixed numeric tag, so it appears in the log even when
        // lower levels are filtered out.
        Log.e("111111", "androidid---" + DeviceUtil.getAndroid_ID(mContext));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
