/*
 * Declares the Room database that holds MockLocation rows at schema version 1 without exporting
 * the schema. It registers DataConverter for column conversions and exposes one DAO accessor.
 */
package com.ixsaza.location.data.source;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.ixsaza.location.data.entity.MockLocation;

import galbedex.lib.converter.DataConverter;

import org.jetbrains.annotations.NotNull;

import com.ixsaza.location.data.dao.MockLocationDao;

@Database(entities = MockLocation.class, version = 1, exportSchema = false)
@TypeConverters({DataConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    @NotNull
    public abstract MockLocationDao getMockLocationDao();
}
