/*
 * Drives the exam list screen: it loads exams from the server, trims their buttons according to
 * videos found on the device, loads kaoDian info for one exam, and uploads exam records saved
 * locally. loadExamList calls hasLocalExamVideos for each exam that has an upload button but no
 * play button, and drops that button when no qualifying video is found. uploadPendingRecords sends
 * every stored record at once and tells the view the upload is done once all answers, good or bad,
 * have come back. Failed list loads retry through the shared retryCount field.
 */
package app.contract.presenter;

import com.lantarel.app.base.BaseBean;
import com.lantarel.app.bean.ExamBean;
import com.lantarel.app.bean.ExamKaoDianRes;
import com.lantarel.app.bean.ExamUploadInfo;
import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.NetResponse;
import com.lantarel.app.data.ExamUploadHelper;
import com.lantarel.app.exception.ApiException;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.RxUtil;
import com.lantarel.app.utils.encript.MD5Util;

import observer.ApiObserver;

import contract.ExamListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mvp.BasePresenter;

public class ExamPresenter extends BasePresenter<ExamListView> {
    /**
     * After uploadPendingRecords it holds the last index started, size minus one, not the position
     * of any answer.
     */
    public int currentIndex = 0;
    public int retryCount = 0;
    public Api api;

    @Inject
    public ExamPresenter(Api api) {
        this.api = api;
    }

    /**
     * Sends every pending exam record to the server, deleting each record that succeeds.
     */
    public void uploadPendingRecords() {
        List<ExamUploadInfo> records = ExamUploadHelper.getCurrentUserExams();
        // Reset before the empty check, so it stays 0 when there is nothing to send.
        currentIndex = 0;
        // A null or empty list reports the upload as done at once and sends nothing.
        if (records == null || records.isEmpty()) {
            mView.setUploadState(true);
            return;
        }
        // The view hears false now and true only from the callback that completes the count.
        mView.setUploadState(false);
        // the upload is finished once every record has answered, in whatever order they arrive
        final int[] answered = {0};
        for (int i = 0; i < records.size(); i++) {
            currentIndex = i;
            // The callbacks run after the loop has moved on, so each needs its own final copy of i
            // to delete the right record.
            final int index = i;
            addSubscribe(RxUtil.subscribe(api.endRecord(records.get(i).getBody()), new ApiObserver<BaseBean>() {

                @Override
                public void onApiError( ApiException e) {
                    // A failed record is not deleted, so it stays stored for the next call, yet it
                    // still counts as answered; with three records where one fails, the counts go
                    // 1, 2, 3 and the view gets true with one record left.
                    super.onApiError(e);
                    if (++answered[0] == records.size()) {
                        mView.setUploadState(true);
                    }
                }

                @Override
                public void onNext( BaseBean baseBean) {
                    ExamUploadHelper.delete(records.get(index));
                    if (++answered[0] == records.size()) {
                        mView.setUploadState(true);
                    }
                }
            }));
        }
    }

