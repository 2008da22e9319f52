/*
 * An ImageView that shows a picture blended with optional texture, light, border and sticker
 * layers, and lets the user drag, pinch-zoom and twist it. Each layer setter stores its bitmap
 * and, once a picture exists, reruns setImageBitmap. That method shrinks the picture to fit maxW
 * by maxH, applies the stored layers in a fixed order through getMaskedBitmap and keeps the
 * blended result. onTouch feeds a GestureDetector for double taps and edits innerMatrix, the
 * transform the view draws with and getRealImage renders with. The picture's URI is cached in
 * savedUri and cleared whenever a new picture is set.
 */
package com.teldanix.demoblend.imagezoom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.teldanix.demoblend.helper.BitmapHelper;

import java.io.IOException;

@SuppressLint("AppCompatCustomView")
public class MergerImageView extends ImageView implements View.OnTouchListener {
    // These matrices will be used to scale points of the image
    private Matrix innerMatrix = new Matrix();
    /**
     * Snapshot of innerMatrix taken when a gesture starts; every move rebuilds innerMatrix from
     * it, so changes are measured from the start of the gesture rather than stacked per event.
     */
    private Matrix savedMatrix = new Matrix();
    // The 3 states (events) which the user is trying to perform
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    // these PointF objects are used to record the point(s) the user is touching
    private PointF start = new PointF();
    /**
     * start is the first finger's position at ACTION_DOWN, used for the drag offset; mid is the
     * two fingers' midpoint, the zoom pivot.
     */
    private PointF mid = new PointF();
    /**
     * After setImageBitmap, bitmapOriginal and bitmapDestination are the same sized and blended
     * picture; the four layer bitmaps are kept only until that method applies them.
     */
    private Bitmap bitmapSticker, bitmapTexture, bitmapLight, bitmapBorder, bitmapOriginal, bitmapDestination;
    private Uri savedUri;
    /**
     * Style text whose contained word picks the texture blend mode in combineTextureBitmap.
     */
    private String stringTexture;
    private int mode = NONE;
    int maxW = 720, maxH = 720;
    private OnCustomTouch onCustomTouch;

    /**
     * oldDist is the finger spacing and startRotation the angle of the finger line, in degrees,
     * both taken when the second finger goes down.
     */
    private float oldDist = 1f, newRotation, startRotation = 0f;
    /**
     * Non-null only from a second finger down until the next ACTION_DOWN or ACTION_POINTER_UP;
     * rotation runs only while it is set.
     */
    private float[] lastEvent = null;
    private GestureDetector gestureDetector;
    /**
     * Rotation applies only while exactly this many pointers are down.
     */
    private int rotateTouchCount = 2;
    private String tag = "MergerImageView";

    public void setRotateTouchCount(int rotateTouchCount) {
        this.rotateTouchCount = rotateTouchCount;
    }

    public MergerImageView(Context context) {
        super(context);
        // Only this constructor creates the detector at once; for the others onTouch creates it on
        // the first touch.
        gestureDetector = new GestureDetector(context, new GestureListener());
        initImageView();
    }

