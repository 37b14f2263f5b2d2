/*
 * Supplies the pages of the main screen's tab pager, a HomeFragment and a MeFragment, along with
 * each tab's title and custom tab view. Titles come from a string array resource, and the
 * fragments are created once in the constructor and returned by position. getCount follows the
 * title array, so that array, the fragment list and the icon array must stay the same length.
 */
package com.lantarel.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lantarel.app.base.BaseFragment;
import com.lantarel.app.ui.fragment.HomeFragment;
import com.lantarel.app.ui.fragment.MeFragment;
import com.shengshiwp.kj.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends FragmentPagerAdapter {

    public Context context;
    public String[] tabNames;
    public List<BaseFragment> fragments;

    public HomeTabAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
        tabNames = context.getResources().getStringArray(R.array.main_tab_names_1);
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MeFragment.newInstance());
    }

    public View createTabView(int position) {
        // With a null parent, the layout params on the root of the tab layout are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab_icon_view, null);
        ImageView ivIcon = view.findViewById(R.id.iv_main_tab_icon);
        TextView tvName = view.findViewById(R.id.tv_main_tab_name);

        int[] drawableResIds = new int[]{R.drawable.icon_main_tab_home, R.drawable.icon_main_tab_me};
        // position must be 0 or 1, since a larger index runs past the two-entry icon array.
        ivIcon.setImageResource(drawableResIds[position]);
        tvName.setText(tabNames[position]);
        return view;
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
