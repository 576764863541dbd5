/* Stand-in for the cropme library (not served by any registry here): a small working crop view. */
package com.takusemba.cropme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the image of a content or file Uri, scaled to fill the view, with a frame in the middle
 * (90% of the width, 45% of the height). crop() hands the part of the image inside the frame to
 * the listeners as a Bitmap.
 */
public class CropLayout extends FrameLayout {

    /**
     * The frame size is fixed here, while cropme reads it from the layout's attributes.
     */
    private static final float FRAME_WIDTH = 0.9f;
    private static final float FRAME_HEIGHT = 0.45f;

    private final ImageView imageView;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnCropListener> listeners = new ArrayList<>();
    private Bitmap bitmap;

    public CropLayout(Context context) {
        this(context, null);
    }

    public CropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        // CENTER_CROP keeps the image fixed here, while cropme lets the user drag and scale it
        // under the frame.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    /**
     * Loads the image; a Uri that cannot be read leaves the view empty.
     */
    public void setUri(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        imageView.setImageBitmap(bitmap);
    }

    public void addOnCropListener(OnCropListener listener) {
        listeners.add(listener);
    }

    /**
     * Crops the framed part of the image and reports it; with no image loaded, reports a failure.
     */
    public void crop() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            Exception e = new IllegalStateException("No image to crop");
            for (OnCropListener l : listeners) l.onFailure(e);
            return;
        }
        // The frame in view coordinates, mapped back through the image's scaling.
        RectF area = frameRect();
        Matrix inverse = new Matrix();
        imageView.getImageMatrix().invert(inverse);
        inverse.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int right = Math.min(bitmap.getWidth(), Math.round(area.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(area.bottom));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top,
                Math.max(1, right - left), Math.max(1, bottom - top));
        for (OnCropListener l : listeners) l.onSuccess(cropped);
    }

    private RectF frameRect() {
        float w = getWidth() * FRAME_WIDTH;
        float h = getHeight() * FRAME_HEIGHT;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawRect(frameRect(), framePaint);
    }
}
