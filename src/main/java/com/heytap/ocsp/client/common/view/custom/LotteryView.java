/*
 * Shows a grid of eight prize cells and runs a spin that highlights one cell at a time until it
 * stops on a random one. initViews inflates the layout, labels the cells and collects the eight
 * cell backgrounds into layouts in lighting order. A click on startLayout goes through
 * onStartClick, which spends one of the available chances and then calls startLottery.
 * startLottery builds one ValueAnimator on first use and reuses it; its update listener maps each
 * animated value modulo 8 to a cell and recolours the grid. lastIndex carries the last lit cell
 * from one spin to the next.
 */
package com.heytap.ocsp.client.common.view.custom;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.heytap.ocsp.client.R;
import com.heytap.ocsp.client.common.view.shape.ShapeLinearLayout;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LotteryView extends FrameLayout {
    /**
     * Starts at two. onStartClick refuses to spin while this is zero or less, and
     * setLotteryFrequency can replace it at any time.
     */
    private int lotteryFrequency = 2;
    /**
     * Position i is the cell lit when the animated value mod 8 equals i, so the order of this list
     * defines the path the highlight travels.
     */
    List<View> layouts = new ArrayList<>();
    /**
     * Created on the first spin and reused for every later spin. While it is running, further
     * clicks on start are ignored.
     */
    ValueAnimator animator;
    /**
     * Cell index from 0 to 7 that was lit most recently. It is also the start value of the next
     * spin, so each spin continues from where the previous one stopped.
     */
    int lastIndex;

    public LotteryView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here, so initViews runs exactly once whichever constructor is
     * used.
     */
    public LotteryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Assigned in initViews during construction. setLotteryFrequency reads it, so it is populated
     * before any caller can reach that method.
     */
    ViewHolder holder;

    @SuppressLint("DefaultLocale")
    private void initViews() {
        // Inflated without a parent, so the layout attributes on the XML root are ignored. For
        // that reason explicit MATCH_PARENT params are set after addView.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.common_layout_lottery, null);
        holder = new ViewHolder(v);
        addView(v);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(params);

        // Each cell's label number matches its position in layouts plus one.
        holder.rewardName1.setText("奖品1");
        holder.rewardName2.setText("奖品2");
        holder.rewardName3.setText("奖品3");
        holder.rewardName4.setText("奖品4");
        holder.rewardName5.setText("奖品5");
        holder.rewardName6.setText("奖品6");
        holder.rewardName7.setText("奖品7");
        holder.rewardName8.setText("奖品8");

        // The order here is the lighting order. It differs from the holder's field declaration
        // order, which lists 8 before 4.
        layouts.add(holder.layout1);
        layouts.add(holder.layout2);
        layouts.add(holder.layout3);
        layouts.add(holder.layout4);
        layouts.add(holder.layout5);
        layouts.add(holder.layout6);
        layouts.add(holder.layout7);
        layouts.add(holder.layout8);

        holder.startLayout.setOnClickListener(view -> onStartClick(view));

    }

    /**
     * Returns early while a spin is running, so a chance is spent only when a new spin actually
     * starts.
     */
    private void onStartClick(View v) {
        if (animator != null && animator.isRunning())
            return;

        // With no chances left, shows a prompt and leaves the count unchanged.
        if (lotteryFrequency <= 0) {
            ToastUtil.showShortToast("请先获取抽奖次数");
            return;
        }
        // Decremented before the text update so the label shows what remains. For example, 2
        // becomes 1 and the label reads one chance left.
        lotteryFrequency--;
        holder.surplusFrequency.setText(String.format("剩余%d次机会", lotteryFrequency));
        List<Object> targets = new ArrayList<>();
        startLottery(targets);
    }

    public void startLottery(List<Object> targets) {
        // Built only on the first call. Later calls only set new int values and restart the same
        // animator, reusing its listener.
        if (animator == null) {
            animator = new ValueAnimator();
            // The 5000 ms accelerate-decelerate curve makes the highlight speed up and then slow
            // down before stopping.
            animator.setDuration(5000);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    //动画值对8取模得到当前高亮的位置
                    if (lastIndex != ((int) animation.getAnimatedValue()) % 8
                            || lastIndex == 0) {
                        // lastIndex is updated before highlighting, so the next frame compares
                        // against the cell now lit and skips frames that stay on the same cell.
                        lastIndex = ((int) animation.getAnimatedValue()) % 8;
                        setHighLight(lastIndex % 8);
                    }
                }

                // Paints the cell at index light red and every other cell white, then calls
                // refreshShape so the new colour shows. Because every cell is repainted on each
                // call, the previous highlight is cleared without being tracked.
                private void setHighLight(int index) {
                    for (int i = 0; i < layouts.size(); i++) {
                        if (index == i) {
                            ((ShapeLinearLayout) layouts.get(i)).setSolidColor(getResources().getColor(R.color.red_light, null));
                        } else {
                            ((ShapeLinearLayout) layouts.get(i)).setSolidColor(getResources().getColor(R.color.white, null));
                        }
                        ((ShapeLinearLayout) layouts.get(i)).refreshShape();
                    }
                }
            });
        }
        // Math.random is in [0, 1), so endIndex is 0 to 7.
        int endIndex = (int) (Math.random() * 8);
        // Runs from the current cell up to eight full laps plus endIndex, so the final value mod 8
        // is endIndex. For example, lastIndex 3 and endIndex 5 animate 3 to 69, and 69 % 8 = 5.
        animator.setIntValues(lastIndex, 8 * 8 + endIndex);
        Log.e("onAnimationUpdate=", "onAnimationUpdate=" + lastIndex + "   " + endIndex);
        // endIndex + 1 equals the number in the label of the cell the spin will stop on, because
        // layouts[i] holds cell i + 1.
        ToastUtil.showShortToast("不用看了奖品" + (endIndex + 1));
        animator.start();
    }

    /**
     * ButterKnife fills these fields when the holder is constructed, through the generated
     * LotteryView$ViewHolder_ViewBinding. The ids here must match the ids that binding looks up.
     */
    static class ViewHolder {

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_1)
        AppCompatImageView image1;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_1)
        TextView rewardName1;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_1)
        ShapeLinearLayout layout1;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_2)
        AppCompatImageView image2;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_2)
        TextView rewardName2;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_2)
        ShapeLinearLayout layout2;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_3)
        AppCompatImageView image3;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_3)
        TextView rewardName3;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_3)
        ShapeLinearLayout layout3;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_8)
        AppCompatImageView image8;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_8)
        TextView rewardName8;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_8)
        ShapeLinearLayout layout8;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_4)
        AppCompatImageView image4;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_4)
        TextView rewardName4;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_4)
        ShapeLinearLayout layout4;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_7)
        AppCompatImageView image7;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_7)
        TextView rewardName7;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_7)
        ShapeLinearLayout layout7;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_6)
        AppCompatImageView image6;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_6)
        TextView rewardName6;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_6)
        ShapeLinearLayout layout6;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.reward_icon_5)
        AppCompatImageView image5;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.name_text_5)
        TextView rewardName5;
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.layout_5)
        ShapeLinearLayout layout5;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.end_layout)
        ShapeLinearLayout startLayout;

        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.surplusFrequency)
        TextView surplusFrequency;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Number of spins still available. It can be zero or negative if a caller set it that way.
     */
    public int getLotteryFrequency() {
        return lotteryFrequency;
    }

    @SuppressLint("DefaultLocale")
    public void setLotteryFrequency(int lotteryFrequency) {
        // Stores the value without a range check. The label is refreshed here because onStartClick
        // only rewrites it when a spin is spent.
        this.lotteryFrequency = lotteryFrequency;
        if (holder.surplusFrequency != null) {
            holder.surplusFrequency.setText(String.format("剩余%d次机会", lotteryFrequency));
        }
    }
}
