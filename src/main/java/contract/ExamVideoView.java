/*
 * View callback that receives an ExamVideoResult; it extends BaseViewRef.
 */
package contract;

import com.lantarel.app.bean.ExamVideoResult;

import mvp.BaseViewRef;

public interface ExamVideoView extends BaseViewRef {
    void onExamVideoResult(ExamVideoResult examVideoResult);
}
