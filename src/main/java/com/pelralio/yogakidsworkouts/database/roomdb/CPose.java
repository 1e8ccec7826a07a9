package com.pelralio.yogakidsworkouts.database.roomdb;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved custom pose: an image path and a name, with an id assigned on insert.
 */
@Entity(tableName = "CPose")
public class CPose {
    /**
     * Stays 0 until read back from the table. Insert turns 0 into NULL so SQLite picks the id.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "imagePath")
    public String imagePath;

    @ColumnInfo(name = "poseName")
    public String poseName;



    public CPose(String imagePath, String poseName) {
        this.imagePath = imagePath;
        this.poseName = poseName;
    }

    public int getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPoseName() {
        return poseName;
    }

    /**
     * Needed because the constructor takes no id. Reading rows back sets it here.
     */
    public void setId(int id) {
        this.id = id;
    }

}
