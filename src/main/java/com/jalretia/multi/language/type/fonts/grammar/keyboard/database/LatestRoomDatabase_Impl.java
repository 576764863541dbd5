/*
 * Backs the keyboard's local SQLite store: it creates, drops, clears and validates five entity
 * tables and hands out one lazily built DAO object per table group. The open delegate built in
 * createOpenDelegate drives the database lifecycle, with createAllTables on a fresh file, onOpen
 * to start change tracking, and onValidateSchema to compare the stored tables with the expected
 * column layout. The same five table names appear in clearAllTables, the invalidation tracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means
 * updating all of them together. All five DAO getters share the lock on this instance.
 */
package com.jalretia.multi.language.type.fonts.grammar.keyboard.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LatestRoomDatabase_Impl extends LatestRoomDatabase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unlocked null
  // check in the getter see an instance fully published by another thread.
  private volatile EmojiDao _emojiDao;

  private volatile GalleryThemesDao _galleryThemesDao;

  private volatile GifsDao _gifsDao;

  private volatile StickersDao _stickersDao;

  private volatile SubtypesDao _subtypesDao;

  @Override
  public void clearAllTables() {
    // Empties the five entity tables in one call; the name list must stay in step with the tables
    // created in createAllTables and tracked in createInvalidationTracker, or a table would keep
    // its rows after a clear.
    super.performClear(false, "LatestStickerModel", "Datum", "LatestEmojiDbModel", "LatestGalleryThemeModel", "LatestLanguageDbModel");
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no shadow tables and no views, so both maps are empty and the tracker
    // watches only the five base tables listed below.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Observers of any of these tables are notified when a write touches them; a table left out of
    // this list would never trigger such updates.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "LatestStickerModel", "Datum", "LatestEmojiDbModel", "LatestGalleryThemeModel", "LatestLanguageDbModel");
  }

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 2 is the schema version; the first hash is the same literal that createAllTables
    // writes into room_master_table, so the two strings must stay identical.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(2, "93355423bec4fe47bb8e9c4bf005c84e", "90f8c596d0e0b182f1bd6fe70523b587") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // IF NOT EXISTS lets this run against a file where some tables already exist without
        // failing; AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LatestStickerModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT)");
        // Apart from the key, isSticker is the only NOT NULL column, so every insert needs a value
        // for it; every other column accepts null, which onValidateSchema mirrors with a not-null
        // flag of false.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Datum` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `id` TEXT, `url` TEXT, `slug` TEXT, `bitlyGifUrl` TEXT, `bitlyUrl` TEXT, `embedUrl` TEXT, `username` TEXT, `source` TEXT, `title` TEXT, `rating` TEXT, `contentUrl` TEXT, `sourceTld` TEXT, `sourcePostUrl` TEXT, `isSticker` INTEGER NOT NULL, `importDatetime` TEXT, `trendingDatetime` TEXT, `images` TEXT, `user` TEXT, `analyticsResponsePayload` TEXT, `analytics` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LatestEmojiDbModel` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemEmoji` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LatestGalleryThemeModel` (`itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemBgImage` TEXT, `itemTextColor` TEXT, `specialCharactersTextColor` TEXT, `itemDisplayText` TEXT, `itemKeyShapeColor` TEXT, `itemEnterShiftColor` TEXT)");
        // Unlike the other tables, this key has no AUTOINCREMENT, so the caller supplies the id,
        // and with SubtypesDao's REPLACE insert a second row with the same id overwrites the
        // first.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LatestLanguageDbModel` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table keeps a single row with id 42 holding the identity hash; INSERT OR
        // REPLACE overwrites that row instead of adding another, so repeated creates still leave
        // exactly one row.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93355423bec4fe47bb8e9c4bf005c84e')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the five entity tables are dropped; room_master_table stays in place and is
        // rewritten by the next createAllTables.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LatestStickerModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Datum`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LatestEmojiDbModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LatestGalleryThemeModel`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LatestLanguageDbModel`");
      }

      // No seed rows or extra setup run after the tables are created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Sets up change tracking on each opened connection; without this call the tracker built
        // in createInvalidationTracker would not learn of writes, and observers would keep stale
        // results.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes full-text-search sync triggers before a migration alters tables; this schema
        // creates no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing needs rebuilding after a migration, so this stays empty.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the tables one after another: it builds the expected TableInfo from the entity
      // layout and compares it with TableInfo.read, which reads the live table's columns, foreign
      // keys and indices. The first mismatch returns a failed result naming the table with both
      // descriptions, and tables after it are not checked.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsLatestStickerModel = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, SQL type, not-null flag, position within the primary key
        // (0 when the column is not part of it) and default value; here id is INTEGER, not null,
        // the first key column, with no default.
        _columnsLatestStickerModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestStickerModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLatestStickerModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLatestStickerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestStickerModel = new TableInfo("LatestStickerModel", _columnsLatestStickerModel, _foreignKeysLatestStickerModel, _indicesLatestStickerModel);
        final TableInfo _existingLatestStickerModel = TableInfo.read(connection, "LatestStickerModel");
        // Equality covers columns, foreign keys and indices, so a changed type, changed
        // nullability or extra index fails validation just as a missing column does.
        if (!_infoLatestStickerModel.equals(_existingLatestStickerModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "LatestStickerModel(com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_stickers.LatestStickerModel).\n"
                  + " Expected:\n" + _infoLatestStickerModel + "\n"
                  + " Found:\n" + _existingLatestStickerModel);
        }
        // The capacity of 22 matches the column count; a field added to the entity needs its own
        // put here and a matching column in the CREATE statement for Datum.
        final Map<String, TableInfo.Column> _columnsDatum = new HashMap<String, TableInfo.Column>(22);
        _columnsDatum.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("bitlyGifUrl", new TableInfo.Column("bitlyGifUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("bitlyUrl", new TableInfo.Column("bitlyUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("embedUrl", new TableInfo.Column("embedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("contentUrl", new TableInfo.Column("contentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("sourceTld", new TableInfo.Column("sourceTld", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("sourcePostUrl", new TableInfo.Column("sourcePostUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isSticker is the one non-key column marked not null, matching the NOT NULL in its CREATE
        // statement; with a flag of false here, validation of a real file would fail.
        _columnsDatum.put("isSticker", new TableInfo.Column("isSticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("importDatetime", new TableInfo.Column("importDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("trendingDatetime", new TableInfo.Column("trendingDatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("analyticsResponsePayload", new TableInfo.Column("analyticsResponsePayload", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatum.put("analytics", new TableInfo.Column("analytics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDatum = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDatum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatum = new TableInfo("Datum", _columnsDatum, _foreignKeysDatum, _indicesDatum);
        final TableInfo _existingDatum = TableInfo.read(connection, "Datum");
        if (!_infoDatum.equals(_existingDatum)) {
          return new RoomOpenDelegate.ValidationResult(false, "Datum(com.jalretia.multi.language.type.fonts.grammar.keyboard.data.gif_model.Datum).\n"
                  + " Expected:\n" + _infoDatum + "\n"
                  + " Found:\n" + _existingDatum);
        }
        final Map<String, TableInfo.Column> _columnsLatestEmojiDbModel = new HashMap<String, TableInfo.Column>(2);
        _columnsLatestEmojiDbModel.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestEmojiDbModel.put("itemEmoji", new TableInfo.Column("itemEmoji", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLatestEmojiDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLatestEmojiDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestEmojiDbModel = new TableInfo("LatestEmojiDbModel", _columnsLatestEmojiDbModel, _foreignKeysLatestEmojiDbModel, _indicesLatestEmojiDbModel);
        final TableInfo _existingLatestEmojiDbModel = TableInfo.read(connection, "LatestEmojiDbModel");
        if (!_infoLatestEmojiDbModel.equals(_existingLatestEmojiDbModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "LatestEmojiDbModel(com.jalretia.multi.language.type.fonts.grammar.keyboard.media_inputs.keyboard_emojis.LatestEmojiDbModel).\n"
                  + " Expected:\n" + _infoLatestEmojiDbModel + "\n"
                  + " Found:\n" + _existingLatestEmojiDbModel);
        }
        final Map<String, TableInfo.Column> _columnsLatestGalleryThemeModel = new HashMap<String, TableInfo.Column>(7);
        _columnsLatestGalleryThemeModel.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("itemBgImage", new TableInfo.Column("itemBgImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("itemTextColor", new TableInfo.Column("itemTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("specialCharactersTextColor", new TableInfo.Column("specialCharactersTextColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("itemDisplayText", new TableInfo.Column("itemDisplayText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("itemKeyShapeColor", new TableInfo.Column("itemKeyShapeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLatestGalleryThemeModel.put("itemEnterShiftColor", new TableInfo.Column("itemEnterShiftColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLatestGalleryThemeModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLatestGalleryThemeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestGalleryThemeModel = new TableInfo("LatestGalleryThemeModel", _columnsLatestGalleryThemeModel, _foreignKeysLatestGalleryThemeModel, _indicesLatestGalleryThemeModel);
        final TableInfo _existingLatestGalleryThemeModel = TableInfo.read(connection, "LatestGalleryThemeModel");
        if (!_infoLatestGalleryThemeModel.equals(_existingLatestGalleryThemeModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "LatestGalleryThemeModel(com.jalretia.multi.language.type.fonts.grammar.keyboard.data.models.LatestGalleryThemeModel).\n"
                  + " Expected:\n" + _infoLatestGalleryThemeModel + "\n"
                  + " Found:\n" + _existingLatestGalleryThemeModel);
        }
        // This table has a single column, so its whole row is the key; the key position of 1 and
        // the absence of AUTOINCREMENT agree with the CREATE statement.
        final Map<String, TableInfo.Column> _columnsLatestLanguageDbModel = new HashMap<String, TableInfo.Column>(1);
        _columnsLatestLanguageDbModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLatestLanguageDbModel = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLatestLanguageDbModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestLanguageDbModel = new TableInfo("LatestLanguageDbModel", _columnsLatestLanguageDbModel, _foreignKeysLatestLanguageDbModel, _indicesLatestLanguageDbModel);
        final TableInfo _existingLatestLanguageDbModel = TableInfo.read(connection, "LatestLanguageDbModel");
        if (!_infoLatestLanguageDbModel.equals(_existingLatestLanguageDbModel)) {
          return new RoomOpenDelegate.ValidationResult(false, "LatestLanguageDbModel(com.jalretia.multi.language.type.fonts.grammar.keyboard.main_classes.LatestLanguageDbModel).\n"
                  + " Expected:\n" + _infoLatestLanguageDbModel + "\n"
                  + " Found:\n" + _existingLatestLanguageDbModel);
        }
        // Reached only when all five tables matched their expected layout.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @NonNull
  @Override
  public EmojiDao emojiDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second null check inside the synchronized block stops two threads that both saw null from
    // building two instances.
    if (_emojiDao != null) {
      return _emojiDao;
    } else {
      synchronized(this) {
        if(_emojiDao == null) {
          _emojiDao = new EmojiDao_Impl(this);
        }
        return _emojiDao;
      }
    }
  }

  @NonNull
  @Override
  public GalleryThemesDao galleryThemesDao() {
    // Follows the same lazy pattern as emojiDao and shares the lock on this database object, so
    // DAO creation in all five getters is serialized.
    if (_galleryThemesDao != null) {
      return _galleryThemesDao;
    } else {
      synchronized(this) {
        if(_galleryThemesDao == null) {
          _galleryThemesDao = new GalleryThemesDao_Impl(this);
        }
        return _galleryThemesDao;
      }
    }
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared, so an empty list is returned and the supplied spec map
    // is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because there are no automatic migrations that could need a spec class.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists, for each of the five DAO interfaces, the converter classes its implementation reports
    // needing; a DAO added later needs its own entry here.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StickersDao.class, StickersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GifsDao.class, GifsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmojiDao.class, EmojiDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalleryThemesDao.class, GalleryThemesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubtypesDao.class, SubtypesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @NonNull
  @Override
  public StickersDao getStickersDao() {
    // Same lazy, lock-guarded creation as the other DAO getters.
    if (_stickersDao != null) {
      return _stickersDao;
    } else {
      synchronized(this) {
        if(_stickersDao == null) {
          _stickersDao = new StickersDao_Impl(this);
        }
        return _stickersDao;
      }
    }
  }

  @NonNull
  @Override
  public GifsDao gifsDao() {
    // Same lazy, lock-guarded creation as the other DAO getters.
    if (_gifsDao != null) {
      return _gifsDao;
    } else {
      synchronized(this) {
        if(_gifsDao == null) {
          _gifsDao = new GifsDao_Impl(this);
        }
        return _gifsDao;
      }
    }
  }

  @NonNull
  @Override
  public SubtypesDao subtypesDao() {
    // Same lazy, lock-guarded creation as the other DAO getters.
    if (_subtypesDao != null) {
      return _subtypesDao;
    } else {
      synchronized(this) {
        if(_subtypesDao == null) {
          _subtypesDao = new SubtypesDao_Impl(this);
        }
        return _subtypesDao;
      }
    }
  }
}
