/*
 * Tracks one touch gesture: setStartPosition fixes the down point and collapses last and current
 * onto it. Each updatePosition shifts current into last before storing the new point, and
 * getDeltaX and getDeltaY give the movement since the previous update.
 */
package app.util;

public final class FloatRoute {

    private float downX;

    private float downY;

    private float lastX;

    private float lastY;

    private float currentX;

    private float currentY;

    public FloatRoute() {

    }

    public float getDeltaX() {
        // After a start at (10, 10) and an update to (15, 12), this returns 5; before any update
        // it returns 0.
        return currentX - lastX;
    }

    public float getDeltaY() {
        return currentY - lastY;
    }

    /**
     * 重置触摸位点记录
     */
    public void reset() {
        setStartPosition(0, 0);
    }

    /**
     * 更新触摸点位置
     */
    public void updatePosition(float x, float y) {
        this.lastX = currentX;
        this.lastY = currentY;
        this.currentX = x;
        this.currentY = y;
    }


    /**
     * 设置开始触摸位置
     * @param x 当前x坐标
     * @param y 当前y坐标
     */
    public void setStartPosition(float x, float y) {
        downX = x;
        downY = y;

        lastX = downX;
        lastY = downY;

        currentX = downX;
        currentY = downY;
    }


    @Override
    public String toString() {
        return "FloatRoute [downX=" + downX + ", downY=" + downY + ", lastX=" + lastX + ", lastY=" + lastY + ", currentX=" + currentX
                + ", currentY=" + currentY + "]";
    }

}
