/*
 * Groups bitmap helpers around one writer, saveBitmpToFile, which the APP variants call with a
 * file in getAppDir. saveBitmpToAPPWhite composes onto a white copy first, rotateBitMap returns a
 * new bitmap, and noitcSystem copies an already saved file into the shared Pictures collection
 * through the private copy helper. noitcSystem returns at once on a null or empty path, so a
 * failed save's null can be passed straight in.
 */
package com.brabevel.magicapplication.Util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brabevel.magicapplication.AD.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Pictures of the app: saved under its own folder (external app files "Pictures", or the internal
 * files folder when there is no external storage), rotated, and copied to the system gallery.
 * The save methods return the absolute path, or null when there is no bitmap or the write fails.
 */
public class ImgUtil {

    /**
     * Saves as PNG: name + ".png" in the app's picture folder.
     */
    public static String saveBitmapToAPP(Bitmap bitmap, String name) {
        return saveBitmpToFile(bitmap, new File(getAppDir(), name + ".png"));
    }

    /**
     * Saves as JPG: name + ".jpg" in the app's picture folder.
     */
    public static String saveBitmapToAPPJPG(Bitmap bitmap, String name) {
        return saveBitmpToFile(bitmap, new File(getAppDir(), name + ".jpg"));
    }

    /**
     * Saves over white: the bitmap is drawn over white first, so transparent parts come out
     * white in the JPG rather than black.
     */
    public static String saveBitmpToAPPWhite(Bitmap bitmap, String name) {
        if (bitmap == null) {
            return null;
        }
        // The copy has the source's width and height in ARGB_8888; drawing at 0,0 with a null
        // Paint composites the source over white.
        Bitmap white = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(white);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        String path = saveBitmpToFile(white, new File(getAppDir(), name + ".jpg"));
        // Only the white copy is recycled after writing; the caller's bitmap is left untouched.
        white.recycle();
        return path;
    }

    /**
     * Writes the bitmap to the file, replacing it: PNG when the name ends in ".png", JPG otherwise.
     */
    public static String saveBitmpToFile(Bitmap bitmap, File file) {
        if (bitmap == null || file == null) {
            return null;
        }
        File parent = file.getParentFile();
        // Missing parent folders are created; if mkdirs fails, the stream throws and the method
        // returns null.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The check ignores case, so photo.PNG is saved as PNG while photo.jpeg or a name with no
        // extension is saved as JPEG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality; PNG is lossless and ignores it. A false
            // from compress returns null, and the finally block still closes the stream.
            if (!bitmap.compress(format, 100, fos)) {
                return null;
            }
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Rotates the bitmap by degree, clockwise. A null bitmap gives null.
     */
    public static Bitmap rotateBitMap(Bitmap bitmap, int degree) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // createBitmap with a matrix returns a bitmap sized to the rotated bounds, e.g. 400×300
        // rotated by 90 gives 300×400, and the last argument filters the pixels; for degree 0 it
        // may return the source itself. The source is not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Copies the picture into the shared Pictures collection so the system gallery shows it
     * (MediaStore from Android 10, the public Pictures folder and a media scan before). A missing
     * file does nothing; failures are printed.
     */
    public static void noitcSystem(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Context context = MyApp.getContext();
        // The MIME type follows the same .png test as saveBitmpToFile, so both treat a file alike.
        String mime = file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, mime);
                // RELATIVE_PATH places the new entry under the shared Pictures folder; an insert
                // returning null skips the copy without an error.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    copy(file, context.getContentResolver().openOutputStream(uri));
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A file with the same name in public Pictures is overwritten, and the scan makes
                // the copy visible to the gallery.
                File dest = new File(dir, file.getName());
                copy(file, new FileOutputStream(dest));
                MediaScannerConnection.scanFile(context, new String[]{dest.getAbsolutePath()}, new String[]{mime}, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copy(File src, OutputStream os) throws Exception {
        // A null stream, which openOutputStream can give, returns before the source file is
        // opened.
        if (os == null) {
            return;
        }
        InputStream is = new FileInputStream(src);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
            }
            os.flush();
        } finally {
            is.close();
            os.close();
        }
    }

    private static File getAppDir() {
        Context context = MyApp.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The folder is created on each call if absent, so every save method can write straight
        // into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
