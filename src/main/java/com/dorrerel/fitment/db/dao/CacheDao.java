/*
 * Adds a single-value lookup by cache_key to the inherited insert, delete and update methods.
 */
package com.dorrerel.fitment.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrerel.fitment.db.table.CacheTable;

@Dao
public interface CacheDao extends BaseDao<CacheTable>{
    @Query("SELECT cache_value FROM TAB_CACHE WHERE cache_key =:key LIMIT 1")
    String getValueByKey(String key);
}
