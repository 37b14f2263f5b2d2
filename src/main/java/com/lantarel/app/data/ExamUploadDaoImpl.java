/*
 * Carries out ExamUploadDao against examUploadInfo through prepared statements. Both adapters are
 * built once in the constructor and bound on each call. The insertion adapter writes all nine
 * columns in the order its SQL lists them, and the deletion adapter binds only startTime. insert
 * and delete each run in their own transaction. findByUserId runs a pooled query and copies each
 * cursor row into a new ExamUploadInfo.
 */
package com.lantarel.app.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantarel.app.bean.ExamUploadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ExamUploadDaoImpl implements ExamUploadDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ExamUploadInfo> __insertionAdapterOfExamUploadInfo;

  public final EntityDeletionOrUpdateAdapter<ExamUploadInfo> __deletionAdapterOfExamUploadInfo;

  public ExamUploadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are numbered from 1 in the column order of this SQL, so bind must use the same
    // indexes; adding a column means changing both.
    this.__insertionAdapterOfExamUploadInfo = new EntityInsertionAdapter<ExamUploadInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `examUploadInfo` (`userID`,`examId`,`examType`,`videoDuration`,`videoFileSize`,`endType`,`saveStatus`,`startTime`,`endTime`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamUploadInfo value) {
        // A null field is bound as SQL NULL. The table declares every column except userID and
        // examId NOT NULL and gives no defaults, so the other seven fields must be set or the
        // insert aborts with a constraint error.
        if (value.userID == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userID);
        }
        if (value.examId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.examId);
        }
        if (value.examType == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.examType);
        }
        if (value.videoDuration == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.videoDuration);
        }
        if (value.videoFileSize == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.videoFileSize);
        }
        if (value.endType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.endType);
        }
        if (value.saveStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.saveStatus);
        }
        if (value.startTime == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.endTime);
        }
      }
    };
    // Deletion matches on startTime alone, so any row with that startTime is removed whatever its
    // other fields hold. A null startTime matches nothing, because = NULL is never true.
    this.__deletionAdapterOfExamUploadInfo = new EntityDeletionOrUpdateAdapter<ExamUploadInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `examUploadInfo` WHERE `startTime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamUploadInfo value) {
        if (value.startTime == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.startTime);
        }
      }
    };
  }

  // Empty because none of the entity's fields needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(ExamUploadInfo examUploadInfo) {
    // Room's guard that throws if this blocking call is made from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfExamUploadInfo.insert(examUploadInfo);
      // Success is marked only after insert returns. If insert throws, this line is skipped and
      // endTransaction rolls the write back; delete follows the same pattern.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ExamUploadInfo examUploadInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfExamUploadInfo.handle(examUploadInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ExamUploadInfo> findByUserId(String userId) {
    final String _sql = "select * from examUploadInfo where userId =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true, so the result is an empty list
    // rather than the rows with no user.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
      final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
      final int _cursorIndexOfExamType = CursorUtil.getColumnIndexOrThrow(_cursor, "examType");
      final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
      final int _cursorIndexOfVideoFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFileSize");
      final int _cursorIndexOfEndType = CursorUtil.getColumnIndexOrThrow(_cursor, "endType");
      final int _cursorIndexOfSaveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "saveStatus");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      // Sized to the row count. With no matches the loop never runs and an empty list, not null,
      // is returned.
      final List<ExamUploadInfo> _result = new ArrayList<ExamUploadInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExamUploadInfo examUploadInfo = new ExamUploadInfo();
        if (_cursor.isNull(_cursorIndexOfUserID)) {
          examUploadInfo.userID = null;
        } else {
          examUploadInfo.userID = _cursor.getString(_cursorIndexOfUserID);
        }
        if (_cursor.isNull(_cursorIndexOfExamId)) {
          examUploadInfo.examId = null;
        } else {
          examUploadInfo.examId = _cursor.getString(_cursorIndexOfExamId);
        }
        if (_cursor.isNull(_cursorIndexOfExamType)) {
          examUploadInfo.examType = null;
        } else {
          examUploadInfo.examType = _cursor.getString(_cursorIndexOfExamType);
        }
        if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
          examUploadInfo.videoDuration = null;
        } else {
          examUploadInfo.videoDuration = _cursor.getString(_cursorIndexOfVideoDuration);
        }
        if (_cursor.isNull(_cursorIndexOfVideoFileSize)) {
          examUploadInfo.videoFileSize = null;
        } else {
          examUploadInfo.videoFileSize = _cursor.getString(_cursorIndexOfVideoFileSize);
        }
        if (_cursor.isNull(_cursorIndexOfEndType)) {
          examUploadInfo.endType = null;
        } else {
          examUploadInfo.endType = _cursor.getString(_cursorIndexOfEndType);
        }
        if (_cursor.isNull(_cursorIndexOfSaveStatus)) {
          examUploadInfo.saveStatus = null;
        } else {
          examUploadInfo.saveStatus = _cursor.getString(_cursorIndexOfSaveStatus);
        }
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          examUploadInfo.startTime = null;
        } else {
          examUploadInfo.startTime = _cursor.getString(_cursorIndexOfStartTime);
        }
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          examUploadInfo.endTime = null;
        } else {
          examUploadInfo.endTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.add(examUploadInfo);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns them even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
