/*
 * Finishes every activity in its task and removes the task from recents as soon as it is created.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.app.Activity;
import android.os.Bundle;

/**
 * Ends the app's task.
 */
public class ExitActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
