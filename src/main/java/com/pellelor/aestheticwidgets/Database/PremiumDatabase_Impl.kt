/*
 * A Room database implementation for the single PremiumModel table at schema version 1.
 * createOpenHelper wraps a delegate that creates, validates and opens the schema in a
 * RoomOpenHelper, which checks the identity hash stored in room_master_table against the hash
 * given here. onOpen stores the database and starts invalidation tracking before user callbacks
 * run. The DAO is created lazily once and shared through a volatile field.
 */
package com.pellelor.aestheticwidgets.Database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

class PremiumDatabase_Impl : PremiumDatabase() {
    /**
     * Being volatile means a DAO published inside the synchronized block is seen fully built by
     * threads that read it without the lock.
     */
    @Volatile
    @JvmField
    var premiumInterfaceDao: Premiuminterface_Impl? = null

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views; the tracker only watches PremiumModel.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "PremiumModel")
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The first hash string is the identity hash compared with room_master_table on open, the
        // second is the legacy hash, and Delegate(1) sets schema version 1.
        val openCallback = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                override fun createAllTables(database: SupportSQLiteDatabase) {
                    // The table schema here must match the expected TableInfo built in onValidateSchema;
                    // otherwise validation fails on open.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `PremiumModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `style` INTEGER NOT NULL)")
                    database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // Row 42 stores the identity hash, which must equal the first hash passed to
                    // RoomOpenHelper, or later opens see a mismatch.
                    database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13abffa2c180edd48f37ab12aeba9c33')")
                }

                override fun dropAllTables(database: SupportSQLiteDatabase) {
                    database.execSQL("DROP TABLE IF EXISTS `PremiumModel`")
                    val callbacks = this@PremiumDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            callbacks[i] as RoomDatabase.Callback
                        }
                    }
                }

                override fun onCreate(database: SupportSQLiteDatabase) {
                    val callbacks = this@PremiumDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            callbacks[i] as RoomDatabase.Callback
                        }
                    }
                }

                override fun onOpen(database: SupportSQLiteDatabase) {
                    // The opened database is assigned before internalInitInvalidationTracker(database) and before the callbacks
                    // run, so both already see it set.
                    this@PremiumDatabase_Impl.mDatabase = database
                    this@PremiumDatabase_Impl.internalInitInvalidationTracker(database)
                    // Registered callbacks get onOpen in list order, after tracking has started.
                    val callbacks = this@PremiumDatabase_Impl.mCallbacks
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            (callbacks[i] as RoomDatabase.Callback).onOpen(database)
                        }
                    }
                }

                override fun onPreMigrate(database: SupportSQLiteDatabase) {}

                override fun onPostMigrate(database: SupportSQLiteDatabase) {
                    // After a migration, full-text search sync triggers are removed from the
                    // database.
                    DBUtil.dropFtsSyncTriggers(database)
                }

                override fun onValidateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsPremiumModel = HashMap<String, TableInfo.Column>(3)
                    // The arguments are name, type, notNull, primary key position (1 for id and 0
                    // for a column outside the key) and no default value.
                    _columnsPremiumModel.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPremiumModel.put("type",
                        TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsPremiumModel.put("style",
                        TableInfo.Column("style", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysPremiumModel = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPremiumModel = HashSet<TableInfo.Index>(0)
                    val _infoPremiumModel = TableInfo("PremiumModel", _columnsPremiumModel,
                        _foreignKeysPremiumModel, _indicesPremiumModel)
                    // This reads the table as it really exists in the opened database.
                    val _existingPremiumModel =
                        TableInfo.read(database, "PremiumModel")
                    // Any difference in columns, foreign keys or indices fails validation, and the
                    // message shows both the expected and the found form.
                    if (!_infoPremiumModel.equals(_existingPremiumModel)) {
                        return RoomOpenHelper.ValidationResult(false,
                            "PremiumModel(com.pellelor.aestheticwidgets.Database.PremiumModel).\n Expected:\n" +
                                _infoPremiumModel + "\n" +
                                " Found:\n" + _existingPremiumModel)
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            }, "13abffa2c180edd48f37ab12aeba9c33",
            "f6c1bd2ada9a645110563a8060067e88")
        // The configuration's name is used as the file name, so a null name gives an in-memory
        // database.
        val _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        _sqliteConfigBuilder.name(configuration.name)
        _sqliteConfigBuilder.callback(openCallback)
        val _sqliteConfig = _sqliteConfigBuilder.build()
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun clearAllTables() {
        // This rejects a main-thread call unless the configuration allows main-thread queries.
        super.assertNotMainThread()
        val _db = super.getOpenHelper().writableDatabase
        try {
            // endTransaction in finally rolls the delete back if setTransactionSuccessful was not
            // reached.
            super.beginTransaction()
            // Because the id is AUTOINCREMENT, deleting rows doesn't reset its sequence, so new
            // ids continue past the old maximum.
            _db.execSQL("DELETE FROM `PremiumModel`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
        }
    }

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        // No automatic migrations exist, so an empty list is returned.
        return Arrays.asList()
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        return HashSet()
    }

    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // The DAO interface is listed with no required type converters.
        _typeConvertersMap.put(Premiuminterface::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    override fun premiumDao(): Premiuminterface {
        // The fast path reads without locking; the second check inside the lock keeps two threads
        // from creating two DAO instances.
        if (premiumInterfaceDao != null) {
            return premiumInterfaceDao!!
        } else {
            synchronized(this) {
                if (premiumInterfaceDao == null) {
                    premiumInterfaceDao = Premiuminterface_Impl(this)
                }
                return premiumInterfaceDao!!
            }
        }
    }
}
