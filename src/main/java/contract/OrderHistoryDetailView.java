/*
 * Callbacks for an order's detail screen, each carrying one loaded piece: the order detail, its
 * specialty and the exam video result.
 */
package contract;

import com.lantarel.app.bean.ExamVideoResult;
import com.lantarel.app.bean.OrderDetailData;
import com.lantarel.app.bean.SpecialtyResult;

import mvp.BaseViewRef;

public interface OrderHistoryDetailView extends BaseViewRef {
    void onOrderDetailLoaded(OrderDetailData detailData);

    void setSpecialty(SpecialtyResult specialtyResult);

    void onExamVideoLoaded(ExamVideoResult videoResult);
}
