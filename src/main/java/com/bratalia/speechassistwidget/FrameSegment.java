/*
 * Holds one mutable sample for a drawn frame: an x position, three y positions, a master and a sub
 * stroke width, and a master colour, each set and read through plain accessors with no checks or
 * derived values.
 */
package com.bratalia.speechassistwidget;

public class FrameSegment {
    private float mPosX;
    private float mPosY1;
    private float mPosY2;
    private float mPosY3;

    private float mStrokeMaster;
    private float mStrokeSub;
    private int mMasterColor;

    /**
     * All fields start at zero.
     */
    public FrameSegment(){}

    /**
     * Only x is set here; the y values, strokes and colour stay zero until their setters are
     * called.
     */
    public FrameSegment(float x){
        mPosX = x;
    }

    public float getX(){
        return mPosX;
    }

    public float getY1(){
        return mPosY1;
    }

    public float getY2() {
        return mPosY2;
    }

    public float getY3() {
        return mPosY3;
    }

    public void setY1(float y){
        mPosY1 = y;
    }

    public void setY2(float y){
        mPosY2 = y;
    }

    public void setY3(float y) {
        mPosY3 = y;
    }

    public float getStrokeMaster() {
        return mStrokeMaster;
    }

    public void setStrokeMaster(float strokeMaster) {
        mStrokeMaster = strokeMaster;
    }

    public float getStrokeSub() {
        return mStrokeSub;
    }

    public void setStrokeSub(float strokeSub) {
        mStrokeSub = strokeSub;
    }

    public int getMasterColor() {
        return mMasterColor;
    }

    public void setMasterColor(int masterColor) {
        mMasterColor = masterColor;
    }
}
