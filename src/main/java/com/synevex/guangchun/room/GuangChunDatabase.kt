/*
 * Room database with four tables, one per entity class, and one DAO for each. Callers get a single
 * process-wide instance from getDatabaseInstance. It builds the database on first use with the
 * version 1 to 2 migration registered, and every later call returns the same object.
 */
package com.synevex.guangchun.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.synevex.guangchun.room.attr5.Attr5Bean
import com.synevex.guangchun.room.attr5.Attr5Dao
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.room.push.PushDao
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.room.scene.SceneDao
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.room.sub.SubDao

@Database(entities = [Attr5Bean::class, SceneBean::class, PushBean::class, SubBean::class], version = 2, exportSchema = false)
abstract class GuangChunDatabase : RoomDatabase() {

    abstract val attr5Dao: Attr5Dao

    abstract val sceneDao: SceneDao

    abstract val pushDao: PushDao

    abstract val subDao: SubDao

    companion object {
        private const val DB_NAME = "guang_chun_room_db"

        /**
         * Cached instance, written only inside the synchronized getter, so concurrent first calls
         * build the database once.
         */
        private var database: GuangChunDatabase? = null

        @Synchronized
        fun getDatabaseInstance(context: Context): GuangChunDatabase {
            if (database == null) {
                // The application context is used so the cached instance does not keep the
                // caller's context alive.
                database = Room.databaseBuilder(
                    context.applicationContext,
                    GuangChunDatabase::class.java, DB_NAME
                ).addMigrations(MIGRATION_1_2).build()
            }

            return database!!
        }


        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that existed at version 1 get 0 here, which Room reads back as a false
                // cloudStorage.
                database.execSQL("ALTER TABLE attr5_table ADD COLUMN cloudStorage INTEGER DEFAULT 0")
            }
        }


    }

}
