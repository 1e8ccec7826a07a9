/*
 * Room database with the single CPose entity, stored in my-yoga.db and reached through
 * getInstance, which builds it from the application context and caches it in a volatile field.
 * getCPoseDao supplies the data access object, and databaseWriteExecutor is a package-visible pool
 * of four threads. The builder does not allow main-thread queries, so DAO calls belong off the
 * main thread.
 */
package com.pelralio.yogakidsworkouts.database.roomdb;

import android.app.Application;
import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Database(entities = {CPose.class}, version = 1)
public abstract class CDatabase extends RoomDatabase {

    private volatile static CDatabase instance;
    private static final String DB_NAME = "my-yoga.db";
    private static final int NUMBER_OF_THREADS = 4;
    static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private static CDatabase create(final Context context) {
        return Room.databaseBuilder(
                context.getApplicationContext(),
                CDatabase.class,
                DB_NAME).build();
    }

    public static CDatabase getInstance(Application application) {
        if (instance == null) {
            synchronized (CDatabase.class) {
                instance = create(application);
            }
        }
        return instance;
    }

    public abstract  CPoseDao getCPoseDao();

}
