/*
 * Lets the user build and edit a polygon on screen: taps add numbered vertices up to MAX_POINT, a
 * touch near a vertex moves it, and a touch inside the shape moves every vertex together while
 * keeping the shape inside the view. Points are held in view pixels in mListPoint. initPoints and
 * updatePoints convert them in from a 0..GLOBAL_MAX scale on both axes, and getAllPoint converts
 * them back out. onDraw rebuilds the path on each frame and runs an edge-crossing check whose
 * result is stored in isIntersect. getAllPoint reads that flag to return null, so its answer
 * reflects the last drawn frame.
 */
package com.synevex.guangchun.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.synevex.guangchun.R;
import com.synevex.guangchun.base.ToastKt;
import com.velleno.cmd902lib.data.xml.basic.Point;

import java.util.ArrayList;
import java.util.List;

public class PolygonDragView extends View {
    // Device coordinates are normalized to 0..GLOBAL_MAX on both axes
    private static final float GLOBAL_MAX = 10000.0f;

    /**
     * Touch anchor for the current gesture; during a whole-shape drag it is updated after each
     * move, so each delta is measured from the previous event.
     */
    private float lastX;
    private float lastY;
    protected Paint mPointPaint;
    protected Paint mLinePaint;
    protected Paint mFillPaint;
    /**
     * Vertices in view pixel coordinates, in drawing order; index + 1 is the number shown in each
     * handle.
     */
    protected List<PointF> mListPoint = new ArrayList<>();
    /**
     * Points saved by initPoints until a global layout applies them; set back to null once they
     * have been scaled.
     */
    protected List<Point> mInitPoint;
    /**
     * Limit checked only when a tap adds a vertex (through maxPoint), so selectAll and
     * updatePoints are not bound by it.
     */
    protected int MAX_POINT = 8;
    protected Path mPath = new Path();
    /**
     * Index of the vertex nearest the last ACTION_DOWN; used only while isMove is true.
     */
    protected int selectCount = 0;
    /**
     * isMove means one vertex follows the finger; isDrag means the whole polygon is translated;
     * both are cleared on ACTION_UP or ACTION_CANCEL.
     */
    protected boolean isMove = false;
    protected boolean isDrag = false;
    /**
     * Written by drawLine from checkLine on each draw with vertices.
     */
    protected boolean isIntersect = false;

    public PolygonDragView(Context context) {
        this(context, null);
    }

