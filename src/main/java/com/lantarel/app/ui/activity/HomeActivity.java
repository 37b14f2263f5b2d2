/*
 * Hosts the main tabbed screen and asks the presenter for an app-update check once the views are
 * built. A ViewPager fed by HomeTabAdapter holds the pages, and the TabLayout is bound to it and
 * then given the adapter's own tab views. When an AppConfigEvent arrives on the main thread, the
 * presenter loads the app config again. The loaded config and any errors are not used here.
 */
package com.lantarel.app.ui.activity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;
import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.AppConfigData;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.ui.adapter.HomeTabAdapter;
import com.shengshiwp.kj.R;

import app.contract.presenter.AppUpdatePresenter;

import contract.AppUpdateView;

import event.AppConfigEvent;

/**
 * Main screen: the home and me tabs, with the update check. A missing config is loaded again
 * here; storing it posts the AppConfigChangedEvent that the home tab reloads on.
 */
public class HomeActivity extends BaseActivity<AppUpdatePresenter> implements AppUpdateView {

    public ViewPager mViewPager;
    public TabLayout mTabLayout;
    public HomeTabAdapter tabAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initView() {
        mViewPager = findViewById(R.id.view_pager);
        mTabLayout = findViewById(R.id.tab_layout);
        // With this behaviour only the visible page's fragment is resumed; the other pages go no
        // further than started.
        tabAdapter = new HomeTabAdapter(this, getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager builds one tab per page, so the custom views must be set after it,
        // one for each adapter position.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(tabAdapter.createTabView(i));
        }
        mPresenter.checkAppUpdate(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onAppConfigEvent(AppConfigEvent event) {
        mPresenter.loadAppConfig();
    }

    @Override
    public void onConfigLoaded(AppConfigData appConfig) {
    }

    @Override
    public void onError(Exception e) {
    }
}
