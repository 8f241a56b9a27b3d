/*
 * Room entity for one cached key/value string pair in tab_cache. The field names are also the
 * column names, cache_key and cache_value.
 */
package com.dorrerel.fitment.db.table;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地键值缓存
 */
@Entity(tableName = "tab_cache")
public class CacheTable {
    /**
     * An id of 0 on insert lets SQLite assign the next row id. cache_key has no unique constraint,
     * so the same key can be stored in several rows.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String cache_key;
    private String cache_value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCache_key() {
        return cache_key;
    }

    public void setCache_key(String cache_key) {
        this.cache_key = cache_key;
    }

    public String getCache_value() {
        return cache_value;
    }

    public void setCache_value(String cache_value) {
        this.cache_value = cache_value;
    }
}
