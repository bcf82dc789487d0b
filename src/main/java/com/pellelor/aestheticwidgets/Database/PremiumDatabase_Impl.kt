package com.pellelor.aestheticwidgets.Database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * Database holding the single PremiumModel table at schema version 1.
 */
class PremiumDatabase_Impl : PremiumDatabase() {
    @Volatile
    @JvmField
    var premiumInterfaceDao: Premiuminterface_Impl? = null

    override fun d(): InvalidationTracker {
        // Only PremiumModel is tracked for invalidation, and there are no shadow tables or views.
        return InvalidationTracker(this, HashMap(0), HashMap(0), "PremiumModel")
    }

    override fun e(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openCallback = RoomOpenHelper(
            configuration,
            object : RoomOpenHelper.Delegate(1) {
                override fun a(database: FrameworkSQLiteDatabase) {
                    // The table schema here must match the expected TableInfo built in g;
                    // otherwise validation fails on open.
                    database.H("CREATE TABLE IF NOT EXISTS `PremiumModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `style` INTEGER NOT NULL)")
                    database.H("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The hash stored in row 42 is the same literal passed to RoomOpenHelper
                    // below. Both must change together with the schema.
                    database.H("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13abffa2c180edd48f37ab12aeba9c33')")
                }

                override fun b(database: FrameworkSQLiteDatabase) {
                    // Dropping the table discards every stored row.
                    database.H("DROP TABLE IF EXISTS `PremiumModel`")
                    val callbacks = this@PremiumDatabase_Impl.f
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            callbacks[i] as RoomDatabase.Callback
                        }
                    }
                }

                override fun c(database: FrameworkSQLiteDatabase) {
                    val callbacks = this@PremiumDatabase_Impl.f
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            callbacks[i] as RoomDatabase.Callback
                        }
                    }
                }

                override fun d(database: FrameworkSQLiteDatabase) {
                    // The opened database is assigned before m(database) and before the callbacks
                    // run, so both already see it set.
                    this@PremiumDatabase_Impl.a = database
                    this@PremiumDatabase_Impl.m(database)
                    val callbacks = this@PremiumDatabase_Impl.f
                    if (callbacks != null) {
                        val size = callbacks.size
                        for (i in 0 until size) {
                            (callbacks[i] as RoomDatabase.Callback).a(database)
                        }
                    }
                }

                override fun e(database: FrameworkSQLiteDatabase) {}

                override fun f(database: FrameworkSQLiteDatabase) {
                    DBUtil.a(database)
                }

                // The table is expected to have id, type and style columns, all INTEGER NOT NULL,
                // with no foreign keys or indices. Any difference returns a failed result that
                // carries both descriptions.
                override fun g(database: FrameworkSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    val _columnsPremiumModel = HashMap<String, TableInfo.Column>(3)
                    _columnsPremiumModel.put("id", TableInfo.Column(1, 1, "id", "INTEGER", null, true))
                    _columnsPremiumModel.put("type",
                        TableInfo.Column(0, 1, "type", "INTEGER", null, true))
                    _columnsPremiumModel.put("style",
                        TableInfo.Column(0, 1, "style", "INTEGER", null, true))
                    val _foreignKeysPremiumModel = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesPremiumModel = HashSet<TableInfo.Index>(0)
                    val _infoPremiumModel = TableInfo("PremiumModel", _columnsPremiumModel,
                        _foreignKeysPremiumModel, _indicesPremiumModel)
                    val _existingPremiumModel =
                        TableInfo.a(database, "PremiumModel")
                    if (!_infoPremiumModel.equals(_existingPremiumModel)) {
                        return RoomOpenHelper.ValidationResult(
                            "PremiumModel(com.pellelor.aestheticwidgets.Database.PremiumModel).\n Expected:\n" +
                                _infoPremiumModel + "\n" +
                                " Found:\n" + _existingPremiumModel, false)
                    }
                    return RoomOpenHelper.ValidationResult(null, true)
                }
            }, "13abffa2c180edd48f37ab12aeba9c33",
            "f6c1bd2ada9a645110563a8060067e88")
        // The open helper is built around openCallback, so the delegate above receives its create,
        // open and validation calls.
        val _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.Builder(configuration.a)
        _sqliteConfigBuilder.b = configuration.b
        _sqliteConfigBuilder.c = openCallback
        val _sqliteConfig = _sqliteConfigBuilder.a()
        return configuration.c.a(_sqliteConfig)
    }

    override fun g(autoMigrationSpecs: LinkedHashMap<*, *>): List<Migration> {
        // No migrations are supplied, and any auto-migration specs are ignored.
        return Arrays.asList()
    }

    override fun i(): Set<Class<*>> {
        return HashSet()
    }

    override fun j(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
        // Premiuminterface is registered with an empty converter list.
        _typeConvertersMap.put(Premiuminterface::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Double-checked locking on a volatile field means racing threads still end up sharing a
     * single DAO instance.
     */
    override fun getPremiumInterface(): Premiuminterface {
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
