/*
 * A TextView that the user can drag inside its parent, drawn with a red border. Its position is
 * kept in l, t, r and b in parent pixels, clamped to rightLimit and bottomLimit. It is converted
 * to and from a monitor coordinate range of X_MAX by Y_MAX through proportional integer scaling.
 * While a drag is in progress the view is moved with layout(); on finger up the position is
 * written into new RelativeLayout params so it survives later layout passes. Callers set
 * rightLimit and bottomLimit before using the conversions and read the final spot through
 * getXPosition and getYPosition.
 */
package com.synevex.guangchun.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synevex.guangchun.utils.ScreenUtils;

public class MoveTextView extends TextView {
    private int lastX;
    private int lastY;
    /**
     * Current bottom, top, left and right edges in parent pixels, updated by initLocation and by
     * dragging.
     */
    public int b;
    public int t;
    public int l;
    public int r;
    // 自定义最小值
    private static final int MIN_OFFSET = 2;
    private Paint mTextPaint;
    private float mTextSize;
    public boolean already = false;
    private OnTouchCallback mTouchCallback;
    private OnMoveCallback mMoveCallback;
    int margin_width = 1;
    private boolean isMove;
    private Context mContext;
    /**
     * Upper bounds of the monitor coordinate range that screen positions are scaled to and from.
     */
    public static final int X_MAX = 703;
    public static final int Y_MAX = 575;
    /**
     * Screen limits in parent pixels; the monitor-to-screen conversions divide by them, so they
     * must be non-zero before a position is read.
     */
    public int rightLimit;
    public int bottomLimit;
    private boolean isTime;

    public MoveTextView(Context context, AttributeSet as) {
        super(context, as);
        this.mContext = context;
    }

    public MoveTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public void isTime(){
        isTime = true;
    }

    private int getXValueOnScreen(int monitorValue) {
        // Integer scaling that drops any remainder. For example, with rightLimit 1406 a monitor x
        // of 100 gives 100 * 1406 / 703 = 200.
        return monitorValue * rightLimit / X_MAX;
    }

    private int getYValueOnScreen(int monitorValue) {
        return monitorValue * bottomLimit / Y_MAX;
    }

    private int getXValueOnMonitor(int screenValue) {
        return screenValue * X_MAX / rightLimit;
    }

    private int getYValueOnMonitor(int screenValue) {
        return screenValue * Y_MAX / bottomLimit;
    }

    public void initLocation(int moveX, int moveY) {
        // Converts monitor coordinates to edges and, when a limit is set, pulls the view back so
        // it ends at the limit. For example, rightLimit 500, width 100 and l 450 give r 500 and l
        // 400.
        l = getXValueOnScreen(moveX);
        r = l + getMeasuredWidth();
        if (rightLimit > 0 && r>rightLimit) {
            r=rightLimit;
            l = rightLimit-getMeasuredWidth();
        }

        t = getYValueOnScreen(moveY);
        b = t + getMeasuredHeight();
        if (bottomLimit>0 && b>bottomLimit) {
            b=bottomLimit;
            t = bottomLimit-getMeasuredHeight();
        }
        updateLocation();
    }

    public int getXPosition() {
        int x = getXValueOnMonitor(l);
        // When the right edge lies within MIN_OFFSET pixels of rightLimit, X_MAX is reported
        // instead of the scaled left edge.
        return rightLimit - getRight() < MIN_OFFSET ? X_MAX : x;
    }

    public int getYPosition() {
        int y = getYValueOnMonitor(t);
        return bottomLimit - getBottom() < MIN_OFFSET ? Y_MAX : y;
    }

