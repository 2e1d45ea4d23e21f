/*
 * Holds the drawing data for one segment: a horizontal position, three vertical positions, a
 * master and a sub stroke width, and a master color, read and written through plain accessors with
 * no checks or derived values. Every field starts at zero until it is set.
 */
package com.coloros.speechassist.widget;

public class FrameSegment {
    private float mPosX;
    private float mPosY1;
    private float mPosY2;
    private float mPosY3;
    private float mStrokeMaster;
    private float mStrokeSub;
    private int mMasterColor;

    /**
     * Leaves x at 0 as well, because x has no setter and is set only by the other constructor.
     */
    public FrameSegment() {
        //Default Construction
    }

    public FrameSegment(float x) {
        mPosX = x;
    }

    public float getX() {
        return mPosX;
    }

    public float getY1() {
        return mPosY1;
    }

    public float getY2() {
        return mPosY2;
    }

    public float getY3() {
        return mPosY3;
    }

    public void setY1(float y) {
        mPosY1 = y;
    }

    public void setY2(float y) {
        mPosY2 = y;
    }

    public void setY3(float y) {
        mPosY3 = y;
    }

    public float getStrokeMaster() {
        return mStrokeMaster;
    }

    public void setStrokeMaster(float mStrokeMaster) {
        this.mStrokeMaster = mStrokeMaster;
    }

    public float getStrokeSub() {
        return mStrokeSub;
    }

    public void setStrokeSub(float mStrokeSub) {
        this.mStrokeSub = mStrokeSub;
    }

    public int getMasterColor() {
        return mMasterColor;
    }

    public void setMasterColor(int mMasterColor) {
        this.mMasterColor = mMasterColor;
    }
}
