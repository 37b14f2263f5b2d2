/*
 * Room interface for the examUploadInfo table, carried out by ExamUploadDaoImpl.
 */
package com.lantarel.app.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lantarel.app.bean.ExamUploadInfo;

import java.util.List;

@Dao
public interface ExamUploadDao {

    /**
     * REPLACE means a row with the same startTime, the primary key, is overwritten rather than
     * rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ExamUploadInfo examUploadInfo);

    @Delete
    void delete(ExamUploadInfo examUploadInfo);

    @Query("select * from examUploadInfo where userId =:userId")
    List<ExamUploadInfo> findByUserId(String userId);


}
