/*
 * Exercises the Room database behind GuangChunDatabase. It covers the attr5, preset, push and
 * subscription DAOs, and opening a file left at schema version 1. The singleton is cleared before
 * each test, so every test builds its own instance. DAO work runs on a worker thread through io,
 * which blocks until the block finishes and hands back its result.
 */
package com.synevex.guangchun.room

import android.database.sqlite.SQLiteDatabase
import com.synevex.guangchun.room.attr5.Attr5Bean
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.room.sub.SubBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class GuangChunDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread. */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Before
    fun freshInstance() = GuangChunDatabase::class.java.getDeclaredField("database").run {
        isAccessible = true
        set(null, null)
    }

    @Test
    fun daosInsertQueryDelete() = io {
        val db = GuangChunDatabase.getDatabaseInstance(context)
        db.attr5Dao.insertAttr5(Attr5Bean("D1", mac = "m1"))
        // did is the primary key, so the update replaces the row inserted above, and mac reads m2.
        // The delete then reports 1 removed row.
        db.attr5Dao.updateAttr5(Attr5Bean("D1", mac = "m2"))
        assertEquals("m2", db.attr5Dao.queryAttr5ByDid("D1")?.mac)
        assertEquals(1, db.attr5Dao.deleteAttr5ByDid("D1"))

        (0..2).forEach { db.sceneDao.insertPreset(SceneBean("D1", 1, it, "p$it.jpg")) }
        // Presets are inserted at pos 0, 1 and 2. Deleting positions 0 and 2 removes 2 rows and
        // leaves only pos 1 for channel 1.
        assertEquals(2, db.sceneDao.deletePresetList("D1", listOf(0, 2)))
        assertEquals(listOf(1), db.sceneDao.queryAllPreset("D1", 1).map { it.pos })

        db.pushDao.insertPush(PushBean("a", "D1", "1", "100", "203", "", null, null, null, null))
        // Using the row's own time "100" marks the single push as read, so 1 row changes and none
        // remain unread.
        assertEquals(1, db.pushDao.updateAllReadByTime("D1", "100"))
        assertEquals(0, db.pushDao.findAllUnRead("D1").size)
        assertEquals(1, db.pushDao.deletePush("D1"))

        db.subDao.insertSub(SubBean("D1", "a", subDpsToken = "t1"))
        // sub_table is keyed by did, so updating with account "b" replaces the row inserted with
        // "a".
        db.subDao.updateSub(SubBean("D1", "b", subDpsToken = "t1"))
        assertEquals(listOf("b"), db.subDao.querySub().map { it.account })
        // The row is deleted by its subDpsToken, after which a lookup by its did finds nothing.
        assertEquals(1, db.subDao.deleteSubByToken("t1"))
        assertNull(db.subDao.querySubByDid("D1"))
    }

    @Test
    fun migratesVersion1() {
        // Uses the same file name the database opens, so Room finds the hand-made tables.
        val file = context.getDatabasePath("guang_chun_room_db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE attr5_table (did TEXT NOT NULL, mac TEXT, iccid TEXT, channel TEXT, uuidpush TEXT, aiotuiedit TEXT, P6SOperations INTEGER, deviceinfotype TEXT, deviceInfoCGI TEXT, supportMessage TEXT, PRIMARY KEY(did))")
            it.execSQL("CREATE TABLE preset_point_table (did TEXT NOT NULL, channel INTEGER NOT NULL, pos INTEGER NOT NULL, imageData TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT)")
            it.execSQL("CREATE TABLE push_table (account TEXT NOT NULL, did TEXT NOT NULL, channel TEXT NOT NULL, time TEXT NOT NULL, event TEXT NOT NULL, show TEXT NOT NULL, count TEXT, startTime TEXT, endTime TEXT, otherTime TEXT, isRead INTEGER NOT NULL, url TEXT, id INTEGER PRIMARY KEY AUTOINCREMENT)")
            it.execSQL("CREATE TABLE sub_table (did TEXT NOT NULL, account TEXT NOT NULL, uuid TEXT NOT NULL, dpsSub INTEGER NOT NULL, subKey TEXT NOT NULL, subDpsToken TEXT NOT NULL, subBrandToken TEXT NOT NULL, brand TEXT, PRIMARY KEY(did))")
            it.execSQL("INSERT INTO attr5_table (did, mac) VALUES ('D1', 'm1')")
            // Version 1 makes Room migrate this file on open, and the row inserted above must
            // survive the migration.
            it.version = 1
        }
        val bean = io { GuangChunDatabase.getDatabaseInstance(context).attr5Dao.queryAttr5ByDid("D1") }
        assertEquals("m1", bean?.mac)
        // cloudStorage is not a column of the version-1 attr5_table, so the old row reads false
        // after the migration.
        assertEquals(false, bean?.cloudStorage)
    }
}