    public PolygonDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-queues saved points that have not been applied yet, so they are scaled once the
        // view has its dimensions.
        initPoints(mInitPoint);
    }

    /**
     * Only style and width are set here; drawLine and drawPoint assign colours on every draw.
     */
    protected void initPaint() {
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStrokeWidth(10);


        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5);


        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setStrokeWidth(5);
    }

    public void setMaxPoint(int count) {
        this.MAX_POINT = count;
    }

    /**
     * Scaling waits for the next global layout so getWidth and getHeight are known; the listener
     * removes itself and runs once. A null or empty list leaves the current points unchanged.
     * Example: posX 5000 on a 720-pixel-wide view gives x = 5000 * 720 / 10000 = 360.
     */
    public void initPoints(final List<Point> points) {
        if (points == null || points.size() == 0) {
            return;
        }
        mInitPoint = points;
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mInitPoint = null;
                mListPoint.clear();
                for (Point point : points) {
                    PointF pointF = new PointF();
                    pointF.x = point.getPosX() * 1.0f * getWidth() / GLOBAL_MAX;
                    pointF.y = point.getPosY() * 1.0f * getHeight() / GLOBAL_MAX;
                    mListPoint.add(pointF);
                }
                invalidate();
            }
        });

    }

    /**
     * Scales at once with the current size, so the view should already be laid out. A list whose
     * points are all at or below zero is ignored and the existing polygon stays; postInvalidate
     * allows a call from a non-UI thread.
     */
    public void updatePoints(final List<Point> points) {
        if (points == null || points.size() == 0 || isNoPoint(points)) {
            return;
        }
        mListPoint.clear();
        for (Point point : points) {
            PointF pointF = new PointF();
            pointF.x = point.getPosX() * 1.0f * getWidth() / GLOBAL_MAX;
            pointF.y = point.getPosY() * 1.0f * getHeight() / GLOBAL_MAX;
            mListPoint.add(pointF);
        }
        this.postInvalidate();
    }

    /**
     * True when no point has a positive x or y, for example all (0,0) entries; an empty list also
     * gives true.
     */
    public boolean isNoPoint(List<Point> points) {
        for (Point point : points) {
            if (point.getPosX() > 0 || point.getPosY() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always consumes the event. A gesture that neither grabs a vertex nor starts a drag adds a
     * vertex where the finger is released.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup viewGroup = (ViewGroup) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();

                // Picks the vertex with the smallest Manhattan distance to the touch. Example:
                // vertex (300,400) and touch (340,450) give 40 + 50 = 90, which is under 100, so
                // that vertex is grabbed.
                float lineLong = GLOBAL_MAX;
                for (int i = 0; i < mListPoint.size(); i++) {
                    PointF point = mListPoint.get(i);
                    float abs = Math.abs(point.x - event.getX()) + Math.abs(point.y - event.getY());
                    if (lineLong > abs) {
                        selectCount = i;
                        lineLong = abs;
                    }
                }
                if (lineLong < 100) {
                    isMove = true;
                } else if (isPointInRect((int)lastX, (int)lastY)) {
                    isMove = false;
                    isDrag = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Keeps the parent from intercepting the rest of the gesture once the finger
                // moves.
                viewGroup.requestDisallowInterceptTouchEvent(true);
                if (isMove) {
                    Log.e("TAG"," select count = "+selectCount);
                    PointF pointF = mListPoint.get(selectCount);
                    // Clamps the moved vertex to 0..width and 0..height.
                    float x = Math.min(event.getX(), getWidth());
                    float y = Math.min(event.getY(), getHeight());
                    pointF.set(x < 0 ? 0 : x, y < 0 ? 0 : y);
                    invalidate();
                } else if (isDrag) {
                    float lx = event.getX() - lastX;
                    float ly = event.getY() - lastY;

                    // Bounding box of all vertices, used to limit the translation so no vertex
                    // leaves the view.
                    float left = getWidth();
                    float top = getHeight();
                    float right = 0;
                    float bottom = 0;
                    for (PointF point : mListPoint) {
                        left = Math.min(point.x, left);
                        top = Math.min(point.y, top);
                        right = Math.max(point.x, right);
                        bottom = Math.max(point.y, bottom);
                    }
                    // A box that already touches an edge cannot move further past that edge.
                    if (left == 0 && lx < 0) {
                        lx = 0;
                    }
                    if (top == 0 && ly < 0) {
                        ly = 0;
                    }
                    if (right == getWidth() && lx > 0) {
                        lx = 0;
                    }
                    if (bottom == getHeight() && ly > 0) {
                        ly = 0;
                    }
                    // Shrinks the delta so the box stops exactly at an edge. Example: left = 10
                    // and lx = -25 give lx = -10, so the leftmost vertex lands at 0.
                    if (left + lx <= 0) {
                        lx = -left;
                    }
                    if (top + ly <= 0) {
                        ly = -top;
                    }
                    if (right + lx > getWidth()) {
                        lx = getWidth() - right;
                    }
                    if (bottom + ly > getHeight()) {
                        ly = getHeight() - bottom;
                    }
                    for (int i = 0; i < mListPoint.size(); i++) {
                        PointF point = mListPoint.get(i);
                        point.x += lx;
                        point.y += ly;
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifts the interception block set on ACTION_MOVE.
                viewGroup.requestDisallowInterceptTouchEvent(false);
                if (isMove) {
                    isMove = false;
                } else if (isDrag) {
                    isDrag = false;
                } else {
                    // Tap branch, also taken on ACTION_CANCEL when nothing was grabbed. A new
                    // vertex is kept at least 20 pixels inside the right and bottom edges, and
                    // negative coordinates become 20. Example: release at x = 710 on a 720-wide
                    // view gives min(710, 700) = 700.
                    int maxX = getWidth() - 20;
                    int maxY = getHeight() - 20;
                    if(maxPoint()) {
                        float x = Math.min(event.getX(), maxX);
                        float y = Math.min(event.getY(), maxY);
                        float x1 = x < 0 ? 20 : x;
                        float y1 = y < 0 ? 20 : y;
                        PointF pointF = new PointF(x1, y1);

                        mListPoint.add(pointF);
                        invalidate();
                    } else {
                        // When the vertex limit is reached, shows a centred message formatted with
                        // MAX_POINT instead of adding a vertex.
                        ToastKt.showCenterToast(getContext(),String.format(getContext().getString(R.string.zone_arming_point_support),MAX_POINT));
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no vertices the canvas is cleared to transparent and nothing else is drawn.
        if(mListPoint.size()==0){
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            return;
        }
        drawLine(canvas);
    }

    public void clear() {
        mListPoint.clear();
        invalidate();
    }

    /**
     * Returns the vertices in 0..GLOBAL_MAX units, or null when the last drawn polygon crossed
     * itself. Each entry is a new PointF from convert, so changing the result does not move the
     * vertices on screen.
     */
    public List<PointF> getAllPoint() {
        if (isIntersect) {
            return null;
        }
        List<PointF> list = new ArrayList<>();
        for (PointF pointF : mListPoint) {
            list.add(convert(pointF));
        }
        return list;
    }

    private PointF convert(PointF point) {
        PointF pointF = new PointF();
        // Reverses the scaling in initPoints: 360 px on a 720-pixel view gives 360 * 10000 / 720 =
        // 5000.
        pointF.x = point.x * GLOBAL_MAX / getWidth();
        pointF.y = point.y * GLOBAL_MAX / getHeight();
        return pointF;
    }

    public void deleteLastPoint() {
        if (mListPoint.isEmpty()) {
            return;
        }
        // Removes the highest-numbered vertex, the one added last by a tap.
        mListPoint.remove(mListPoint.size() - 1);
        invalidate();
    }

    /**
     * Replaces the polygon with the view's four corners, clockwise on screen starting at the top
     * left.
     */
    public void selectAll() {
        mListPoint.clear();
        int width = getWidth();
        int height = getHeight();
        mListPoint.add(new PointF(0, 0));
        mListPoint.add(new PointF(width, 0));
        mListPoint.add(new PointF(width, height));
        mListPoint.add(new PointF(0, height));
        invalidate();
    }

    private boolean maxPoint() {
        // True while another tapped vertex may be added.
        return MAX_POINT > mListPoint.size();
    }

    /**
     * Two vertices give an open segment; from three on, the path is closed back to the first
     * vertex. The crossing check picks red or blue colours and sets isIntersect. The fill is drawn
     * first, then the outline, then the handles, so the handles sit on top.
     */
    private void drawLine(Canvas canvas) {
        mPath.reset();
        if (mListPoint.size() > 0) {
            PointF startpoint = mListPoint.get(0);
            mPath.moveTo(startpoint.x, startpoint.y);
            for (int i = 1; i < mListPoint.size(); i++) {
                PointF point = mListPoint.get(i);
                mPath.lineTo(point.x, point.y);
            }
            if (mListPoint.size() > 2) {
                mPath.close();
            }

            if (checkLine()) {
                isIntersect = true;
                mFillPaint.setColor(0x33ff0000);
                mLinePaint.setColor(Color.RED);
            } else {
                isIntersect = false;
                mFillPaint.setColor(0x331365FF);
                mLinePaint.setColor(0xff1365FF);
            }

            canvas.drawPath(mPath, mFillPaint);
            if(isMove){
                canvas.drawPath(mPath,mLinePaint);
            }else {
                mLinePaint.setPathEffect(null);
                canvas.drawPath(mPath, mLinePaint);
            }

            // Handles are numbered from 1 in list order.
            for (int i = 0; i < mListPoint.size(); i++) {
                PointF point = mListPoint.get(i);
                int count = i + 1;
                drawPoint(canvas, point, count);
            }

        }
    }

    /**
     * Draws a white disc of radius 20 with a blue ring, then the number. The paint is shared, so
     * its style and text settings are set again on each call.
     */
    private void drawPoint(Canvas canvas, PointF point, int count) {

        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setStrokeWidth(5);
        mPointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(point.x, point.y, 20, mPointPaint);
        mPointPaint.setColor(0xff1365FF);
        mPointPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(point.x, point.y, 20, mPointPaint);

        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextSize(25);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = mPointPaint.getFontMetrics();
        // Moves the baseline down by half the font height minus the descent, so the digits sit
        // vertically centred on the vertex.
        float eHeight = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float eY = point.y + eHeight;
        canvas.drawText("" + count, point.x, eY, mPointPaint);
    }

    /**
     * Tests pairs of edges that share no vertex. The first loop compares edge i→i+1 with later
     * edges j→j+1 at least two steps away. The second compares the closing edge last→first with
     * edges from vertex 1 to size-2. Example with 5 vertices: the second loop checks 1→2 and 2→3
     * against 4→0. Three or fewer vertices give false.
     */
    private boolean checkLine() {
        if (mListPoint.size() <= 3) {
            return false;
        }
        for (int i = 0; i < mListPoint.size() - 3; i++) {
            for (int j = i + 2; j < mListPoint.size() - 1; j++) {
                if (detectIntersect(mListPoint.get(i), mListPoint.get(i + 1), mListPoint.get(j),
                        mListPoint.get(j + 1))) {
                    return true;
                }
            }
        }

        for (int i = 1; i < mListPoint.size() - 2; i++){
            if (detectIntersect(mListPoint.get(mListPoint.size()-1), mListPoint.get(0),
                    mListPoint.get(i), mListPoint.get(i + 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Intersects the lines through both segments and checks that the meeting x lies within both
     * segments' x ranges. A vertical segment (x difference under 1e-6) is handled by evaluating
     * the other line at its x and checking the y range. Two vertical or two parallel segments
     * count as not crossing.
     */
    private boolean detectIntersect(PointF p1, PointF p2, PointF p3, PointF p4) {
        if ((Math.abs(p1.x - p2.x) < 0.000001) && Math.abs(p3.x - p4.x) < 0.000001) {
            return false;
        }


        if (Math.abs(p1.x - p2.x) < 0.000001) {
            if (between(p1.x, p3.x, p4.x)) {
                double x = p1.x, y = (p4.y - p3.y) / (p4.x - p3.x) * (x - p3.x) + p3.y;
                if (between(y, p1.y, p2.y)) {
                    return true;
                }
            }
            return false;
        }

        if (Math.abs(p3.x - p4.x) < 0.000001) {
            if (between(p3.x, p1.x, p2.x)) {
                double x = p3.x, y = (p2.y - p1.y) / (p2.x - p1.x) * (x - p2.x) + p2.y;
                if (between(y, p3.y, p4.y)) {
                    return true;
                }
            }
            return false;
        }

        double c1 = (p2.y - p1.y) / (p2.x - p1.x);
        double c2 = (p4.y - p3.y) / (p4.x - p3.x);
        if (Math.abs(c1 - c2) < 0.000001) {
            return false;
        }
        // Solves c1 * (x - p1.x) + p1.y = c2 * (x - p3.x) + p3.y for x.
        double x = (c1 * p1.x - c2 * p3.x + p3.y - p1.y) / (c1 - c2);
        if (!between(x, p1.x, p2.x)) {
            return false;
        }
        if (!between(x, p3.x, p4.x)) {
            return false;
        }

        return true;
    }

    /**
     * Counts the point as inside when it lies on the same side of every edge, including the
     * closing edge; a zero value, meaning the point is on an edge line, matches either side. Fewer
     * than three vertices never contain a point.
     */
    public boolean isPointInRect(int x, int y) {
        if (mListPoint.size() < 3) {
            return false;
        }
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i < mListPoint.size() - 1; i++) {
            list.add(pointToLine(mListPoint.get(i + 1), mListPoint.get(i), x, y));
        }
        list.add(pointToLine(mListPoint.get(0), mListPoint.get(mListPoint.size() - 1), x, y));
        if (isAllOverZero(list) || isAllBelowZero(list)) {
            return true;
        }
        return false;
    }

    /**
     * Cross product of edge p1→p2 with p1→(x,y), truncated to int; its sign gives the side of the
     * edge the point lies on.
     */
    private int pointToLine(PointF p1, PointF p2, int x, int y) {
        return (int) ((p2.x - p1.x) * (y - p1.y) - (p2.y - p1.y) * (x - p1.x));
    }

    private boolean isAllOverZero(List<Integer> list) {
        for (Integer i : list) {
            if (i < 0) {
                return false;
            }
        }
        return true;
    }

    private boolean isAllBelowZero(List<Integer> list) {
        for (Integer i : list) {
            if (i > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when x lies between min and max in either order, with a small tolerance at the ends.
     */
    private boolean between(double x, double min, double max) {
        if (x - min < 0.00000001 && x - max > -0.00000001 || x - max < 0.000001 && x - min > -0.00000001) {
            return true;
        }
        return false;
    }
}
