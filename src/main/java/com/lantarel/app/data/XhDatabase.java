/*
 * Declares the Room database with one entity, ExamUploadInfo, at schema version 1 without
 * exporting the schema. Room.databaseBuilder instantiates its subclass XhDatabase_Impl.
 */
package com.lantarel.app.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.lantarel.app.bean.ExamUploadInfo;

@Database(entities = {ExamUploadInfo.class}, version = 1, exportSchema = false)
@TypeConverters(value = {ExamUploadConverters.class})
public abstract class XhDatabase extends RoomDatabase {

    @Override
    public void clearAllTables() {
    }

    public abstract ExamUploadDao getExamUploadDao();

}
