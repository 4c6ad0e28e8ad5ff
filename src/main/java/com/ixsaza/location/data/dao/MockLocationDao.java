/*
 * Room data-access interface for mock locations stored per userId. Reads return LiveData, ordered
 * by descending id, so observers receive every later change to that user's rows.
 */
package com.ixsaza.location.data.dao;

import androidx.annotation.NonNull;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixsaza.location.data.entity.MockLocation;

import java.util.List;

@Dao
public interface MockLocationDao {
    /**
     * With ABORT, a row whose key clashes with an existing one throws instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(@NonNull MockLocation location);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(@NonNull MockLocation location);

    @Delete
    void delete(@NonNull MockLocation location);

    @Query("select * from mock_location where userId = :userId order by id desc")
    @NonNull
    LiveData<List<MockLocation>> queryAll(@NonNull String userId);

    /**
     * Sets checked to 0 on every row of this user only, and leaves other users' rows as they are.
     */
    @Query("update mock_location set checked = 0 where userId = :userId")
    void clearChecked(@NonNull String userId);

    @Query("delete from mock_location where userId = :userId")
    void delete(@NonNull String userId);
}
