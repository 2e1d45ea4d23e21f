/*
 * An MPAndroidChart marker that, on each highlight, writes the highlighted entry's y value as a
 * whole number into the value_tv text of its layout. It is drawn at a fixed offset from the
 * highlighted point.
 */
package com.heytap.ocsp.client.common.fragment.internal.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.heytap.ocsp.client.R;

public class CustomMarkerView extends MarkerView {

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        super.refreshContent(entry, highlight);
        TextView valueTv = findViewById(R.id.value_tv);
        // The int cast truncates toward zero, so 12.9 shows as 12 and -3.7 as -3.
        valueTv.setText((int) entry.getY() + "");

    }

    @Override
    public MPPointF getOffset() {
        // Places the marker 10 px right of and 50 px above the highlighted point. A new point
        // object is built on each call.
        return new MPPointF(10,-50);
    }
}
