/*
 * Replaces CameraAllActivity's onPhoto to draw a watermark on the photo. waterLines reads the
 * stored settings through DataUtil, timeText turns the stored time sample into the current time in
 * the same format, and drawWater paints the lines on a copy of the photo. The result is saved and
 * its path is handed to WaterActivity. No history record is added here.
 */
package com.brabevel.magicapplication.Camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.brabevel.magicapplication.Activity.WaterActivity;
import com.brabevel.magicapplication.Util.DataUtil;
import com.brabevel.magicapplication.Util.ImgUtil;
import com.brabevel.magicapplication.Util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo, draws the watermark set in WatermarkAcitvity (time format, place, details) in
 * its bottom left corner, saves it and hands it to WaterActivity ("water") to show.
 */
public class CameraWaterActivity extends CameraAllActivity {

    @Override
    protected void onPhoto(Bitmap bitmap) {
        String path = ImgUtil.saveBitmapToAPP(drawWater(bitmap, waterLines()), TimeUtils.createID());
        Intent intent = new Intent(this, WaterActivity.class);
        intent.putExtra("water", path);
        startActivity(intent);
    }

    /**
     * The watermark's lines: the current time (in the chosen format), the place and the details.
     * A line that is not set is left out.
     */
    private List<String> waterLines() {
        List<String> lines = new ArrayList<>();
        // The time line is always present and always comes first, even when no format is stored.
        lines.add(timeText(DataUtil.getStringData(this, "format")));
        // Each key is read with DataUtil.getStringData. A null or empty value is skipped, so the
        // list can hold one to three lines.
        for (String key : new String[]{"place", "particulars"}) {
            String value = DataUtil.getStringData(this, key);
            if (!TextUtils.isEmpty(value)) {
                lines.add(value);
            }
        }
        return lines;
    }

    /**
     * "format" holds the time text as it was shown, in one of the four formats, when it was
     * chosen. With every digit read as 0 it is compared with the current time in each format, and
     * the current time is shown in the format that matches; with nothing stored, the first
     * format is used.
     */
    private static String timeText(String stored) {
        String[] now = {TimeUtils.getTimeformatone(), TimeUtils.getTimeformattwo(),
                TimeUtils.getTimeformatthree(), TimeUtils.getTimeformatfour()};
        // Null or empty both count as not set, so the first format is used.
        if (TextUtils.isEmpty(stored)) {
            return now[0];
        }
        for (String text : now) {
            // Only digits are masked, so separators, letters and digit counts must all match. For
            // example, a stored "9:05" masks to "0:00", which does not match a current "11:40"
            // masked to "00:00".
            if (text.replaceAll("\\d", "0").equals(stored.replaceAll("\\d", "0"))) {
                return text;
            }
        }
        // When no format matches, the stored text itself is drawn as it is.
        return stored;
    }

    /**
     * Draws the lines, bottom up, in the bottom left corner of a copy of the picture; the text
     * size follows the picture's width.
     */
    private static Bitmap drawWater(Bitmap src, List<String> lines) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = textPaint(bitmap);
        float margin = paint.getTextSize() / 2;
        // The bottom line's baseline sits one margin above the bottom edge. For example, in a 1600
        // px tall photo with 50 px text, the last line is drawn at 1575 and the line before it at
        // 1575 − 65 = 1510.
        float y = bitmap.getHeight() - margin;
        // Lines are drawn from the last to the first while y moves up, so the first line (the
        // time) ends up on top.
        for (int i = lines.size() - 1; i >= 0; i--) {
            canvas.drawText(lines.get(i), margin, y, paint);
            y -= paint.getTextSize() * 1.3f;
        }
        return bitmap;
    }
}
