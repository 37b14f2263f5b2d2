/*
 * Callbacks for the exam-tips screen: the list of tips to show and the identifiedType value.
 */
package contract;

import com.lantarel.app.bean.ExamTipsRes;

import java.util.List;

import mvp.BaseViewRef;

public interface ImportantTipsView extends BaseViewRef {
    void showExamTips(List<ExamTipsRes> items);

    void showIdentifiedType(int identifiedType);
}
