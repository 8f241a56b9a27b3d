/*
 * Extends the base writes with two list queries over download_cache, one filtering on the integer
 * downloadSource and one on exact originUrl equality.
 */
package com.dorrerel.fitment.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorrerel.fitment.db.table.DownloadTable;

import java.util.List;

@Dao
public interface DownloadDao extends BaseDao<DownloadTable> {
    @Query("SELECT * FROM download_cache where downloadSource=:type") //SQL 语句
    List<DownloadTable> getDownloadWithSource(int type);

    @Query("SELECT * FROM download_cache where originUrl=:url") //SQL 语句
    List<DownloadTable> getDownloadWithUrl(String url);
}
