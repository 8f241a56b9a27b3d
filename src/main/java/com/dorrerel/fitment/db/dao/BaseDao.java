/*
 * Declares the write operations that CacheDao and DownloadDao inherit: inserts and updates abort
 * on a constraint conflict, and delete matches the entity by its primary key.
 */
package com.dorrerel.fitment.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import java.util.List;

public interface BaseDao<T> {

    //基础方法，insert( 插入)，delete( 删除)，update( 更新)，方法 都是 抽象方法

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertItem(T t);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertItems(List<T> list);

    @Delete
    void deleteItem(T t);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void updateItem(T t);
}
