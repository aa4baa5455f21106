/*
 * Room DAO that reads, inserts, updates and deletes attr5_table rows by the did key, and every
 * call is blocking.
 */
package com.synevex.guangchun.room.attr5

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface Attr5Dao {
    /**
     * Returns null when no row has this did.
     */
    @Query("SELECT * from attr5_table WHERE did=:did")
    fun queryAttr5ByDid(did: String): Attr5Bean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAttr5(attr5Bean: Attr5Bean): Long

    /**
     * Returns the count of rows changed, which is 0 when no row has the bean's did.
     */
    @Update
    fun updateAttr5(attr5Bean: Attr5Bean): Int

    @Query("DELETE FROM attr5_table WHERE did=:did")
    fun deleteAttr5ByDid(did: String): Int
}
