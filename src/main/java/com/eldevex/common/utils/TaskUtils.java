package com.eldevex.common.utils;

import android.util.Log;

public final class TaskUtils {
    // default end of a task: nothing to release, only noted
    public static void onCancel(Task task) {
        Log.d("Task", "finished: " + task);
    }
}
