/*
 * A joystick whose behavior lives in onTouchEvent. Once a touch passes the slop, the knob follows
 * the finger as an offset from the view center, clamped inside the disk, and the listener hears
 * each change of direction. A touch that never leaves the slop ends in onSingleClick with the
 * direction of the lift point. With setMove(true), holding still for the long-press timeout turns
 * the gesture into moving the whole view through its margins, bounded by the limits moveRockerView
 * sets. onDraw paints the disk and the knob at the stored offset.
 */
package com.synevex.guangchun.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.synevex.guangchun.R;

/**
 * 摇杆：拖动小球报告方向（方向变化时回调），轻点报告点中的方向；setMove(true) 后长按再拖动可移动整个摇杆。
 */
public class RockerView extends View {

    public enum CallBackMode {CALL_BACK_MODE_STATE_CHANGE}

    /**
     * 上下左右四个方向，分界线在 45° 斜线上
     */
    public enum DirectionMode {DIRECTION_4_ROTATE_45}

    /**
     * directionOf only ever produces LEFT, RIGHT, UP, DOWN and CENTER; the diagonal values are
     * never returned by this class.
     */
    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public interface OnShakeListener {
        void onStart();

        void direction(Direction direction);

        void onSingleClick(Direction direction);

        void onFinish();
    }

    public interface OnMoveCallback {
        void onMove(int left, int top);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable areaBackground;
    private final Drawable rockerBackground;
    private int rockerRadius;
    private final int touchSlop;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    private OnShakeListener listener;
    private OnMoveCallback moveCallback;
    private boolean isMove;
    /**
     * maxLeft and maxTop are the upper bounds for margins while moving. They stay 0 until
     * moveRockerView sets them, and 0 clamps a moved view to the parent's top-left.
     */
    private int maxLeft, maxTop, startLeft, startTop;
    /**
     * downX and downY are raw screen coordinates of the touch-down; rockerX and rockerY are the
     * knob's pixel offset from the view center.
     */
    private float downX, downY, rockerX, rockerY;
    /**
     * dragged means the finger passed the slop. moving means the long-press timeout fired in move
     * mode, after which the gesture only relocates the view.
     */
    private boolean dragged, moving;
    private Direction lastDirection;
    /**
     * Posted on ACTION_DOWN and removed as soon as a drag starts or the finger lifts, so moving
     * turns on only if the finger stays within the slop for the whole timeout.
     */
    private final Runnable startMoving = () -> moving = true;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RockerView);
        areaBackground = a.getDrawable(R.styleable.RockerView_areaBackground);
        rockerBackground = a.getDrawable(R.styleable.RockerView_rockerBackground);
        // A value of 0 makes knobRadius fall back to a third of the disk radius.
        rockerRadius = a.getDimensionPixelSize(R.styleable.RockerView_rockerRadius, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public CallBackMode getCallBackMode() {
        return callBackMode;
    }

    public void setCallBackMode(CallBackMode mode) {
        callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode mode, OnShakeListener listener) {
        this.listener = listener;
    }

    public void setMove(boolean move) {
        isMove = move;
    }

    public void setOnMoveCallback(OnMoveCallback callback) {
        moveCallback = callback;
    }

    /**
     * 把摇杆放到父布局的 (left, top)，并以此为可拖到的最右、最下位置
     */
    public void moveRockerView(int left, int top) {
        maxLeft = left;
        maxTop = top;
        place(left, top);
    }

    /**
     * The parent must use MarginLayoutParams, or the cast throws. Setting the params again
     * triggers a relayout at the new margins, and the callback then hears the new position.
     */
    private void place(int left, int top) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        setLayoutParams(lp);
        if (moveCallback != null) moveCallback.onMove(left, top);
    }

