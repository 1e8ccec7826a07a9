/*
 * Callback that receives the View tied to a delete action.
 */
package com.pelralio.yogakidsworkouts.CommonInterface;

import android.view.View;

public interface DeleteDialogListener {
     void onDelete(View view);
}
