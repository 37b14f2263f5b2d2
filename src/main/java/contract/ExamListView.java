/*
 * View callbacks that show a list of ExamBean, show an ExamKaoDianRes result, and set an upload
 * finished flag.
 */
package contract;

import com.lantarel.app.bean.ExamBean;
import com.lantarel.app.bean.ExamKaoDianRes;

import java.util.List;

import mvp.BaseViewRef;

public interface ExamListView extends BaseViewRef {
    void showExamList(List<ExamBean> examList);

    void showExamResult(ExamKaoDianRes result);

    void setUploadState(boolean finished);
}
