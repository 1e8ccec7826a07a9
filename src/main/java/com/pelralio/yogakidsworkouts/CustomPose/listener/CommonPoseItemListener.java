/*
 * Callbacks for tapping a pose row or deleting that pose.
 */
package com.pelralio.yogakidsworkouts.CustomPose.listener;

import com.pelralio.yogakidsworkouts.database.roomdb.CPose;

public interface CommonPoseItemListener {
    void onDelete(CPose pose);
    void onPoseClick(CPose pose);
}
