package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers for a vertical list: the first item of each group (items whose group names differ
 * from the item before) gets a header band above it with the group name; the current group's
 * header stays pinned at the top. Other items are separated by dividerHeight.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    public interface GroupNameListener {
        String getGroupName(int position);
    }

    private final GroupNameListener groupNameListener;
    private final int groupHeight;
    private final int dividerHeight;
    private final int textPaddingLeft;
    private final Paint groupPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private SectionDecoration(Builder builder) {
        groupNameListener = builder.groupNameListener;
        groupHeight = builder.groupHeight;
        dividerHeight = builder.dividerHeight;
        textPaddingLeft = builder.textPaddingLeft;
        groupPaint.setColor(builder.groupBackground);
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.textSize);
    }

    private String getGroupName(int position) {
        return groupNameListener == null || position < 0 ? null : groupNameListener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || !TextUtils.equals(getGroupName(position - 1), getGroupName(position));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        outRect.top = isFirstInGroup(position) ? groupHeight : dividerHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            String name = getGroupName(position);
            if (name == null) {
                continue;
            }
            if (i == 0) {
                // The pinned header is pushed up by the next group's first item.
                int bottom = Math.max(groupHeight, child.getTop());
                int next = position + 1;
                if (child.getBottom() < groupHeight && next < state.getItemCount() && isFirstInGroup(next)) {
                    bottom = child.getBottom();
                }
                drawGroup(c, left, right, bottom, name);
            } else if (isFirstInGroup(position)) {
                drawGroup(c, left, right, child.getTop(), name);
            }
        }
    }

    private void drawGroup(Canvas c, int left, int right, int bottom, String name) {
        int top = bottom - groupHeight;
        c.drawRect(left, top, right, bottom, groupPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = top + (groupHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(name, left + textPaddingLeft, baseline, textPaint);
    }

    public static class Builder {
        private GroupNameListener groupNameListener;
        private int groupHeight;
        private int dividerHeight;
        private int textSize;
        private int textColor;
        private int groupBackground;
        private int textPaddingLeft = 40;

        public static Builder create() {
            return new Builder();
        }

        public Builder setGroupNameListener(GroupNameListener groupNameListener) {
            this.groupNameListener = groupNameListener;
            return this;
        }

        public Builder setGroupHeight(int groupHeight) {
            this.groupHeight = groupHeight;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setGroupBackground(int groupBackground) {
            this.groupBackground = groupBackground;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder setDividerHeight(int dividerHeight) {
            this.dividerHeight = dividerHeight;
            return this;
        }

        public SectionDecoration build() {
            return new SectionDecoration(this);
        }
    }
}
