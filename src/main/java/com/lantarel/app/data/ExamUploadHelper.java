/*
 * Static shortcuts to ExamUploadDao through the shared AppDatabaseHolder, with reads scoped to the
 * account that AccountManager reports as logged in.
 */
package com.lantarel.app.data;

import com.lantarel.app.bean.ExamUploadInfo;
import com.lantarel.app.utils.mananger.AccountManager;

import java.util.List;
import java.util.Map;

public class ExamUploadHelper {

    public static void delete(ExamUploadInfo examUploadInfo) {
        AppDatabaseHolder.getInstance().getDatabase().getExamUploadDao().delete(examUploadInfo);
    }

    /**
     * Returns null when nobody is logged in but a list, possibly empty, otherwise, so callers must
     * handle both.
     */
    public static List<ExamUploadInfo> getCurrentUserExams() {
        if (!AccountManager.getInstance().isLogin()) {
            return null;
        }
        return AppDatabaseHolder.getInstance().getDatabase().getExamUploadDao().findByUserId(AccountManager.getInstance().getUserIdNumber());
    }

    /**
     * The map becomes a row through the ExamUploadInfo constructor, and an existing row with the
     * same startTime is replaced.
     */
    public static void insertFromMap(Map<String, String> map) {
        AppDatabaseHolder.getInstance().getDatabase().getExamUploadDao().insert(new ExamUploadInfo(map));
    }
}
