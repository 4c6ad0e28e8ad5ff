/*
 * Maps an object to database rows: column names, ContentValues for writing, and filling fields
 * from a Cursor.
 */
package com.dalrilor.fusion;

import android.content.ContentValues;
import android.database.Cursor;

public interface DbEntity {

    public String[] getColumns();

    public ContentValues getContentValuesStruct();

    public void parseFromDb(Cursor c);

}
