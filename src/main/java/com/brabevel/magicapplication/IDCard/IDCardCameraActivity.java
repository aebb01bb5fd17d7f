/*
 * Extends the ID scan page. After the crop page closes, afterCrop decodes the file, cuts a centred
 * region with a 295:413 ratio, scales it to 295×413 and writes it over the same file. The base
 * onResume then shows that file.
 */
package com.brabevel.magicapplication.IDCard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabevel.magicapplication.Util.ImgUtil;

import java.io.File;

/**
 * ID photo: takes the photo, stores it in the history and crops it as the ID scan does, then
 * center-crops and scales it to one-inch photo size (295×413 pixels) and writes it back to the same
 * file.
 */
public class IDCardCameraActivity extends IDCardActivity {

    private static final int ID_WIDTH = 295;
    private static final int ID_HEIGHT = 413;

    @Override
    protected String getTitleText() {
        return "证件照";
    }

    @Override
    protected String getTip() {
        return "正对镜头拍摄，裁剪后生成一寸证件照，保存在历史记录";
    }

    @Override
    protected void afterCrop(String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            // If the file can't be decoded, the cropped file stays as it is.
            return;
        }
        // The larger of the two ratios makes the cut region fit inside the image in both
        // directions. For example, for a 1000×1000 image the scale is max(0.295, 0.413) = 0.413,
        // giving w = round(714.28) = 714 and h = 1000. The region then starts at x = 143, y = 0.
        float scale = Math.max((float) ID_WIDTH / src.getWidth(), (float) ID_HEIGHT / src.getHeight());
        int w = Math.round(ID_WIDTH / scale);
        int h = Math.round(ID_HEIGHT / scale);
        Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        // Writing to the same path lets the history record and mImgPath keep pointing at the
        // finished photo.
        ImgUtil.saveBitmpToFile(Bitmap.createScaledBitmap(part, ID_WIDTH, ID_HEIGHT, true), new File(path));
    }
}
