/*
 * Stores and reads LatestLanguageDbModel rows, each of which holds only an integer id, as the Room
 * implementation of SubtypesDao. Every public query method runs its SQL on the calling thread
 * through DBUtil.performBlocking. The two reads pass read-only true with no transaction, and the
 * four writes pass read-only false inside a transaction. Inserting and deleting a whole model go
 * through two adapters built once in the constructor. The bulk delete, the delete by id and both
 * reads instead prepare their own statement inside the lambda and close it in a finally block.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubtypesDao_Impl implements SubtypesDao {
  private final RoomDatabase __db;

  // Prepared insert used by insertSingleSubtype; because the SQL is INSERT OR REPLACE, inserting
  // an id that already exists replaces that row instead of raising a constraint error.
  private final EntityInsertAdapter<LatestLanguageDbModel> __insertAdapterOfLatestLanguageDbModel;

  // Prepared delete used by deleteSingleSubtype; only the id is bound, so rows are matched by id
  // alone and any model carrying the same id removes the stored row.
  private final EntityDeleteOrUpdateAdapter<LatestLanguageDbModel> __deleteAdapterOfLatestLanguageDbModel;

  public SubtypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLatestLanguageDbModel = new EntityInsertAdapter<LatestLanguageDbModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LatestLanguageDbModel` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestLanguageDbModel entity) {
        // Placeholders are one-based, so index 1 is the single ? in the insert; the id is passed
        // through bindLong as a 64-bit value.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deleteAdapterOfLatestLanguageDbModel = new EntityDeleteOrUpdateAdapter<LatestLanguageDbModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LatestLanguageDbModel` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestLanguageDbModel entity) {
        // Binds the same single id placeholder as the insert adapter, this time for the WHERE
        // clause.
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void deleteAllSubtypes() {
    // The DELETE has no WHERE clause, so every row goes; on an empty table it simply changes
    // nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LatestLanguageDbModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the statement to completion; the lambda returns null only because
        // performBlocking expects a result value.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteSingleSubtype(final LatestLanguageDbModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // If no row has the model's id, the delete affects nothing and no error is raised.
      __deleteAdapterOfLatestLanguageDbModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteSubtypeById(final int id) {
    // Same effect as deleteSingleSubtype but takes a bare id; an id with no row is a no-op.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LatestLanguageDbModel WHERE id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LatestLanguageDbModel> getAllSubtypes() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT *FROM LatestLanguageDbModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Throws before any row is read if the result set has no id column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<LatestLanguageDbModel> _result = new ArrayList<LatestLanguageDbModel>();
        // Each step moves to the next row, so an empty table yields an empty list rather than
        // null.
        while (_stmt.step()) {
          final LatestLanguageDbModel _item;
          final int id;
          // SQLite hands the column back as a long; the cast narrows it to the int the model
          // constructor takes.
          id = (int) (_stmt.getLong(_columnIndexOfId));
          _item = new LatestLanguageDbModel(id);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LatestLanguageDbModel getSubtypeById(final int id) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT *FROM LatestLanguageDbModel WHERE id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final LatestLanguageDbModel _result;
        // Only the first matching row is read; with no match the method returns null, so callers
        // must check for it.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result = new LatestLanguageDbModel(_tmpId);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertSingleSubtype(final LatestLanguageDbModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLatestLanguageDbModel.insert(_connection, model);
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed, since the only column is read and written as a plain integer.
    return Collections.emptyList();
  }
}
