/*
 * Turns a list of daily sign-in entries into one card per day and styles each card by two facts:
 * whether the entry is a ladder (stage) day, and whether its position is before, at or after
 * today's entry. setData finds today's index before handing the list to the base class, and
 * onBindViewHolder compares each position with that index. Only a missed past day (repair) or
 * today's unsigned day (sign) gets a click handler. Taps pass through private dispatch methods to
 * the single PunchCardClickListener set by setOnPunchCardClickListener, and are dropped while none
 * is set.
 */
package com.heytap.ocsp.client.user.trail.active;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.custom.CornerView;
import com.heytap.ocsp.client.common.view.shape.ShapeTextView;
import com.heytap.ocsp.client.network.domain.resp.UserSignResp;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;

public class PunchCardAdapter extends BaseRecyclerAdapter<UserSignResp.SignInfoListBean, PunchCardAdapter.ViewHolder> {

    /**
     * The position passed back is the adapter position captured when the card was bound.
     */
    interface PunchCardClickListener {
        void onSignClick(View v, int position);

        void onRepairClick(View v, int position);
    }

    /**
     * May stay null, in which case every dispatch method ignores the click.
     */
    PunchCardClickListener clickListener;

    /**
     * Index of the first entry whose isToday is nonzero, from the latest setData call. It starts
     * at 0 and keeps its old value when a new list is null or has no today entry.
     */
    private int todayIndex;

