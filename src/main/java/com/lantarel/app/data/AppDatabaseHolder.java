/*
 * Lazily creates and keeps one Room database in the file xh.db, built on the application context.
 * The listed migrations run when they cover the version change. Otherwise
 * fallbackToDestructiveMigration drops and recreates the tables, losing stored rows.
 * allowMainThreadQueries lets DAO calls run on the UI thread.
 */
package com.lantarel.app.data;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lantarel.app.AppApplication;

public class AppDatabaseHolder {

    public final XhDatabase database;

    public static AppDatabaseHolder instance = null;

    public static AppDatabaseHolder getInstance() {

        // The outer test skips the lock once the holder exists. The inner test stops two threads
        // that both saw null from each building a database.
        if (instance == null) {
            synchronized (AppDatabaseHolder.class) {
                if (instance == null) {
                    instance = new AppDatabaseHolder();
                }
            }
        }

        return instance;
    }

    public AppDatabaseHolder() {
        database = Room.databaseBuilder(AppApplication.getInstance(), XhDatabase.class, "xh.db")
                .fallbackToDestructiveMigration()
                .addMigrations(DatabaseMigrations.INSTANCE.getMigrations())
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        super.onCreate(db);
                    }

                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                    }
                }).allowMainThreadQueries()
                .build();
    }


    public XhDatabase getDatabase() {
        return database;
    }
}
