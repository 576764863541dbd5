/*
 * Implements the emoji DAO with blocking calls. Each method runs one SQL statement through
 * DBUtil.performBlocking: reads are opened read-only, and writes run inside a transaction. Inserts
 * and entity deletes go through two adapters built once in the constructor, which bind an entity's
 * fields to statement parameters. The other queries prepare their statement inline, bind
 * arguments, step it and close it in a finally block. Lookups build each model from the itemEmoji
 * text and then set itemId separately.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_emojis.LatestEmojiDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over LatestEmojiDbModel rows with columns itemId and itemEmoji. Every method reads or
 * writes only this table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmojiDao_Impl implements EmojiDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<LatestEmojiDbModel> __insertAdapterOfLatestEmojiDbModel;

  private final EntityDeleteOrUpdateAdapter<LatestEmojiDbModel> __deleteAdapterOfLatestEmojiDbModel;

  public EmojiDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLatestEmojiDbModel = new EntityInsertAdapter<LatestEmojiDbModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestEmojiDbModel entity) {
        // The query's nullif turns an id of 0 into NULL. For an integer primary key, SQLite then
        // assigns a new key, while a nonzero id keeps its value under the replace rule.
        statement.bindLong(1, entity.getItemId());
        // A null emoji is bound as SQL NULL instead of being passed to bindText.
        if (entity.getItemEmoji() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getItemEmoji());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `LatestEmojiDbModel` (`itemId`,`itemEmoji`) VALUES (nullif(?, 0),?)";
      }
    };
    this.__deleteAdapterOfLatestEmojiDbModel = new EntityDeleteOrUpdateAdapter<LatestEmojiDbModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestEmojiDbModel entity) {
        // Deletes match on itemId alone, so the model's emoji text is ignored, and an id that
        // matches no row removes nothing.
        statement.bindLong(1, entity.getItemId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `LatestEmojiDbModel` WHERE `itemId` = ?";
      }
    };
  }

  // Needs no type converters because both columns map to a plain int and a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertSingleEmoji(final LatestEmojiDbModel model) {
    // The arguments mean writable and inside a transaction, and the lambda returns null because
    // there is no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLatestEmojiDbModel.insert(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteSingleEmoji(final LatestEmojiDbModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfLatestEmojiDbModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteAllEmojis() {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      // Has no WHERE clause, so a single step clears every row in the table.
      final String _sql = "DELETE FROM LatestEmojiDbModel";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LatestEmojiDbModel> getAllEmojis() {
    // Has no ORDER BY, so rows come back in whatever order SQLite yields them. An empty table
    // gives an empty list, not null.
    final String _sql = "SELECT *FROM LatestEmojiDbModel";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once per query, and a missing column throws instead
        // of reading the wrong slot.
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfItemEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemEmoji");
        final List<LatestEmojiDbModel> _result = new ArrayList<LatestEmojiDbModel>();
        while (_stmt.step()) {
          final String _tmpItemEmoji;
          if (_stmt.isNull(_columnIndexOfItemEmoji)) {
            _tmpItemEmoji = null;
          } else {
            _tmpItemEmoji = _stmt.getText(_columnIndexOfItemEmoji);
          }
          final LatestEmojiDbModel _item = new LatestEmojiDbModel(_tmpItemEmoji);
          // The key is read as a long and narrowed to int, so a stored value outside int range
          // would wrap.
          _item.setItemId((int) (_stmt.getLong(_columnIndexOfItemId)));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LatestEmojiDbModel getEmojiByText(final String itemEmoji) {
    // In SQL, comparing with a NULL argument matches no row, so searching with a null emoji
    // returns null.
    final String _sql = "SELECT *FROM LatestEmojiDbModel WHERE itemEmoji=?";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (itemEmoji == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, itemEmoji);
        }
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfItemEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemEmoji");
        final LatestEmojiDbModel _result;
        // Only the first matching row is read. Other rows with the same emoji text are ignored,
        // and no match returns null.
        if (_stmt.step()) {
          final String _tmpItemEmoji;
          if (_stmt.isNull(_columnIndexOfItemEmoji)) {
            _tmpItemEmoji = null;
          } else {
            _tmpItemEmoji = _stmt.getText(_columnIndexOfItemEmoji);
          }
          _result = new LatestEmojiDbModel(_tmpItemEmoji);
          _result.setItemId((int) (_stmt.getLong(_columnIndexOfItemId)));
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
  public LatestEmojiDbModel getEmojiById(final int itemId) {
    final String _sql = "SELECT *FROM LatestEmojiDbModel WHERE itemId=?";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Returns null when no row has this id.
        _stmt.bindLong(_argIndex, itemId);
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfItemEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemEmoji");
        final LatestEmojiDbModel _result;
        if (_stmt.step()) {
          final String _tmpItemEmoji;
          if (_stmt.isNull(_columnIndexOfItemEmoji)) {
            _tmpItemEmoji = null;
          } else {
            _tmpItemEmoji = _stmt.getText(_columnIndexOfItemEmoji);
          }
          _result = new LatestEmojiDbModel(_tmpItemEmoji);
          _result.setItemId((int) (_stmt.getLong(_columnIndexOfItemId)));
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
  public void deleteEmojiById(final int itemId) {
    DBUtil.performBlocking(__db, false, true, _connection -> {
      final String _sql = "DELETE FROM LatestEmojiDbModel WHERE itemId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, itemId);
        // One step runs the delete, and an id that matches no row just changes nothing.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