    public void updateLocation() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        // Margins are clamped again here, since l and t may be set directly through the public
        // fields.
        layoutParams.leftMargin = l;
        layoutParams.topMargin = t;
        if (rightLimit > 0 && l+getMeasuredWidth()>rightLimit){
            layoutParams.leftMargin = rightLimit-getMeasuredWidth();
        }
        if (bottomLimit > 0 && t+getMeasuredHeight()>bottomLimit){
            layoutParams.topMargin = bottomLimit - getMeasuredHeight();
        }
        setLayoutParams(layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Stops the parent from intercepting the gesture, so a drag is not taken over by the
        // parent.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            // DOWN has no break and falls into MOVE. dx and dy are zero at that moment, so the
            // view is only laid out again where it already is.
            case MotionEvent.ACTION_DOWN:
                lastX = (int) (event.getRawX());
                lastY = (int) (event.getRawY());
                if(mTouchCallback != null){
                    mTouchCallback.onTouch(true);
                }
            case MotionEvent.ACTION_MOVE:
                // isMove is only ever set to true in this class, so onMove(true) fires at most
                // once per instance.
                if(!isMove) {
                    isMove = true;
                    if(mMoveCallback != null)mMoveCallback.onMove(true);
                }
                // 计算 x y轴的变化
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;

                l = getLeft() + dx;
                b = getBottom() + dy;
                r = getRight() + dx;
                t = getTop() + dy;

                // Left and top are clamped before right and bottom, so when the view is wider than
                // rightLimit the right clamp wins. For example, rightLimit 80 and width 100 give l
                // = -20.
                if (l < 0) {
                    l = 0;
                    r = l + getMeasuredWidth();
                }
                if (t < 0) {
                    t = 0;
                    b = t + getMeasuredHeight();
                }
                if (r>rightLimit){
                    r=rightLimit;
                    l = rightLimit - getMeasuredWidth();
                }
                if (b>bottomLimit){
                    b = bottomLimit;
                    t = bottomLimit - getMeasuredHeight();
                }

                // layout() moves the view immediately without a layout request; the new position
                // is committed to LayoutParams only on ACTION_UP.
                layout(l, t, r, b);

                // 记录最后的位置信息
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();

                // 刷新，重新绘制
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                int timeWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The width stays wrap_content unless isTime() has been called, in which case it
                // is fixed at 145 dp.
                if(isTime){
                    timeWidth = ScreenUtils.dip2px(mContext, 145);
                }
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(timeWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = l;
                lp.topMargin = t;
                setLayoutParams(lp);
                if(mTouchCallback != null){
                    mTouchCallback.onTouch(false);
                }
        }

        return true;
    }

    public void updateLayout(int leftPosition, int Right, int top, int Bottom) {
        // Only leftPosition and top are used; the right and bottom edges come from the measured
        // size, not from the Right and Bottom arguments.
        layout(leftPosition, top, leftPosition + getMeasuredWidth(), top
                + getMeasuredHeight());
        invalidate();
        already = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setColor(Color.RED);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        // Draws a 2-pixel red outline from margin_width to the measured width and height on every
        // draw.
        canvas.drawRect(margin_width, margin_width, (float)getMeasuredWidth(), (float)getMeasuredHeight(), p);
    }

    private void refitText(String text, int textWidth) {
        // The textWidth argument only guards against zero or a negative value; it is then replaced
        // by the measured bounds of the text.
        if (textWidth <= 0 || text == null) return;
        mTextPaint = new Paint();
        mTextPaint.set(this.getPaint());
        int targetWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        float[] widths = new float[text.length()];
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        textWidth = bounds.width();
        mTextSize = this.getTextSize();
        // The size changes one pixel at a time: down until the text fits the width without
        // padding, or up until it reaches at least half that width. For example, a target of 200
        // with text at 250 shrinks the size until the summed glyph widths are 200 or less.
        if (textWidth > targetWidth) {
            while (textWidth > targetWidth) {
                mTextSize -= 1;
                mTextPaint.setTextSize(mTextSize);
                textWidth = mTextPaint.getTextWidths(text, widths);
            }
        } else {
            if (textWidth < targetWidth / 2) {
                while (textWidth < targetWidth / 2) {
                    mTextSize += 1;
                    mTextPaint.setTextSize(mTextSize);
                    textWidth = mTextPaint.getTextWidths(text, widths);
                }
            }
        }
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    public void setOnTouchCallback(MoveTextView.OnTouchCallback callback){
        mTouchCallback = callback;
    }

    public void setOnMoveCallback(MoveTextView.OnMoveCallback callback){
        mMoveCallback = callback;
    }

    /**
     * Called with true on ACTION_DOWN and with false on ACTION_UP.
     */
    public interface OnTouchCallback{
        void onTouch(boolean enable);
    }

    public interface OnMoveCallback{
        void onMove(boolean move);
    }

    public boolean isMove() {
        return isMove;
    }
}
