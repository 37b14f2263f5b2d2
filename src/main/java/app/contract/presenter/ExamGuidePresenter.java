/*
 * Gives the exam guide screen a fixed set of guide entries, built in memory and handed straight to
 * the view without calling the API.
 */
package app.contract.presenter;

import com.lantarel.app.bean.ExaminationResult;
import com.lantarel.app.network.Api;

import contract.ExamGuideView;

import javax.inject.Inject;

import mvp.BasePresenter;

public class ExamGuidePresenter extends BasePresenter<ExamGuideView> {
    public Api api;

    @Inject
    public ExamGuidePresenter(Api api) {
        this.api = api;
    }


    /**
     * Builds a fixed list of four guide items without any request; the type does not change the
     * result.
     */
    public void loadGuideItems(int type) {
        // Entries are appended to data directly, in the order the view receives them.
        ExaminationResult guideResult = new ExaminationResult();

        ExaminationResult.ModuleBean moduleBean = new ExaminationResult.ModuleBean();
        // Only the first entry has type 0; the other three use type 1.
        moduleBean.type = 0;
        moduleBean.image = "http://img1.imgtn.bdimg.com/it/u=1357518075,2207145940&fm=26&gp=0.jpg";
        moduleBean.title = "考前必读";
        moduleBean.subtitle = "为了更好的考级,请认真阅读";
        moduleBean.lable_icon = "http://img1.imgtn.bdimg.com/it/u=3468842248,1928586949&fm=26&gp=0.jpg";
        guideResult.data.add(moduleBean);

        // A new bean is made for each entry; reusing the previous one would put the same object in
        // the list more than once.
        moduleBean = new ExaminationResult.ModuleBean();
        moduleBean.type = 1;
        moduleBean.image = "http://img1.imgtn.bdimg.com/it/u=1357518075,2207145940&fm=26&gp=0.jpg";
        moduleBean.title = "考前必读";
        moduleBean.subtitle = "为了更好的考级,请认真阅读";
        moduleBean.lable_icon = "http://img1.imgtn.bdimg.com/it/u=3468842248,1928586949&fm=26&gp=0.jpg";
        guideResult.data.add(moduleBean);

        moduleBean = new ExaminationResult.ModuleBean();
        // This entry sets no image, so its image keeps whatever value a new ModuleBean starts
        // with.
        moduleBean.type = 1;
        moduleBean.title = "模拟操作";
        moduleBean.subtitle = "不确定考级流程,先模拟一遍";
        moduleBean.lable_icon = "http://img1.imgtn.bdimg.com/it/u=3468842248,1928586949&fm=26&gp=0.jpg";
        guideResult.data.add(moduleBean);

        moduleBean = new ExaminationResult.ModuleBean();
        moduleBean.type = 1;
        moduleBean.image = "http://img1.imgtn.bdimg.com/it/u=1357518075,2207145940&fm=26&gp=0.jpg";
        moduleBean.title = "正式考级";
        moduleBean.subtitle = "为了更好的考级,请认真阅读";
        moduleBean.lable_icon = "http://img1.imgtn.bdimg.com/it/u=1357518075,2207145940&fm=26&gp=0.jpg";
        guideResult.data.add(moduleBean);
        // Delivered on the calling thread before loadGuideItems returns.
        mView.onExaminationLoaded(guideResult);
    }


}