    /**
     * Half the shorter side, so the disk always fits inside the view.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    private float knobRadius() {
        // E.g. a 300px view has disk radius 150 and, with no attribute, knob radius 50.
        return rockerRadius > 0 ? rockerRadius : radius() / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 150dp; resolveSize lets exact or at-most specs from the parent override it.
        int size = (int) (150 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius(), k = knobRadius();
        if (areaBackground != null) {
            areaBackground.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            areaBackground.draw(canvas);
        } else {
            paint.setColor(0x66000000);
            canvas.drawCircle(cx, cy, r, paint);
        }
        // The knob is drawn at the view center shifted by the drag offset, which is 0,0 at rest.
        float x = cx + rockerX, y = cy + rockerY;
        if (rockerBackground != null) {
            rockerBackground.setBounds((int) (x - k), (int) (y - k), (int) (x + k), (int) (y + k));
            rockerBackground.draw(canvas);
        } else {
            paint.setColor(0xCCFFFFFF);
            canvas.drawCircle(x, y, k, paint);
        }
    }

    private Direction directionOf(float dx, float dy) {
        // Inside this dead zone the knob counts as centered; with knob radius 50 that is any point
        // within 25px of the center.
        if (Math.hypot(dx, dy) < knobRadius() / 2) return Direction.DIRECTION_CENTER;
        // Screen y grows downward, so positive angles point down; e.g. dx 0, dy 40 gives 90
        // degrees, which is DOWN. Exactly 45 falls to DOWN, -45 to RIGHT, -135 to UP, and 180 or
        // below -135 to LEFT.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle >= -45 && angle < 45) return Direction.DIRECTION_RIGHT;
        if (angle >= 45 && angle < 135) return Direction.DIRECTION_DOWN;
        if (angle >= -135 && angle < -45) return Direction.DIRECTION_UP;
        return Direction.DIRECTION_LEFT;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed from the previous gesture's down point before the switch; on ACTION_DOWN this
        // value is not used.
        float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = moving = false;
                lastDirection = null;
                if (isMove) {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    // The margins at touch-down are the base the move offsets are added to.
                    startLeft = lp.leftMargin;
                    startTop = lp.topMargin;
                    postDelayed(startMoving, ViewConfiguration.getLongPressTimeout());
                }
                if (listener != null) listener.onStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    // Raw screen deltas are used because the view itself moves under the finger.
                    // Each margin is clamped to 0..max.
                    place((int) Math.max(0, Math.min(maxLeft, startLeft + dx)), (int) Math.max(0, Math.min(maxTop, startTop + dy)));
                    return true;
                }
                // Moves inside the slop are swallowed until the first real drag; after that every
                // move is tracked.
                if (!dragged && Math.hypot(dx, dy) < touchSlop) return true;
                dragged = true;
                // Starting a drag cancels the pending switch to move mode.
                removeCallbacks(startMoving);
                // 小球跟随手指，但不出圆盘
                float x = event.getX() - getWidth() / 2f, y = event.getY() - getHeight() / 2f;
                // The knob follows the finger's position relative to the view center, not relative
                // to the down point, so it jumps to where the finger is.
                double len = Math.hypot(x, y), max = radius() - knobRadius();
                // Clamps the knob inside the disk; e.g. radius 150 and knob 50 give max 100, so a
                // finger at (120,160), length 200, is scaled by 0.5 to (60,80).
                float scale = len > max ? (float) (max / len) : 1f;
                rockerX = x * scale;
                rockerY = y * scale;
                invalidate();
                // Scaling keeps the angle, so the direction follows the finger. The listener is
                // called only when the direction differs from the last one in this gesture.
                Direction direction = directionOf(x, y);
                if (direction != lastDirection) {
                    lastDirection = direction;
                    if (listener != null) listener.direction(direction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startMoving);
                // A gesture that moved the view ends without a callback; otherwise a drag ends
                // with onFinish and a tap with onSingleClick.
                if (listener != null && !moving) {
                    if (dragged) listener.onFinish();
                    else listener.onSingleClick(directionOf(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f));
                }
                // Releasing always recenters the knob.
                rockerX = rockerY = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