    /**
     * Looks in the movie folder for this exam and exam type and reports whether it holds at least
     * one .mp4 without an underscore in its name.
     */
    public final synchronized boolean hasLocalExamVideos(String examId, int examType) {
        HistoryVideoData historyVideoData = new HistoryVideoData();
        historyVideoData.data = new ArrayList<>();
        String examFilesDir = Constant.MOVIE_PATH + examId + File.separator + examType + File.separator;
        File rootFile = new File(examFilesDir);
        // A missing folder, or a plain file at this path, leaves the list empty, so the answer is
        // false.
        if (rootFile.isDirectory()) {
            // The array listFiles returns is not used; the result comes from the beans the filter
            // adds, and the filter's return value plays no part.
            rootFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {

                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    } else if (file.getName().endsWith(".mp4") && !file.getName().contains("_")) {
                        HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
                        moduleBean.name = file.getName();
                        moduleBean.size = file.length();
                        moduleBean.md5 = MD5Util.getFileMD5(file);
                        moduleBean.lastModified = (file.lastModified());
                        moduleBean.localPath = (file.getAbsolutePath());
                        historyVideoData.data.add(moduleBean);
                    }
                    return false;
                }
            });
        }
        if (historyVideoData.data.size() > 0) {
            return true;
        } else {
            return false;
        }
    }


    public void loadExamList() {
        addSubscribe(RxUtil.subscribe(api.getExamList(), new ApiObserver<NetResponse<List<ExamBean>>>() {
            @Override
            public void onApiError( ApiException e) {
                super.onApiError(e);
                // The view resets retryCount on a reload and after each list it shows; up to four
                // retries happen in between.
                if (retryCount <= 3) {
                    // The retry issues a fresh request before the counter moves; starting from 0,
                    // the guard admits counts 0 to 3.
                    loadExamList();
                    retryCount++;

                }
            }

            @Override
            public void onNext( NetResponse<List<ExamBean>> response) {
                for (ExamBean bean : response.data) {
                    boolean playEnable = bean.button != null && bean.button.size() > 0;
                    boolean hasPlayable = false;

                    if (playEnable) {
                        for (ExamBean.Label item : bean.button) {
                            if (item.target.equals("videoPlay")) {
                                hasPlayable = true;
                                break;
                            }
                        }
                    }

                    // An exam with any videoPlay label keeps all its buttons, including an upload
                    // one.
                    if (hasPlayable) {
                        continue;
                    }
                    // first label carrying a complete exam id and exam type
                    ExamBean.Args args = null;
                    // The first label whose args qualify decides which folder is checked, even if
                    // that label is not the upload one.
                    if (bean.button != null && bean.button.size() > 0) {
                        for (ExamBean.Label label : bean.button) {
                            ExamBean.Args labelArgs = label.args;
                            // Args count only when exam_id is set and exam_type is not 0;
                            // exam_type names the exam-type folder that hasLocalExamVideos checks.
                            if (labelArgs != null && labelArgs.exam_id != null && labelArgs.exam_type != 0) {
                                args = labelArgs;
                                break;
                            }
                        }
                    }


                    // Example: buttons [videoUpload with exam_id "E1", exam_type 2] and no plain
                    // .mp4 in MOVIE_PATH + "E1/2/" leave the exam with no buttons; with no
                    // qualifying args at all, the upload label is removed without any folder
                    // check.
                    boolean uploadable = bean.button != null && bean.button.size() > 0;
                    boolean hasUploadable = false;
                    if (uploadable) {
                        for (ExamBean.Label item : bean.button) {
                            if (item.target.equals("videoUpload")) {
                                hasUploadable = true;
                                break;
                            }
                        }
                    }

                    // hide the upload button when there is nothing local to upload
                    if (hasUploadable && (args == null || !hasLocalExamVideos(args.exam_id, args.exam_type))) {
                        for (ExamBean.Label item : bean.button) {
                            if (item.target.equals("videoUpload")) {
                                // Breaking right after remove stops the for-each loop from
                                // stepping over the changed list, which would throw
                                // ConcurrentModificationException; only the first videoUpload
                                // label is removed.
                                bean.button.remove(item);
                                break;
                            }
                        }
                    }
                }
                // The view gets the same list it was sent, changed in place, and only after every
                // exam has been checked.
                mView.showExamList(response.data);

            }
        }));
    }


    /**
     * Loads the kaoDian info for an exam and passes it to the view unchanged.
     */
    public void loadGuideInfo(String examId) {
        addSubscribe(RxUtil.subscribe(api.getKaoDianInfo(examId), new ApiObserver<NetResponse<ExamKaoDianRes>>() {
            @Override
            public void onNext( NetResponse<ExamKaoDianRes> response) {
                mView.showExamResult(response.data);
            }
        }));

    }
}
