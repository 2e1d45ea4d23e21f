/*
 * Adds nothing to ArrayAdapter of RunningTaskInfoVo; the base class lays each row out with the
 * layout resource passed in.
 */
package com.heytap.ocsp.client.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;

/**
 * Rows of running tasks; the screen that makes it draws each row.
 */
public class TaskArrayAdapter extends ArrayAdapter<RunningTaskInfoVo> {

    public TaskArrayAdapter(Context context, int resource) {
        super(context, resource);
    }
}
