/*
 * View callbacks for a loaded ExaminationResult and for an action chosen by its id.
 */
package contract;

import com.lantarel.app.bean.ExaminationResult;

import mvp.BaseViewRef;

public interface ExamGuideView extends BaseViewRef {
    void onExaminationLoaded(ExaminationResult response);

    void onActionClick(int actionId);
}
