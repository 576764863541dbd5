/*
 * Implements StickersDao directly on the SQLite statement API. Each method prepares a statement
 * inside DBUtil.performBlocking, binds its arguments by 1-based index, steps it and closes it in
 * finally. Inserts and entity deletes go through two adapters that are built once in the
 * constructor and reused for every call, while the other queries prepare their SQL each time.
 * Reads look up each column index by name once per query, then map every row into a new
 * LatestStickerModel.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers.LatestStickerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method blocks the calling thread. The flags passed to performBlocking are read-only and
 * in-transaction: writes pass false, true and reads pass true, false.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StickersDao_Impl implements StickersDao {
  // Every statement runs on a connection that performBlocking takes from this database.
  private final RoomDatabase __db;

  // Built once; its query and its bind method fix the column order as id, then url.
  private final EntityInsertAdapter<LatestStickerModel> __insertAdapterOfLatestStickerModel;

  private final EntityDeleteOrUpdateAdapter<LatestStickerModel> __deleteAdapterOfLatestStickerModel;

  public StickersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLatestStickerModel = new EntityInsertAdapter<LatestStickerModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LatestStickerModel entity) {
        // id 0 is sent as is; the nullif in the query turns it into NULL.
        statement.bindLong(1, entity.getId());
        // A null url is bound as SQL NULL rather than as text, so the column stays NULL and reads
        // back as null.
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUrl());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) makes id 0 mean "assign a new id" through AUTOINCREMENT. Any other id
        // replaces the row with that id.
        return "INSERT OR REPLACE INTO `LatestStickerModel` (`id`,`url`) VALUES (nullif(?, 0),?)";
      }
    };
    this.__deleteAdapterOfLatestStickerModel = new EntityDeleteOrUpdateAdapter<LatestStickerModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final LatestStickerModel entity) {
        // Only id is bound, so the delete matches on id alone and the url of the passed object is
        // ignored.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `LatestStickerModel` WHERE `id` = ?";
      }
    };
  }

  // Stickers store only an int and a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAllStickers() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LatestStickerModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A DELETE yields no rows, so a single step runs it to completion.
        _stmt.step();
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
      // The lambda returns null because the functional interface needs a value even for a void DAO
      // method.
      return null;
    });
  }

  @Override
  public void deleteSingleSticker(final LatestStickerModel latestStickerModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the sticker's id and runs the delete; a sticker whose id matches no row
      // changes nothing.
      __deleteAdapterOfLatestStickerModel.handle(_connection, latestStickerModel);
      return null;
    });
  }

  @Override
  public void deleteStickerById(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LatestStickerModel WHERE id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id widens to the long that SQLite binds, so every int value is matched exactly.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public List<LatestStickerModel> getAllStickers() {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT *FROM LatestStickerModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Throws if the result has no such column. This is reached only if the table differs from
        // the validated schema.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        // The list starts empty, so an empty table returns an empty list and never null.
        final List<LatestStickerModel> _result = new ArrayList<LatestStickerModel>();
        // step returns true once per row and false after the last one, which ends the loop.
        while (_stmt.step()) {
          final LatestStickerModel _item;
          _item = new LatestStickerModel();
          final int _tmpId;
          // The stored long is cast to int, so an id above Integer.MAX_VALUE would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpUrl;
          // A NULL url column maps to a null url; for example, the row (5, NULL) becomes a sticker
          // with id 5 and url null.
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmpUrl);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LatestStickerModel getStickerById(final int id) {
    // id is the table's key, so at most one row can match.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT *FROM LatestStickerModel WHERE id=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final LatestStickerModel _result;
        // Only the first row is read. The result is null when no row matches.
        if (_stmt.step()) {
          _result = new LatestStickerModel();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          _result.setUrl(_tmpUrl);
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
  public void insertSingleSticker(final LatestStickerModel latestStickerModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With id 0, the adapter's nullif turns the key into NULL and SQLite picks the next id.
      // Nothing here writes the new id back, so the caller's object keeps id 0.
      __insertAdapterOfLatestStickerModel.insert(_connection, latestStickerModel);
      return null;
    });
  }
}
