/*
 * Keeps one Matrix that maps the drawable into the view, and a zoom measured against the fitted
 * size. onSizeChanged resets both to a centred fit. A pinch scales around its focus point within 1
 * to maxZoom, and a one-finger move translates the image. Every change ends in keepOnScreen, which
 * recentres any axis smaller than the view and closes any gap on an axis larger than it.
 */
package com.tree.admin.meriyatra.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that starts fitted and centred, zooms with a pinch up to the maximum zoom, and is
 * dragged with one finger while zoomed in.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float maxZoom = 3f;
    // 1 is the fitted size
    private float zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Keeps the zoom between the fitted size and maxZoom.
                float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
                // Example: at zoom 2.5 with maxZoom 3, a detector factor of 1.5 is cut to min(1.5,
                // 1.2) = 1.2, so zoom lands exactly on 3. At zoom 1, a factor of 0.8 is raised to
                // 1.
                zoom *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepOnScreen();
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // CENTER scales uniformly so the whole drawable fits, then centres it; any earlier
            // zoom or pan is dropped.
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            zoom = 1f;
            setImageMatrix(matrix);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    matrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    keepOnScreen();
                }
                // Updated even when no drag happened, so a pinch that ends with one finger still
                // down does not make the image jump.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger that stays.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(stays), event.getY(stays));
                break;
        }
        return true;
    }

    /**
     * Centres the image while it is smaller than the view, else keeps its edges at the view's edges.
     */
    private void keepOnScreen() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // After mapping through the matrix, bounds is where the image now lies in view
        // coordinates.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Returns the translation for one axis. With size 100: a span of 20..80 fits, giving
     * (100-60)/2-20 = 0. A span of 10..210 is larger and has a gap at the start, giving -10. A
     * span of -150..50 leaves a gap at the end, giving 50.
     */
    private static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
