/*
 * Callback that hands over the custom name when a dialog is accepted.
 */
package com.pelralio.yogakidsworkouts.CustomPose.listener;

public interface DialogActionListener {
    void onDialogAccept(String customName);
}
