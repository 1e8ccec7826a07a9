/*
 * Callback that receives the adapter position of a tapped pose row.
 */
package com.pelralio.yogakidsworkouts.poses;

public interface PoseOnClickListener {
    void onPoseClick(int position);
}
