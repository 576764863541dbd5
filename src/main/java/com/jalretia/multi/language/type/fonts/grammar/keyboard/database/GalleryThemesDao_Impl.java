/*
 * Stores and reads LatestGalleryThemeModel keyboard theme records in one SQLite table,
 * implementing GalleryThemesDao on a RoomDatabase. The constructor builds two adapters, one for
 * insert-or-replace and one for delete by itemId. The write methods run these adapters on a
 * connection from DBUtil.performBlocking, writable and inside a transaction. Read methods prepare
 * a SELECT, look up each column index by name, then copy each row into a new model, turning SQL
 * NULL into a null String. Each prepared statement is closed in a finally block, so it is released
 * even when a step throws.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GalleryThemesDao_Impl implements GalleryThemesDao {
  // Every method borrows a connection from this database through DBUtil.performBlocking, and the
  // adapters below are handed that connection on each call.
  private final RoomDatabase __db;

  // Binds a model to the seven placeholders of the INSERT OR REPLACE statement built in the
  // constructor; only insertSingleGalleryTheme uses it.
  private final EntityInsertAdapter<LatestGalleryThemeModel> __insertAdapterOfLatestGalleryThemeModel;

  // Binds only the itemId of a model to a DELETE, so the other fields of the passed model play no
  // part in which row is removed.
  private final EntityDeleteOrUpdateAdapter<LatestGalleryThemeModel> __deleteAdapterOfLatestGalleryThemeModel;

  public GalleryThemesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLatestGalleryThemeModel = new EntityInsertAdapter<LatestGalleryThemeModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestGalleryThemeModel entity) {
        // Placeholder indexes follow the column list in createQuery: 1 is itemId as a long, and 2
        // to 7 are the six text columns in the same order, so a reorder on one side must be
        // mirrored on the other.
        statement.bindLong(1, entity.getItemId());
        // bindText is only ever given a non-null string, and a null field is stored as SQL NULL
        // instead; the same check repeats for columns 3 to 7.
        if (entity.getItemBgImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getItemBgImage());
        }
        if (entity.getItemTextColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getItemTextColor());
        }
        if (entity.getSpecialCharactersTextColor() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getSpecialCharactersTextColor());
        }
        if (entity.getItemDisplayText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getItemDisplayText());
        }
        if (entity.getItemKeyShapeColor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getItemKeyShapeColor());
        }
        if (entity.getItemEnterShiftColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getItemEnterShiftColor());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an itemId of 0 into NULL, leaving the key for SQLite to assign if
        // itemId is an integer primary key. For example, itemId 0 inserts with a NULL key, while
        // itemId 7 writes 7 and, under OR REPLACE, overwrites a row that already holds that key.
        return "INSERT OR REPLACE INTO `LatestGalleryThemeModel` (`itemId`,`itemBgImage`,`itemTextColor`,`specialCharactersTextColor`,`itemDisplayText`,`itemKeyShapeColor`,`itemEnterShiftColor`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__deleteAdapterOfLatestGalleryThemeModel = new EntityDeleteOrUpdateAdapter<LatestGalleryThemeModel>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LatestGalleryThemeModel entity) {
        statement.bindLong(1, entity.getItemId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // Matches on itemId alone, the same condition deleteGalleryThemeById uses; when no row
        // matches, nothing is removed and no error is raised.
        return "DELETE FROM `LatestGalleryThemeModel` WHERE `itemId` = ?";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list means no type converters are needed, since every column maps straight to a
    // long or a String.
    return Collections.emptyList();
  }

  @Override
  public void insertSingleGalleryTheme(final LatestGalleryThemeModel model) {
    // The arguments false, true ask for a writable connection inside a transaction, and the lambda
    // returns null because the block must yield a value even for a void method.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLatestGalleryThemeModel.insert(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteSingleGalleryTheme(final LatestGalleryThemeModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle runs the delete for this one entity, and the count of removed rows it reports is
      // dropped, so passing a model with no stored row changes nothing.
      __deleteAdapterOfLatestGalleryThemeModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteAllGalleryThemes() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // This DELETE has no WHERE clause, so it clears every row; one step runs it because a DELETE
      // returns no result rows.
      final String _sql = "DELETE FROM LatestGalleryThemeModel";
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
  public void deleteGalleryThemeById(final long itemId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LatestGalleryThemeModel WHERE itemId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The id must be bound before step runs the statement; an id with no matching row leaves
        // the table unchanged.
        _stmt.bindLong(1, itemId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LatestGalleryThemeModel> getAllGalleryThemes() {
    final String _sql = "SELECT *FROM LatestGalleryThemeModel";
    // Read paths pass true, false, asking for a read-only connection and no transaction, unlike
    // the write methods above.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once, before the loop, and getColumnIndexOrThrow
        // throws if any column is missing, so a renamed column fails here and does not yield empty
        // fields.
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfItemBgImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemBgImage");
        final int _columnIndexOfItemTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemTextColor");
        final int _columnIndexOfSpecialCharactersTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specialCharactersTextColor");
        final int _columnIndexOfItemDisplayText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemDisplayText");
        final int _columnIndexOfItemKeyShapeColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemKeyShapeColor");
        final int _columnIndexOfItemEnterShiftColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemEnterShiftColor");
        final List<LatestGalleryThemeModel> _result = new ArrayList<LatestGalleryThemeModel>();
        // Each step moves to the next row and returns false after the last one, so an empty table
        // gives an empty list, never null.
        while (_stmt.step()) {
          final LatestGalleryThemeModel _item;
          _item = new LatestGalleryThemeModel();
          final long _tmpItemId;
          // itemId is read without a null check and stored in a primitive long, unlike the six
          // text columns.
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId);
          _item.setItemId(_tmpItemId);
          final String _tmpItemBgImage;
          // Each text column is checked with isNull first so a stored NULL reaches the model as
          // null and does not go through getText; the same pattern repeats for all six.
          if (_stmt.isNull(_columnIndexOfItemBgImage)) {
            _tmpItemBgImage = null;
          } else {
            _tmpItemBgImage = _stmt.getText(_columnIndexOfItemBgImage);
          }
          _item.setItemBgImage(_tmpItemBgImage);
          final String _tmpItemTextColor;
          if (_stmt.isNull(_columnIndexOfItemTextColor)) {
            _tmpItemTextColor = null;
          } else {
            _tmpItemTextColor = _stmt.getText(_columnIndexOfItemTextColor);
          }
          _item.setItemTextColor(_tmpItemTextColor);
          final String _tmpSpecialCharactersTextColor;
          if (_stmt.isNull(_columnIndexOfSpecialCharactersTextColor)) {
            _tmpSpecialCharactersTextColor = null;
          } else {
            _tmpSpecialCharactersTextColor = _stmt.getText(_columnIndexOfSpecialCharactersTextColor);
          }
          _item.setSpecialCharactersTextColor(_tmpSpecialCharactersTextColor);
          final String _tmpItemDisplayText;
          if (_stmt.isNull(_columnIndexOfItemDisplayText)) {
            _tmpItemDisplayText = null;
          } else {
            _tmpItemDisplayText = _stmt.getText(_columnIndexOfItemDisplayText);
          }
          _item.setItemDisplayText(_tmpItemDisplayText);
          final String _tmpItemKeyShapeColor;
          if (_stmt.isNull(_columnIndexOfItemKeyShapeColor)) {
            _tmpItemKeyShapeColor = null;
          } else {
            _tmpItemKeyShapeColor = _stmt.getText(_columnIndexOfItemKeyShapeColor);
          }
          _item.setItemKeyShapeColor(_tmpItemKeyShapeColor);
          final String _tmpItemEnterShiftColor;
          if (_stmt.isNull(_columnIndexOfItemEnterShiftColor)) {
            _tmpItemEnterShiftColor = null;
          } else {
            _tmpItemEnterShiftColor = _stmt.getText(_columnIndexOfItemEnterShiftColor);
          }
          _item.setItemEnterShiftColor(_tmpItemEnterShiftColor);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public LatestGalleryThemeModel getGalleryThemeById(final long id) {
    final String _sql = "SELECT *FROM LatestGalleryThemeModel WHERE itemId=?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Index 1 is the single placeholder in the WHERE clause and must be bound before the step
        // below.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfItemBgImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemBgImage");
        final int _columnIndexOfItemTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemTextColor");
        final int _columnIndexOfSpecialCharactersTextColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "specialCharactersTextColor");
        final int _columnIndexOfItemDisplayText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemDisplayText");
        final int _columnIndexOfItemKeyShapeColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemKeyShapeColor");
        final int _columnIndexOfItemEnterShiftColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemEnterShiftColor");
        final LatestGalleryThemeModel _result;
        // Only the first matching row is read, and with no match the method returns null instead
        // of throwing, so callers must check for null.
        if (_stmt.step()) {
          _result = new LatestGalleryThemeModel();
          final long _tmpItemId;
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId);
          _result.setItemId(_tmpItemId);
          final String _tmpItemBgImage;
          if (_stmt.isNull(_columnIndexOfItemBgImage)) {
            _tmpItemBgImage = null;
          } else {
            _tmpItemBgImage = _stmt.getText(_columnIndexOfItemBgImage);
          }
          _result.setItemBgImage(_tmpItemBgImage);
          final String _tmpItemTextColor;
          if (_stmt.isNull(_columnIndexOfItemTextColor)) {
            _tmpItemTextColor = null;
          } else {
            _tmpItemTextColor = _stmt.getText(_columnIndexOfItemTextColor);
          }
          _result.setItemTextColor(_tmpItemTextColor);
          final String _tmpSpecialCharactersTextColor;
          if (_stmt.isNull(_columnIndexOfSpecialCharactersTextColor)) {
            _tmpSpecialCharactersTextColor = null;
          } else {
            _tmpSpecialCharactersTextColor = _stmt.getText(_columnIndexOfSpecialCharactersTextColor);
          }
          _result.setSpecialCharactersTextColor(_tmpSpecialCharactersTextColor);
          final String _tmpItemDisplayText;
          if (_stmt.isNull(_columnIndexOfItemDisplayText)) {
            _tmpItemDisplayText = null;
          } else {
            _tmpItemDisplayText = _stmt.getText(_columnIndexOfItemDisplayText);
          }
          _result.setItemDisplayText(_tmpItemDisplayText);
          final String _tmpItemKeyShapeColor;
          if (_stmt.isNull(_columnIndexOfItemKeyShapeColor)) {
            _tmpItemKeyShapeColor = null;
          } else {
            _tmpItemKeyShapeColor = _stmt.getText(_columnIndexOfItemKeyShapeColor);
          }
          _result.setItemKeyShapeColor(_tmpItemKeyShapeColor);
          final String _tmpItemEnterShiftColor;
          if (_stmt.isNull(_columnIndexOfItemEnterShiftColor)) {
            _tmpItemEnterShiftColor = null;
          } else {
            _tmpItemEnterShiftColor = _stmt.getText(_columnIndexOfItemEnterShiftColor);
          }
          _result.setItemEnterShiftColor(_tmpItemEnterShiftColor);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even if binding or reading a column throws.
        _stmt.close();
      }
    });
  }
}