    public MergerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initImageView();
    }

    public MergerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageView();
    }

    public Bitmap getBitmap() {
        return bitmapDestination;
    }

    public Bitmap getCloneBitmap() {
        // Needs a picture to have been set, since bitmapDestination is null until then.
        return bitmapDestination.copy(bitmapDestination.getConfig(), bitmapDestination.isMutable());
    }

    public Uri getImageUri() {
        // The URI is built once a picture and cached until setImageBitmap. After an IOException
        // this returns null, and the next call tries again.
        if (savedUri == null) {
            try {
                savedUri = BitmapHelper.getImageUri(getContext(), bitmapOriginal);
            } catch (IOException e) {
                savedUri = null;
            }
        }
        return savedUri;
    }

    /**
     * Returns the cached URI or null without asking BitmapHelper to create one.
     */
    public Uri getImageUriNoCreateWhenNull() {
        return savedUri;
    }

    public OnCustomTouch getOnCustomTouch() {
        return onCustomTouch;
    }

    public interface OnCustomTouch {
        void onDoubleTouch(View view);
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets the detector keep following the gesture so it can
            // report a double tap.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (onCustomTouch != null) {
                onCustomTouch.onDoubleTouch(MergerImageView.this);
            }
            return true;
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        Log.e("huy", "onTouch");
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), new GestureListener());
            initImageView();
        }
        // Every event goes to the detector as well, so a double tap is reported while the drag
        // handling below still runs.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setImageMatrix(innerMatrix);
                savedMatrix.set(innerMatrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the fingers are more than 10 px apart, which keeps scale =
                // newDist / oldDist from dividing by a tiny distance; otherwise the mode stays
                // DRAG.
                if (oldDist > 10f) {
                    savedMatrix.set(getImageMatrix());
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                startRotation = rotation(event);
                // falls through so the new pointer is applied right away
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    innerMatrix.set(savedMatrix);
                    // Down at (100, 100) and a move to (130, 90) translate the snapshot by (30,
                    // -10).
                    float pXMove = event.getX() - start.x, pYMove = event.getY() - start.y;
                    innerMatrix.postTranslate(pXMove, pYMove);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        innerMatrix.set(savedMatrix);
                        // Fingers 200 px apart at the second touch and 300 px now give a scale of
                        // 1.5 about mid.
                        float scale = newDist / oldDist;
                        innerMatrix.postScale(scale, scale, mid.x, mid.y);
                    }
                    if (lastEvent != null && event.getPointerCount() == rotateTouchCount) {
                        newRotation = rotation(event);
                        // The turn since the second finger went down: 30 degrees then and 45 now
                        // gives 15.
                        float r = newRotation - startRotation;
                        float[] values = new float[9];
                        innerMatrix.getValues(values);
                        // Entries 2 and 5 of the 3x3 matrix are its translation; entries 0, 1, 3
                        // and 4 hold scale, rotation and skew.
                        float transX = values[2];
                        float transY = values[5];
                        // The pivot is where the matrix puts the view's centre, an earlier turn
                        // included. With scale 2, no turn, translation (10, 20) and a 720x720 view,
                        // it is (730, 740). Half the size uses integer division.
                        float xc = values[0] * (getWidth() / 2) + values[1] * (getHeight() / 2);
                        float yc = values[3] * (getWidth() / 2) + values[4] * (getHeight() / 2);
                        innerMatrix.postRotate(r, transX + xc, transY + yc);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger but the last ends the gesture, so the remaining finger does
                // not drag until a new ACTION_DOWN.
                mode = NONE;
                lastEvent = null;
                break;
            default:
                break;
        }
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        setImageMatrix(innerMatrix);
        return true;
    }

    @SuppressLint("FloatMath")
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1), y = event.getY(0) - event.getY(1);
        // Points (0, 0) and (30, 40) give 50.
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1), y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private float rotation(MotionEvent event) {
        double deltaX = (event.getX(0) - event.getX(1));
        double deltaY = (event.getY(0) - event.getY(1));
        // atan2 gives the angle of the line from pointer 1 to pointer 0, between -180 and 180
        // degrees once converted.
        double radians = Math.atan2(deltaY, deltaX);
        return (float) Math.toDegrees(radians);
    }

    private void initImageView() {
        // Registers the view as its own listener so its touches reach onTouch.
        this.setOnTouchListener(this);
    }

    public void setBitmapBorder(Bitmap bitmapBorder) {
        // Each layer setter reruns setImageBitmap on the current picture, so layers are always
        // applied as texture, light, border, sticker, whatever order they are set in.
        this.bitmapBorder = bitmapBorder;
        if (bitmapOriginal != null) {
            this.setImageBitmap(bitmapOriginal);
        }
    }

    public void setBitmapLight(Bitmap bitmapLight) {
        this.bitmapLight = bitmapLight;
        if (bitmapOriginal != null) {
            this.setImageBitmap(bitmapOriginal);
        }
    }

    public void setBitmapSticker(Bitmap bitmapSticker) {
        this.bitmapSticker = bitmapSticker;
        if (bitmapOriginal != null) {
            this.setImageBitmap(bitmapOriginal);
        }
    }

    private Bitmap combineBorderBitmap() {
        Bitmap resultBitmap;
        try {
            int wBitmap = bitmapDestination.getWidth();
            int hBitmap = bitmapDestination.getHeight();
            // Stretched to the picture's size without keeping its aspect ratio and without
            // filtering.
            Bitmap borderScale = Bitmap.createScaledBitmap(bitmapBorder, wBitmap, hBitmap, false);
            // With DST_OVER the picture is drawn behind the scaled border's pixels, and that
            // border bitmap becomes the result.
            resultBitmap = getMaskedBitmap(borderScale, bitmapDestination, PorterDuff.Mode.DST_OVER);
            if (resultBitmap == null) {
                resultBitmap = bitmapDestination;
            }
        } catch (Exception e) {
            // On any exception the picture comes back without the border.
            resultBitmap = bitmapDestination;
        }
        return resultBitmap;
    }

    private Bitmap combineLightBitmap() {
        Bitmap resultBitmap;
        try {
            int wBitmap = bitmapDestination.getWidth();
            int hBitmap = bitmapDestination.getHeight();

            Bitmap lightScale = Bitmap.createScaledBitmap(bitmapLight, wBitmap, hBitmap, false);
            // SCREEN brightens the picture in place wherever the light layer is bright.
            resultBitmap = getMaskedBitmap(bitmapDestination, lightScale, PorterDuff.Mode.SCREEN);
            if (resultBitmap == null) {
                resultBitmap = bitmapDestination;
            }
        } catch (Exception e) {
            resultBitmap = bitmapDestination;
        }
        return resultBitmap;
    }

    private Bitmap combineStickerBitmap() {
        Bitmap resultBitmap;
        try {
            // The sticker is drawn at the top-left corner at its own size, not scaled.
            resultBitmap = getMaskedBitmap(bitmapDestination, bitmapSticker, PorterDuff.Mode.SRC_OVER);
            if (resultBitmap == null) {
                resultBitmap = bitmapDestination;
            }
        } catch (Exception e) {
            resultBitmap = bitmapDestination;
        }
        return resultBitmap;
    }

    private Bitmap combineTextureBitmap() {
        Bitmap resultBitmap;
        try {
            int wBitmap = bitmapDestination.getWidth();
            int hBitmap = bitmapDestination.getHeight();

            Bitmap textureScale = Bitmap.createScaledBitmap(bitmapTexture, wBitmap, hBitmap, false);

            do {
                // The first matching word wins, in the order lighten, multiply, darken;
                // "lighten-multiply" gives LIGHTEN and no match also gives LIGHTEN.
                if (stringTexture.contains("lighten")) {
                    resultBitmap = getMaskedBitmap(bitmapDestination, textureScale, PorterDuff.Mode.LIGHTEN);
                } else if (stringTexture.contains("multiply")) {
                    resultBitmap = getMaskedBitmap(bitmapDestination, textureScale, PorterDuff.Mode.MULTIPLY);
                } else if (stringTexture.contains("darken")) {
                    resultBitmap = getMaskedBitmap(bitmapDestination, textureScale, PorterDuff.Mode.DARKEN);
                } else {
                    resultBitmap = getMaskedBitmap(bitmapDestination, textureScale, PorterDuff.Mode.LIGHTEN);
                }
            } while (resultBitmap == null);
        } catch (Exception e) {
            resultBitmap = bitmapDestination;
        }
        return resultBitmap;
    }

    // Draws imageBitmap onto maskBitmap in place using the given blend mode
    public static Bitmap getMaskedBitmap(Bitmap maskBitmap, Bitmap imageBitmap, PorterDuff.Mode mode) {
        // No copy is made: the mask bitmap is painted on and returned, so it must be mutable.
        Bitmap result = maskBitmap;
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(mode));
        canvas.drawBitmap(imageBitmap, 0f, 0f, paint);
        return result;
    }

    public void setBitmapTexture(Bitmap bitmapTexture, String style) {
        this.bitmapTexture = bitmapTexture;
        this.stringTexture = style;
        if (bitmapOriginal != null) {
            this.setImageBitmap(bitmapOriginal);
        }
    }

    public void setMaxSize(int maxW, int maxH) {
        // New limits apply from the next setImageBitmap; the current picture is not resized, and
        // the view must already have layout params.
        this.maxW = maxW;
        this.maxH = maxH;
        getLayoutParams().width = maxW;
        getLayoutParams().height = maxH;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmapOriginal = bm;
        savedUri = null;
        try {
            int wBitmap = bitmapOriginal.getWidth();
            int hBitmap = bitmapOriginal.getHeight();
            // A 1440x960 picture with 720x720 limits becomes 720x480 here, and the height check
            // then passes; integer division rounds down.
            if (wBitmap > maxW) {
                hBitmap = maxW * hBitmap / wBitmap;
                wBitmap = maxW;
                bitmapOriginal = Bitmap.createScaledBitmap(bm, wBitmap, hBitmap, false);
            }
            if (hBitmap > maxH) {
                // A 500x1000 picture becomes 360x720; the ratio comes from the already reduced
                // size.
                bitmapOriginal = Bitmap.createScaledBitmap(bm, wBitmap * maxH / hBitmap, maxH, false);
            }
        } catch (Exception e) {
            // On failure, such as a null bitmap, the trace is printed and the picture goes on as
            // given.
            e.printStackTrace();
        }
        bitmapDestination = bitmapOriginal;
        // Blends are painted on a mutable ARGB_8888 copy, so an immutable picture works and the
        // caller's bitmap is never painted on. Each stored blend is applied once and cleared, and
        // the result becomes bitmapOriginal, so the next setter adds its blend to the earlier ones.
        if (bitmapDestination != null) {
            bitmapDestination = bitmapDestination.copy(Bitmap.Config.ARGB_8888, true);
            if (bitmapTexture != null) bitmapDestination = combineTextureBitmap();
            if (bitmapLight != null) bitmapDestination = combineLightBitmap();
            if (bitmapBorder != null) bitmapDestination = combineBorderBitmap();
            if (bitmapSticker != null) bitmapDestination = combineStickerBitmap();
            // Layers are cleared so a later setImageBitmap does not apply them again.
            bitmapTexture = bitmapLight = bitmapBorder = bitmapSticker = null;
            bitmapOriginal = bitmapDestination;
        }
        super.setImageBitmap(bitmapDestination);
    }

    public void setImageUri(Uri uri) {
        // Stored without checking it matches the picture; getImageUri returns it until the next
        // setImageBitmap.
        this.savedUri = uri;
    }

    public void setOnCustomTouch(OnCustomTouch onCustomTouch) {
        this.onCustomTouch = onCustomTouch;
    }

    public void setScale(float scale, float px, float py) {
        try {
            // Composes with the current transform: a scale of 2 about (0, 0) doubles every
            // distance from the top-left corner.
            innerMatrix.postScale(scale, scale, px, py);
            setImageMatrix(innerMatrix);
        } catch (Exception ignored) {
        }
    }

    public Matrix getCanvasMatrix() {
        // Returns the live matrix, so a caller's changes affect the next touch and render.
        return innerMatrix;
    }

    public Bitmap getRealImage() {
        // Renders at the view's size with the current matrix, matching the screen: parts outside
        // the view are cut off, and the view must be laid out so its size is not zero.
        Bitmap image = Bitmap.createBitmap(getWidth(), getHeight(), bitmapOriginal.getConfig());
        Canvas canvas = new Canvas(image);
        canvas.setMatrix(getCanvasMatrix());
        canvas.drawBitmap(bitmapOriginal, 0, 0, null);
        return image;
    }
}
