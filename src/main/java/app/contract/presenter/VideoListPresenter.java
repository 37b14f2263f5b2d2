/*
 * Loads recording parameters for an exam from the server, and builds the list of local .mp4 videos
 * that the video list screen shows for an exam. loadLocalVideos scans three fixed folders in turn
 * and records each file's size, time and duration, the last through getVideoDuration. The scan
 * runs on the calling thread and ends with a single showVideoList call.
 */
package app.contract.presenter;

import android.media.MediaMetadataRetriever;

import androidx.annotation.NonNull;

import com.lantarel.app.bean.HistoryVideoData;
import com.lantarel.app.bean.VideoParams;
import com.lantarel.app.network.Api;
import com.lantarel.app.utils.Constant;
import com.lantarel.app.utils.RxUtil;

import observer.ApiObserver;

import contract.VideoListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import javax.inject.Inject;

import mvp.BasePresenter;

public class VideoListPresenter extends BasePresenter<VideoListView> {
    public Api api;

    @Inject
    public VideoListPresenter(Api api) {
        this.api = api;
    }

    public void loadVideoParams(String examId ,String examType) {
        addSubscribe(RxUtil.subscribe(api.getVideoParam(examId,examType), new ApiObserver<VideoParams>(mView) {
            @Override
            public void onNext(@NonNull VideoParams videoParams) {
                mView.onVideoParamsLoaded(videoParams);
            }
        }));
    }

    /**
     * Returns the duration in milliseconds as the media framework reports it, or 0 when the file
     * can't be read or has no duration tag.
     */
    public static int getVideoDuration(String path){
        int duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing tag gives null, which parseInt rejects, so such files land in the catch
            // and report 0.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

        } catch (Exception e) {
            duration =  0;
            e.printStackTrace();
        } finally {
            try {
                // Released in finally so the retriever's native resources are freed on both paths;
                // a failing release is ignored so it cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return duration;
    }

    /**
     * Gathers .mp4 files from three folders into one list for the view, in this order: video
     * folder, exam movie folder, then its exam-type subfolder.
     */
    public void loadLocalVideos(String examId, int examType) {
        HistoryVideoData historyVideoData = new HistoryVideoData();
        historyVideoData.data = new ArrayList<>();


        // First folder: VIDEO_PATH followed by the exam id.
        String videoDir = Constant.VIDEO_PATH + examId + File.separator;

        File videoPath = new File(videoDir);

        if (videoPath.isDirectory()) {
            // The array listFiles returns is not used; matches are collected by the filter as it
            // visits each entry, and subfolders are not entered.
            videoPath.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {

                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    } else if (file.getName().endsWith(".mp4")) {
                        HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
                        moduleBean.examId=examId;
                        moduleBean.name = file.getName();
                        // Each video is opened to read its duration, so large folders slow this
                        // call.
                        moduleBean.length=getVideoDuration(file.getAbsolutePath());
                        moduleBean.size = file.length();
                        moduleBean.lastModified = (file.lastModified());

                        moduleBean.localPath=(file.getAbsolutePath());
                        historyVideoData.data.add(moduleBean);
                    }
                    return false;
                }
            });
        }

        // This folder is the parent of the exam-type folder scanned next, so files from the two
        // are never the same.
        String examFilesDir = Constant.MOVIE_PATH + examId + File.separator;
        File rootFile = new File(examFilesDir);
        if (rootFile.isDirectory()) {
            rootFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {

                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    } else if (file.getName().endsWith(".mp4")) {
                        HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
                        moduleBean.name = file.getName();
                        moduleBean.examId=examId;
                        moduleBean.length=getVideoDuration(file.getAbsolutePath());
                        moduleBean.size = file.length();
                        moduleBean.lastModified = (file.lastModified());
                        moduleBean.localPath = (file.getAbsolutePath());
                        historyVideoData.data.add(moduleBean);
                    }
                    return false;
                }
            });
        }


        // Third folder: the exam folder's subfolder named after examType, so exam "E1" with type 2
        // gives MOVIE_PATH + "E1" + separator + "2" + separator.
        String examTypeDir = Constant.MOVIE_PATH + examId + File.separator + examType + File.separator;
        File examTypeFolder = new File(examTypeDir);
        if (examTypeFolder.isDirectory()) {
            examTypeFolder.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {

                    if (file.isDirectory() && file.getName().equals(examId)) {
                        return true;
                    } else if (file.getName().endsWith(".mp4")) {
                        HistoryVideoData.ModuleBean moduleBean = new HistoryVideoData.ModuleBean();
                        moduleBean.name = file.getName();
                        moduleBean.length=getVideoDuration(file.getAbsolutePath());
                        moduleBean.size = file.length();
                        moduleBean.examId=examId;
                        moduleBean.lastModified = (file.lastModified());
                        moduleBean.localPath = (file.getAbsolutePath());
                        historyVideoData.data.add(moduleBean);
                    }
                    return false;
                }
            });
        }
        // Called even when no folder exists, with an empty list.
        mView.showVideoList(historyVideoData);
    }
}
