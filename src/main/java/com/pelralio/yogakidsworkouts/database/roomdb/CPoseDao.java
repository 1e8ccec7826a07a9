/*
 * Room access contract for CPose: insert one row, delete a row matched by its id, and load every
 * row as a list, with each call running synchronously.
 */
package com.pelralio.yogakidsworkouts.database.roomdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface CPoseDao {

    @Insert
    void insert(CPose cPose);

    @Delete
    void delete(CPose cPose);


    @Query("SELECT * FROM CPose")
    List<CPose> getAll();
}
