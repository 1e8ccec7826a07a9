/*
 * Wraps the pose DAO so that inserts, deletes and reads run on the shared database write executor.
 * It publishes the full pose list through LiveData after each change. Each write queues a further
 * read task, so observers of _mAllPose get the refreshed list once the write has run.
 */
package com.pelralio.yogakidsworkouts.database.roomdb;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelralio.yogakidsworkouts.application.YogaApp;

import java.util.List;
import java.util.Observable;

public class CPoseRepo  extends Observable {

    private CPoseDao mCPoseDao;
    MutableLiveData<List<CPose>> allPose;
    /**
     * _mAllPose and allPose point to the same object; only the mutable alias is written, through
     * postValue from executor threads.
     */
    public LiveData<List<CPose>> _mAllPose = allPose = new MutableLiveData<>();

    public CPoseRepo() {
        mCPoseDao = YogaApp.poseDb.getCPoseDao();
    }

    /*Insert a pose to the database*/
    public void insert(CPose pose) {
        CDatabase.databaseWriteExecutor.execute(() -> {
            mCPoseDao.insert(pose);
            getAllCPose();
        });
    }

    /*delete a pose from the database*/
    public void delete(CPose pose){
        CDatabase.databaseWriteExecutor.execute(()-> {
            mCPoseDao.delete(pose);
            getAllCPose();
        });
    }

    /*get All pose from database*/
    public void getAllCPose(){
        CDatabase.databaseWriteExecutor.execute(()->{
            List <CPose> allCPose = mCPoseDao.getAll();
            allPose.postValue(allCPose);
        });
    }


}
