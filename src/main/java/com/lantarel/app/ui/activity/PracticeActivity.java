/*
 * Lets the user pick an instrument specialty from a bottom sheet before a mock exam. initData
 * disables the picker, asks the presenter for the specialty list and shows a loader.
 * onSpecialtyLoaded then replaces the fallback names with the loaded names, keeps the list and
 * enables the picker. The sheet stores the tapped position in selectedIndex. onClickStart checks
 * that index against specialtyList before building a RecordVideoBean from the chosen entry.
 */
package com.lantarel.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantarel.app.base.BaseActivity;
import com.lantarel.app.bean.RecordVideoBean;
import com.lantarel.app.bean.SpecialtyResult;
import com.lantarel.app.network.AppComponent;
import com.lantarel.app.utils.ClickUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.shengshiwp.kj.R;

import app.contract.presenter.SpecialtyPresenter;

import contract.SpecialtyView;

import java.util.List;

@Deprecated
public class PracticeActivity extends BaseActivity<SpecialtyPresenter> implements SpecialtyView {
    @BindView(R.id.tv_practice_description)
    TextView mTvDescription;
    @BindView(R.id.tv_choose_object)
    TextView mTvObject;
    @BindView(R.id.ll_choose_object)
    View mChooseObject;

    /**
     * Null until a non-empty result arrives. Once loaded, its indices line up one-to-one with
     * instrumentNames.
     */
    public List<SpecialtyResult.SpecialtyBean> specialtyList;
    /**
     * Default sheet entries, replaced by the loaded names in onSpecialtyLoaded only when the
     * result holds a non-empty list.
     */
    public String[] instrumentNames = new String[]{
            "钢琴", "电子琴", "手风琴", "中提琴", "长号", "长笛", "圆号", "小提琴", "小号", "小鼓", "双簧管", "萨克斯",
            "古典吉他", "低音提琴", "单簧管", "大提琴", "大管", "中阮", "扬琴", "唢呐", "苼", "琵琶", "古筝", "二胡",
            "笛子", "少儿声乐", "成人声乐", "柳琴", "歌声爱好者", "架子鼓"
    };
    /**
     * -1 means nothing has been chosen yet, and the start check rejects it.
     */
    public int selectedIndex = -1;


    public static void start(Context context) {
        Intent starter = new Intent(context, PracticeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_practice_portlet;
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initView() {
        mTvTitle.setText("选择模拟专业");
    }

    @OnClick(R.id.btn_start)
    public void onClickStart(View view) {
        // Rejects an unloaded or empty list and any out-of-range index. For example, with 5
        // entries selectedIndex must be 0 to 4, and the initial -1 fails.
        if (specialtyList != null && specialtyList.size() > 0 && specialtyList.size() > selectedIndex && selectedIndex >= 0) {
            new RecordVideoBean(specialtyList.get(selectedIndex));
        }
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        mTvObject.setText("请选择 >");
        // The view stays disabled until a non-empty specialty list has loaded and specialtyList is
        // set.
        mChooseObject.setEnabled(false);
        ClickUtils.click(mChooseObject,this::onChooseObjectClick);
        // Both onSpecialtyLoaded and onError hide the loader shown next.
        mPresenter.loadDefaultSpecialty();
        showLoading();
        mTvDescription.setText(Html.fromHtml("模拟考试时长并非真正考级时长,<font color='#ff0000'>各专业各级别的具体时长请以正式录制页面提示为准.</font>"));

    }

    private void onChooseObjectClick(Object o) throws Exception {
        showSpecialtySheet(instrumentNames);
    }

    @Override
    public void onSpecialtyLoaded(SpecialtyResult specialtyResult) {
        hideLoading();
        // On a null or empty result the picker stays disabled and the earlier names and list are
        // kept.
        if (specialtyResult != null && specialtyResult.data != null && specialtyResult.data.specialty != null &&
                specialtyResult.data.specialty.size() != 0) {
            mChooseObject.setEnabled(true);
            // The array is rebuilt to the result's size so that sheet position i maps to
            // specialtyList.get(i).
            instrumentNames = new String[specialtyResult.data.specialty.size()];
            for (int i = 0; i < specialtyResult.data.specialty.size(); i++) {
                instrumentNames[i] = specialtyResult.data.specialty.get(i).specialty_name;
            }
            specialtyList = specialtyResult.data.specialty;
        }
    }

    public final void showSpecialtySheet(final String[] instruments) {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        builder.setGravityCenter(true)
                .setTitle("选择模拟专业")
                .setAddCancelBtn(false)
                .setAllowDrag(false)
                .setNeedRightMark(true)
                .setOnSheetItemClickListener(
                        (dialog, itemView, position, tag) -> {
                            dialog.dismiss();
                            // The same position later indexes specialtyList in onClickStart, which
                            // relies on the names and list staying aligned.
                            mTvObject.setText(instruments[position] + " >");
                            selectedIndex = position;
                        });
        // Reopening the sheet marks the previously chosen item.
        builder.setCheckedIndex(selectedIndex);
        // Items are added in array order, so a clicked position indexes straight back into the
        // same array.
        for (int i = 1; i <= instruments.length; i++) {
            builder.addItem(instruments[i - 1]);
        }
        builder.build().show();
    }

    @Override
    public void onError(Exception e) {
        hideLoading();
    }
}
