/*
 * Shows a bitmap at the view's origin, lets the user trace a free-hand outline over it by touch,
 * and cuts the traced region out into a new bitmap, optionally with a blurred edge and optionally
 * saved as a PNG. onTouchEvent adds points to mPath and stores the finger position in x and y and
 * a lens centre in touchPoint. onDraw reads these to paint the dashed outline and a 2x magnifier
 * while isDrawing is set. setBitmap must come before touch or crop calls, since those read mbitmap
 * without a null check. The Drawwed listener runs on each finger lift, and cropBitmap or getclip
 * turn mPath into the cut.
 */
package com.teldanix.demoblend.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class CropingView extends View {
    private Shader shader;
    private int width, height;
    private Matrix mMatrix;
    private PointF touchPoint;
    private Paint circlePaint;
    private Paint borderPaint;
    Context mContext;
    Bitmap mbitmap;
    /**
     * Read by getclip through isFeater; when true the mask gets a blur filter and the crop grows
     * by 30 px in width and height.
     */
    boolean feather = false;
    private boolean isDrawing = false;
    /**
     * Last raw touch coordinates; onDraw scales the magnifier around this point.
     */
    float x, y;
    String url;
    float density;

    public boolean isFeater() {
        return feather;
    }

    public void setFeater(boolean feater) {
        this.feather = feater;
    }

    public String getUrl() {
        return url;
    }

    Path mPath;
    Paint mPaint;
    Drawwed listener;

    public interface Drawwed {
        void onDrawwed();
    }

    public Path getPath() {
        return mPath;
    }

    public void setPath(Path path) {
        this.mPath = path;
    }

    public CropingView(Context context, Drawwed listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        initPaints();
    }

    private void initPaints() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.YELLOW);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10,10,10,10}, 0));
        mPaint.setStyle(Style.STROKE);
        mPaint.setStrokeWidth(4f);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.RED);
        borderPaint.setStyle(Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        mMatrix = new Matrix();
        touchPoint = new PointF();
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Style.FILL);
        // Screen size in pixels, not the view size; onTouchEvent uses it to place the magnifier
        // and onDraw to size it.
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        density = getResources().getDisplayMetrics().density;
    }

    public Bitmap getBitmap() {
        return mbitmap;
    }

    /**
     * Replaces the image used for drawing and cropping; mPath is kept, so an outline traced on the
     * old image still applies to the new one.
     */
    public void setBitmap(Bitmap bitmap) {
        System.gc();
        this.mbitmap = bitmap;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mbitmap != null) {
            // Drawn unscaled at (0,0), so touch coordinates equal bitmap pixel coordinates, which
            // the bounds checks and getclip rely on.
            canvas.drawBitmap(mbitmap, 0, 0, null);
            canvas.drawPath(mPath, mPaint);
            if (isDrawing) {
                // Magnifier: show the area around the finger scaled 2x inside a circle
                shader = new BitmapShader(ChangeShader(), Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP);
                mMatrix.reset();
                // Scaling about the finger keeps the finger point fixed, and the translate then
                // moves it to the lens centre; e.g. with the finger at (100, 200) and the lens at
                // (756, 792), that bitmap pixel appears at (756, 792), doubled in size.
                mMatrix.postScale(2, 2, x, y);
                mMatrix.postTranslate(touchPoint.x - x, touchPoint.y - y);
                circlePaint.setShader(shader);
                circlePaint.getShader().setLocalMatrix(mMatrix);
                // The red ring of radius width/5 is drawn first and the filled lens on top of it,
                // so only the outer half of the ring's stroke stays visible; the small ring of
                // radius width/80 (13 px on a 1080 px screen) marks the finger point at the lens
                // centre.
                canvas.drawCircle(touchPoint.x, touchPoint.y, width / 5,
                        borderPaint);
                canvas.drawCircle(touchPoint.x, touchPoint.y, width / 5,
                        circlePaint);
                canvas.drawCircle(touchPoint.x, touchPoint.y, width / 80,
                        borderPaint);
            }
        }
        super.onDraw(canvas);

    }

    /**
     * Allocates a new full-size ARGB_8888 copy of the image on each call and draws the current
     * outline onto it; mbitmap must be set.
     */
    public Bitmap ChangeShader() {

        Bitmap bits = Bitmap.createBitmap(mbitmap.getWidth(),
                mbitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(bits);
        canvas.drawBitmap(mbitmap, 0, 0, null);
        canvas.drawPath(mPath, mPaint);
        return bits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        x = motionEvent.getX();
        y = motionEvent.getY();

        // Place the magnifier on the side of the screen opposite to the finger
        if (motionEvent.getX() <= width / 2) {
            // On a 1080 px wide screen, a finger at x = 100 puts the lens centre at 540 + 216 =
            // 756, and a finger at x = 700 puts it at 216.
            touchPoint.x = width / 2 + width / 5;
        } else if (motionEvent.getX() > width / 2) {
            touchPoint.x = width / 5;
        }
        // The vertical split is at three tenths of the screen height, with integer division: for a
        // height of 1920, 1920 * 3 / 5 / 2 = 576, so y = 200 gives a lens centre of 576 + 216 =
        // 792 and y = 800 gives 216.
        if (motionEvent.getY() <= ((height * 3) / 5) / 2) {
            touchPoint.y = ((height * 3) / 5) / 2 + width / 5;
        } else if (motionEvent.getY() > ((height * 3) / 5) / 2) {
            touchPoint.y = width / 5;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only points strictly inside the bitmap start a stroke; otherwise there is no
                // break and control falls into the ACTION_UP case, so drawing stops and the
                // listener is called.
                if (x < mbitmap.getWidth() && y < mbitmap.getHeight() && x > 0 && y > 0) {
                    isDrawing = true;
                    // A path that already has points is extended with a straight line, so separate
                    // finger strokes join into one outline.
                    if (!mPath.isEmpty()) {
                        mPath.lineTo(x, y);
                    } else {
                        mPath.moveTo(x, y);
                    }
                    break;
                }
            // Hides the magnifier and redraws; the listener runs on every lift, whatever the path
            // holds.
            case MotionEvent.ACTION_UP:
                isDrawing = false;
                invalidate();
                if (listener != null) {
                    listener.onDrawwed();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the bitmap only hides the magnifier and the point is not added; coming
                // back inside joins the path to the new point with a straight line.
                if (x >= mbitmap.getWidth() || y >= mbitmap.getHeight() || x <= 0 || y <= 0) {
                    isDrawing = false;
                } else {
                    isDrawing = true;
                    // A move that starts the path places a moveTo and then a lineTo at the same
                    // point, giving a zero-length first segment.
                    if (mPath.isEmpty()) {
                        mPath.moveTo(x, y);

                    }
                    mPath.lineTo(x, y);
                }
                invalidate();
                break;
        }
        // Every event is consumed, which keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Closing joins the last point back to the start of the current contour and changes mPath
     * itself; the cut uses blur 50, which is a 250 px blur radius when feathering is on.
     */
    public Bitmap cropBitmap() {
        mPath.close();
        return getclip(mbitmap, 50f);
    }

    /**
     * Clears only the outline; the bitmap stays.
     */
    public void resetBitmap() {
        mPath.reset();
        invalidate();
    }

    /**
     * Fills the path as a mask on a canvas 100 px larger each way, then draws the bitmap with
     * SRC_IN at (0,0), where the path was traced, so only pixels under the mask remain.
     */
    public Bitmap getclip(Bitmap bitmap, float blur) {
        // The canvas is 100 px wider and taller than the image, but the bitmap is still drawn at
        // (0,0), so the extra area stays transparent after SRC_IN.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + 100, bitmap.getHeight() + 100,
                Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        int offset = 0;
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        Path clipPath = new Path();
        // Feathering starts the clip path with a lone point at (10, 10), blurs the mask with
        // radius 5 * blur when blur is positive, and enlarges the final crop by 30 px.
        if (isFeater()) {
            clipPath.moveTo(10, 10);
            if (blur > 0) paint.setMaskFilter(new BlurMaskFilter(5 * blur, BlurMaskFilter.Blur.NORMAL));
            offset = 30;
        }
        clipPath.addPath(mPath);
        RectF bounds = new RectF();
        clipPath.close();
        clipPath.computeBounds(bounds, true);
        canvas.drawPath(clipPath, paint);

        // SRC_IN keeps the image's colour scaled by the mask's alpha, so the red paint colour
        // never shows and a blurred mask edge becomes a soft fade.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        int width = (int) Math.abs(bounds.left - bounds.right);
        int height = (int) Math.abs(bounds.top - bounds.bottom);
        // The crop to the outline's bounds happens only for a width above 0 and a height above 5;
        // otherwise the padded full canvas is returned. Example: bounds from (40, 60) to (240,
        // 300) with feathering give a 230 x 270 cut taken at (40, 60).
        if (width > 0 && height > 5) {
            output = Bitmap.createBitmap(output, (int) bounds.left, (int) bounds.top,
                    width + offset, height + offset);
        }
        return output;
    }

    /**
     * Same as getclip(Bitmap, float); with saveFile true it also writes the result and sets url
     * (null when the write fails).
     */
    public Bitmap getclip(Bitmap bitmap, float blur, boolean saveFile) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth() + 100, bitmap.getHeight() + 100,
                Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        int offset = 0;
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        Path clipPath = new Path();
        if (isFeater()) {
            clipPath.moveTo(10, 10);
            // Unlike the two-argument version, the blur filter is set here even when blur is not
            // positive.
            paint.setMaskFilter(new BlurMaskFilter(5 * blur, BlurMaskFilter.Blur.NORMAL));
            offset = 30;
        }
        clipPath.addPath(mPath);
        RectF bounds = new RectF();
        clipPath.close();
        clipPath.computeBounds(bounds, true);
        canvas.drawPath(clipPath, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        int width = (int) Math.abs(bounds.left - bounds.right);
        int height = (int) Math.abs(bounds.top - bounds.bottom);
        if (width > 0 && height > 5) {
            output = Bitmap.createBitmap(output, (int) bounds.left, (int) bounds.top,
                    width + offset, height + offset);
        }
        // The file is written from the cropped result, after the crop step above.
        if (saveFile) {
            saveCut(output);
        }
        return output;
    }

    @SuppressLint("SimpleDateFormat")
    public void saveCut(Bitmap cut) {
        // Writes into a .photocut folder under the external storage root, creating it if needed,
        // with a random name from Cut-0.png to Cut-9999.png.
        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/.photocut");
        myDir.mkdirs();
        Random generator = new Random();
        int n = generator.nextInt(10000);
        String fname = "Cut-" + n + ".png";
        File file = new File(myDir, fname);
        // An earlier cut with the same random number is deleted, so the new one replaces it.
        if (file.exists())
            file.delete();
        // Cleared first so that url stays null if opening or writing throws; it is set once
        // compress returns, and the try block closes the stream.
        url = null;
        try (FileOutputStream out = new FileOutputStream(file)) {
            cut.compress(Bitmap.CompressFormat.PNG, 100, out);
            url = file.getAbsolutePath();
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