    public PunchCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<UserSignResp.SignInfoListBean> data) {
        // The first match wins. For example, isToday flags 0,0,1,0 give todayIndex 2, so positions
        // 0 and 1 render as past days and position 3 as a future day.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (0 != data.get(i).getIsToday()) {
                    todayIndex = i;
                    break;
                }
            }
        }
        // The index is computed before the base class receives the list, so any bind that follows
        // already sees the matching today position.
        super.setData(data);
    }

    private void dispatchSignClick(int position, View view) {
        if (clickListener != null)
            clickListener.onSignClick(view, position);
    }

    /**
     * Ladder cards report through the same onSignClick as normal cards, so the callback alone does
     * not tell the two kinds apart.
     */
    private void dispatchLadderSignClick(int position, View view) {
        if (clickListener != null)
            clickListener.onSignClick(view, position);
    }

    private void dispatchRepairClick(int position, View view) {
        if (clickListener != null)
            clickListener.onRepairClick(view, position);
    }

    /**
     * Like the sign case, ladder repair taps share onRepairClick with normal cards.
     */
    private void dispatchLadderRepairClick(int position, View view) {
        if (clickListener != null)
            clickListener.onRepairClick(view, position);
    }

    /**
     * Holders are recycled, so visibility, alpha and the click listener are reset before a branch
     * sets the state for this day.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The day label is 1-based, so position 0 shows day 1. Several branches below overwrite it
        // with a status string instead.
        holder.time.setText(String.format(context.getString(R.string.action_day), position + 1));

        // INVISIBLE rather than GONE keeps both layouts' space, and exactly one of them is made
        // visible below.
        holder.normalLayout.setVisibility(View.INVISIBLE);
        holder.stageLayout.setVisibility(View.INVISIBLE);

        holder.itemView.setAlpha(1f);
        holder.itemView.setOnClickListener(null);

        // Only isLadder == 1 selects the stage layout; any other value falls through to the normal
        // layout.
        if (getData().get(position).getIsLadder() == 1) {
            holder.stageLayout.setVisibility(View.VISIBLE);
            // Ladder defaults are the before icon and black fills. Every later change of fill
            // color is again paired with refreshShape on the ShapeTextView.
            holder.pointLadder.setText(String.format(context.getString(R.string.action_point_ladder), getData().get(position).getSignPoint()));
            holder.pointLadder.setVisibility(View.VISIBLE);
            holder.cornerView.setVisibility(View.VISIBLE);
            holder.imageLadder.setImageResource(R.drawable.mine_icons_punch_before);
            holder.pointLadder.setSolidColor(context.getColor(R.color.text_black));
            holder.pointLadder.refreshShape();
            holder.cornerView.setColor(context.getColor(R.color.text_black));
            // For a past day, a repaired sign takes precedence over a normal sign. Only a day with
            // neither flag becomes tappable for repair.
            if (position < todayIndex) {
                holder.imageLadder.setImageResource(R.drawable.mine_icons_punch_before);
                if (getData().get(position).getIsRepairSign() == 1) {
                    holder.time.setText(R.string.action_sign_repair);
                } else if (getData().get(position).getIsSign() == 1) {
                    holder.time.setText(R.string.action_sign_complete);
                } else {
                    holder.time.setText(R.string.action_sign_not);
                    holder.itemView.setOnClickListener(v -> dispatchLadderRepairClick(position, v));
                }
            } else if (position > todayIndex) {
                if (getData().get(position).getCanSign() == 1) {
                    holder.itemView.setAlpha(0.5f);
                } else {
                    holder.imageLadder.setImageResource(R.drawable.mine_icons_punch_after);
                    holder.pointLadder.setSolidColor(context.getColor(R.color.text_dark_second));
                    holder.pointLadder.refreshShape();
                    holder.cornerView.setColor(context.getColor(R.color.text_dark_second));
                }
            } else {
                // Today's ladder card shows the completed text once signed. Otherwise it takes the
                // grey after styling and is the only ladder case that fires a sign click.
                if (getData().get(position).getIsSign() == 1) {
                    holder.time.setText(R.string.action_sign_like_complete);
                } else {
                    holder.imageLadder.setImageResource(R.drawable.mine_icons_punch_after);
                    holder.pointLadder.setSolidColor(context.getColor(R.color.text_dark_second));
                    holder.pointLadder.refreshShape();
                    holder.cornerView.setColor(context.getColor(R.color.text_dark_second));
                    holder.time.setText(R.string.action_sign_like);
                    holder.itemView.setOnClickListener(v -> dispatchLadderSignClick(position, v));
                }
            }
        } else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            // Shows the points with a plus sign, e.g. signPoint 5 becomes "+5". Completed states
            // hide this text again below.
            holder.point.setText(String.format("+%d", getData().get(position).getSignPoint()));
            holder.point.setVisibility(View.VISIBLE);
            // Past normal days follow the ladder rules: repaired first, then signed, each hiding
            // the points, and only an unsigned day is tappable for repair.
            if (position < todayIndex) {
                if (getData().get(position).getIsRepairSign() == 1) {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_complete);
                    holder.time.setText(R.string.action_sign_repair);
                    holder.point.setVisibility(View.INVISIBLE);
                } else if (getData().get(position).getIsSign() == 1) {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_complete);
                    holder.time.setText(R.string.action_sign_complete);
                    holder.point.setVisibility(View.INVISIBLE);
                } else {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_point);
                    holder.time.setText(R.string.action_sign_not);
                    holder.itemView.setOnClickListener(v -> dispatchRepairClick(position, v));
                }
            } else if (position > todayIndex) {
                // Both future cases use the same icon; canSign == 1 only adds half opacity, and
                // neither is tappable.
                if (getData().get(position).getCanSign() == 1) {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_point_after);
                    holder.itemView.setAlpha(0.5f);
                } else {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_point_after);
                }
            } else {
                // Today's normal card shows the complete icon and hides the points once signed.
                // Otherwise it is tappable and sends a sign click.
                if (getData().get(position).getIsSign() == 1) {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_complete);
                    holder.time.setText(R.string.action_sign_like_complete);
                    holder.point.setVisibility(View.INVISIBLE);
                } else {
                    holder.image.setImageResource(R.drawable.mine_icons_punch_point_after);
                    holder.time.setText(R.string.action_sign_like);
                    holder.itemView.setOnClickListener(v -> dispatchSignClick(position, v));
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // passed only so the layout params resolve.
        View v = LayoutInflater.from(context).inflate(R.layout.item_punch_card, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Replaces any earlier listener; passing null turns clicks off.
     */
    public void setOnPunchCardClickListener(PunchCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields. They are package-private
     * because ButterKnife assigns them from outside the class.
     */
    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        AppCompatImageView image;
        @BindView(R.id.point)
        AppCompatTextView point;
        @BindView(R.id.point_ladder)
        ShapeTextView pointLadder;
        @BindView(R.id.corner_view)
        CornerView cornerView;
        @BindView(R.id.image_ladder)
        AppCompatImageView imageLadder;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.normal_layout)
        FrameLayout normalLayout;
        @BindView(R.id.stage_layout)
        LinearLayout stageLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
