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
 * 水印相机：拍一张照片，在左下角画上 WatermarkAcitvity 设置的水印（时间格式、地点、文字详情），
 * 保存后交给 WaterActivity（"water"）显示。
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
     * 水印各行：当前时间（按所选格式）、地点、文字详情，未设置的行不画。
     */
    private List<String> waterLines() {
        List<String> lines = new ArrayList<>();
        lines.add(timeText(DataUtil.getStringData(this, "format")));
        for (String key : new String[]{"place", "particulars"}) {
            String value = DataUtil.getStringData(this, key);
            if (!TextUtils.isEmpty(value)) {
                lines.add(value);
            }
        }
        return lines;
    }

    /**
     * "format" 存的是选择时按某种格式显示的时间文字；把数字都看成 0 后与四种格式的当前时间比较，
     * 找到同一格式就用当前时间重新显示，未设置时用第一种格式。
     */
    private static String timeText(String stored) {
        String[] now = {TimeUtils.getTimeformatone(), TimeUtils.getTimeformattwo(),
                TimeUtils.getTimeformatthree(), TimeUtils.getTimeformatfour()};
        if (TextUtils.isEmpty(stored)) {
            return now[0];
        }
        for (String text : now) {
            if (text.replaceAll("\\d", "0").equals(stored.replaceAll("\\d", "0"))) {
                return text;
            }
        }
        return stored;
    }

    /**
     * 在图片副本的左下角自下而上画出各行文字，字号随图片宽度变化。
     */
    private static Bitmap drawWater(Bitmap src, List<String> lines) {
        Bitmap bitmap = src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = textPaint(bitmap);
        float margin = paint.getTextSize() / 2;
        float y = bitmap.getHeight() - margin;
        for (int i = lines.size() - 1; i >= 0; i--) {
            canvas.drawText(lines.get(i), margin, y, paint);
            y -= paint.getTextSize() * 1.3f;
        }
        return bitmap;
    }
}
