/*
 * Saves and loads Datum records in one SQLite table through Room, and each public method blocks
 * the calling thread until its work is done. Every write runs on a writable connection inside a
 * transaction, and every read runs on a read-only connection with no transaction. Inserts and
 * deletes by entity go through two adapters built once in the constructor. Bulk delete, delete by
 * id and the two queries prepare their own SQL on each call. The read path maps each column onto a
 * new Datum by name, and the images, user and analytics columns go back through the same converter
 * classes that turned them into text on insert, so the text written and the text read must stay in
 * step.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Datum;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestAnalyticsTypeConverters;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestImagesTypeConverters;
import com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_giphy_gifs.LatestUsersTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GifsDao_Impl implements GifsDao {
  // Every method reaches SQLite through this database. DBUtil.performBlocking lends a connection
  // for one block of work instead of this class holding a connection open.
  private final RoomDatabase __db;

  // Writes a whole Datum with INSERT OR REPLACE. It is built once and reused by every
  // insertSingleGif call.
  private final EntityInsertAdapter<Datum> __insertAdapterOfDatum;

  // Deletes a single row matched on itemId alone. It is used by deleteSingleGif.
  private final EntityDeleteOrUpdateAdapter<Datum> __deleteAdapterOfDatum;

  // Only builds the two adapters, and no SQL runs here. Each adapter gives Room its statement text
  // through createQuery and fills that statement's parameters in bind.
  public GifsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDatum = new EntityInsertAdapter<Datum>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends NULL in place of an itemId of 0, so a Datum whose itemId is still 0
        // gets its key from the table instead of every such row sharing 0. Any other itemId is
        // written as given. OR REPLACE then overwrites a row that clashes on a unique key instead
        // of failing. For example, if itemId is the key, inserting itemId 7 twice leaves one row
        // holding the second call's values.
        return "INSERT OR REPLACE INTO `Datum` (`itemId`,`type`,`id`,`url`,`slug`,`bitlyGifUrl`,`bitlyUrl`,`embedUrl`,`username`,`source`,`title`,`rating`,`contentUrl`,`sourceTld`,`sourcePostUrl`,`isSticker`,`importDatetime`,`trendingDatetime`,`images`,`user`,`analyticsResponsePayload`,`analytics`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Datum entity) {
        // itemId is bound as a number with no null branch. Each text field that follows binds SQL
        // NULL when its getter returns null, so the column stays empty rather than holding a
        // string.
        statement.bindLong(1, entity.getItemId());
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getUrl());
        }
        if (entity.getSlug() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSlug());
        }
        if (entity.getBitlyGifUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getBitlyGifUrl());
        }
        if (entity.getBitlyUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getBitlyUrl());
        }
        if (entity.getEmbedUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getEmbedUrl());
        }
        if (entity.getUsername() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getUsername());
        }
        if (entity.getSource() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getSource());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getTitle());
        }
        if (entity.getRating() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getRating());
        }
        if (entity.getContentUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getContentUrl());
        }
        if (entity.getSourceTld() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSourceTld());
        }
        if (entity.getSourcePostUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSourcePostUrl());
        }
        // isSticker is bound as an integer with no null branch, like itemId.
        statement.bindLong(16, entity.getIsSticker());
        if (entity.getImportDatetime() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getImportDatetime());
        }
        if (entity.getTrendingDatetime() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getTrendingDatetime());
        }
        // The converter turns the images object into one text value. A null result is stored as
        // SQL NULL, and on reading fromJson must turn it back into the same shape.
        final String _tmp = LatestImagesTypeConverters.toJson(entity.getImages());
        if (_tmp == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp);
        }
        // The user object goes through its own converter and follows the same null rule as images.
        final String _tmp_1 = LatestUsersTypeConverters.toJson(entity.getUser());
        if (_tmp_1 == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, _tmp_1);
        }
        // This payload is already text and is stored unconverted, unlike the analytics object
        // bound last.
        if (entity.getAnalyticsResponsePayload() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getAnalyticsResponsePayload());
        }
        // The analytics object becomes text through its converter, and a null result is stored as
        // SQL NULL.
        final String _tmp_2 = LatestAnalyticsTypeConverters.toJson(entity.getAnalytics());
        if (_tmp_2 == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, _tmp_2);
        }
      }
    };
    // Builds a DELETE keyed only on itemId, so Room needs just one bound value per entity.
    this.__deleteAdapterOfDatum = new EntityDeleteOrUpdateAdapter<Datum>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Datum` WHERE `itemId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final Datum entity) {
        // Only itemId is bound. A Datum whose other fields differ from the stored row still
        // deletes that row, and one whose itemId matches no row deletes nothing without raising an
        // error.
        statement.bindLong(1, entity.getItemId());
      }
    };
  }

  @Override
  public void insertSingleGif(final Datum gif) {
    // The arguments false and true ask for a writable connection inside a transaction. The call
    // waits until the insert has finished.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter binds this gif to its INSERT and runs it. The lambda returns null because the
      // method has no result.
      __insertAdapterOfDatum.insert(_connection, gif);
      return null;
    });
  }

  @Override
  public void deleteAllGifs() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // With no WHERE clause every row is removed. On an empty table the statement succeeds and
      // changes nothing.
      final String _sql = "DELETE FROM Datum";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE. It yields no rows, so the boolean that step returns is
        // not checked.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteSingleGif(final Datum gif) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the itemId and runs the adapter's DELETE. The count of deleted rows it
      // returns is not used.
      __deleteAdapterOfDatum.handle(_connection, gif);
      return null;
    });
  }

  @Override
  public void deleteGifById(final int id) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // This has the same effect as deleteSingleGif when only the key is known. For example,
      // deleteGifById(5) removes the row whose itemId is 5, and if no such row exists it does
      // nothing.
      final String _sql = "DELETE FROM Datum WHERE itemId=?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int id is widened to long for binding, so every int value binds unchanged.
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Datum getGifById(final int id) {
    final String _sql = "SELECT *FROM Datum WHERE itemId=?";
    // The arguments true and false open a read-only connection with no transaction, and the mapped
    // result comes back through performBlocking.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name because SELECT * returns them in table order. If
        // a name is missing, the lookup throws before any row is read, instead of reading the
        // wrong column.
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfBitlyGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitlyGifUrl");
        final int _columnIndexOfBitlyUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitlyUrl");
        final int _columnIndexOfEmbedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embedUrl");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUrl");
        final int _columnIndexOfSourceTld = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceTld");
        final int _columnIndexOfSourcePostUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcePostUrl");
        final int _columnIndexOfIsSticker = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSticker");
        final int _columnIndexOfImportDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "importDatetime");
        final int _columnIndexOfTrendingDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trendingDatetime");
        final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
        final int _columnIndexOfUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user");
        final int _columnIndexOfAnalyticsResponsePayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsResponsePayload");
        final int _columnIndexOfAnalytics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analytics");
        final Datum _result;
        // Only the first matching row is read. When step finds no row, the method returns null
        // instead of throwing.
        if (_stmt.step()) {
          _result = new Datum();
          // itemId is read as a long and narrowed to int, which matches the int ids these methods
          // take.
          _result.setItemId((int) (_stmt.getLong(_columnIndexOfItemId)));
          final String _tmp;
          // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
          // rather than being read as text.
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _result.setType(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          _result.setId(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUrl);
          }
          _result.setUrl(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSlug);
          }
          _result.setSlug(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfBitlyGifUrl)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBitlyGifUrl);
          }
          _result.setBitlyGifUrl(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfBitlyUrl)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfBitlyUrl);
          }
          _result.setBitlyUrl(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEmbedUrl)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEmbedUrl);
          }
          _result.setEmbedUrl(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUsername);
          }
          _result.setUsername(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSource);
          }
          _result.setSource(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTitle);
          }
          _result.setTitle(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRating);
          }
          _result.setRating(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfContentUrl)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfContentUrl);
          }
          _result.setContentUrl(_tmp_11);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfSourceTld)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfSourceTld);
          }
          _result.setSourceTld(_tmp_12);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfSourcePostUrl)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfSourcePostUrl);
          }
          _result.setSourcePostUrl(_tmp_13);
          // isSticker has no isNull check. SQLite returns 0 when a NULL is read as an integer, so
          // such a row gets 0.
          _result.setIsSticker((int) (_stmt.getLong(_columnIndexOfIsSticker)));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfImportDatetime)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfImportDatetime);
          }
          _result.setImportDatetime(_tmp_14);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfTrendingDatetime)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfTrendingDatetime);
          }
          _result.setTrendingDatetime(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfImages);
          }
          // The stored text, or null when the column is NULL, goes through the same converter the
          // insert adapter used, which rebuilds the images object.
          _result.setImages(LatestImagesTypeConverters.fromJson(_tmp_16));
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfUser)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfUser);
          }
          // The user text is turned back into an object by its own converter, mirroring the bind
          // step.
          _result.setUser(LatestUsersTypeConverters.fromJson(_tmp_17));
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfAnalyticsResponsePayload)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfAnalyticsResponsePayload);
          }
          // The payload is kept as plain text, exactly as the insert stored it.
          _result.setAnalyticsResponsePayload(_tmp_18);
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfAnalytics)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfAnalytics);
          }
          // The analytics text is turned back into an object by its converter, mirroring the last
          // bind step.
          _result.setAnalytics(LatestAnalyticsTypeConverters.fromJson(_tmp_19));
        } else {
          // No row matched the id, so callers must be ready for null.
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement whether mapping succeeds or a converter
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<Datum> getAllGifs() {
    // Every row is returned as its own new Datum, with no ORDER BY, so the order is whatever
    // SQLite yields. An empty table gives an empty list, never null.
    final String _sql = "SELECT *FROM Datum";
    // This read is run the same way as getGifById: a read-only connection, no transaction, and the
    // caller blocks until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Positions are resolved once before the loop and reused for every row. A missing column
        // throws before the list is started.
        final int _columnIndexOfItemId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itemId");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfSlug = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "slug");
        final int _columnIndexOfBitlyGifUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitlyGifUrl");
        final int _columnIndexOfBitlyUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bitlyUrl");
        final int _columnIndexOfEmbedUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "embedUrl");
        final int _columnIndexOfUsername = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "username");
        final int _columnIndexOfSource = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "source");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfRating = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rating");
        final int _columnIndexOfContentUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contentUrl");
        final int _columnIndexOfSourceTld = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourceTld");
        final int _columnIndexOfSourcePostUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sourcePostUrl");
        final int _columnIndexOfIsSticker = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSticker");
        final int _columnIndexOfImportDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "importDatetime");
        final int _columnIndexOfTrendingDatetime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trendingDatetime");
        final int _columnIndexOfImages = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "images");
        final int _columnIndexOfUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user");
        final int _columnIndexOfAnalyticsResponsePayload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analyticsResponsePayload");
        final int _columnIndexOfAnalytics = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "analytics");
        final List<Datum> _result = new ArrayList<Datum>();
        // step returns false after the last row, which ends the loop. Each pass builds one Datum
        // from the current row, using the same column mapping and null rules as getGifById.
        while (_stmt.step()) {
          final Datum _item;
          _item = new Datum();
          _item.setItemId((int) (_stmt.getLong(_columnIndexOfItemId)));
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmp);
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfId);
          }
          _item.setId(_tmp_1);
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(_columnIndexOfSlug)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfSlug);
          }
          _item.setSlug(_tmp_3);
          final String _tmp_4;
          if (_stmt.isNull(_columnIndexOfBitlyGifUrl)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBitlyGifUrl);
          }
          _item.setBitlyGifUrl(_tmp_4);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfBitlyUrl)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfBitlyUrl);
          }
          _item.setBitlyUrl(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfEmbedUrl)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfEmbedUrl);
          }
          _item.setEmbedUrl(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfUsername);
          }
          _item.setUsername(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfSource)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfSource);
          }
          _item.setSource(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfRating)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfRating);
          }
          _item.setRating(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfContentUrl)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfContentUrl);
          }
          _item.setContentUrl(_tmp_11);
          final String _tmp_12;
          if (_stmt.isNull(_columnIndexOfSourceTld)) {
            _tmp_12 = null;
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfSourceTld);
          }
          _item.setSourceTld(_tmp_12);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfSourcePostUrl)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfSourcePostUrl);
          }
          _item.setSourcePostUrl(_tmp_13);
          // isSticker is read as an integer with no null check, so a NULL in this column becomes
          // 0.
          _item.setIsSticker((int) (_stmt.getLong(_columnIndexOfIsSticker)));
          final String _tmp_14;
          if (_stmt.isNull(_columnIndexOfImportDatetime)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _stmt.getText(_columnIndexOfImportDatetime);
          }
          _item.setImportDatetime(_tmp_14);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfTrendingDatetime)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfTrendingDatetime);
          }
          _item.setTrendingDatetime(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfImages)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfImages);
          }
          // This is the same converter round trip as in the single-row read, applied to each row's
          // images text.
          _item.setImages(LatestImagesTypeConverters.fromJson(_tmp_16));
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfUser)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfUser);
          }
          _item.setUser(LatestUsersTypeConverters.fromJson(_tmp_17));
          final String _tmp_18;
          if (_stmt.isNull(_columnIndexOfAnalyticsResponsePayload)) {
            _tmp_18 = null;
          } else {
            _tmp_18 = _stmt.getText(_columnIndexOfAnalyticsResponsePayload);
          }
          _item.setAnalyticsResponsePayload(_tmp_18);
          final String _tmp_19;
          if (_stmt.isNull(_columnIndexOfAnalytics)) {
            _tmp_19 = null;
          } else {
            _tmp_19 = _stmt.getText(_columnIndexOfAnalytics);
          }
          _item.setAnalytics(LatestAnalyticsTypeConverters.fromJson(_tmp_19));
          // A row is added only after all 22 columns are mapped. If a converter throws partway
          // through, the whole call fails rather than returning a partial list.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed after the last row, or as soon as an error stops the loop.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the three converter classes are called as static methods in the
    // bind and read code above, so no converter instances need to be supplied.
    return Collections.emptyList();
  }
}
