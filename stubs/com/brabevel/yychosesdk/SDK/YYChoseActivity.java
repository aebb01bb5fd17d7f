// Stand-in helper of the picker library (com.brabevel.yychosesdk): a headless screen for the system camera/picker intents, copying the result to files.
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts ACTION_IMAGE_CAPTURE (output through the FileProvider) or ACTION_GET_CONTENT for a result and copies what
 * comes back under files/yychose/. The imgsdklibrary and scan stand-ins use it too.
 */
public class YYChoseActivity extends Activity {

    /** Answer with the copied files; null or empty means cancelled. */
    public interface Callback {
        void result(ArrayList<String> paths);
    }

    private static Callback sCallback;
    private String mOut;

    public static void start(Context context, boolean camera, int max, Callback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, YYChoseActivity.class).putExtra("camera", camera).putExtra("max", max);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The folder the pictures are copied to (the FileProvider shares it for the camera). */
    public static File dir(Context context) {
        File dir = new File(context.getFilesDir(), "yychose");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mOut = savedInstanceState.getString("out");
            return;
        }
        Intent intent;
        if (getIntent().getBooleanExtra("camera", false)) {
            File out = new File(dir(this), "IMG_" + System.currentTimeMillis() + ".jpg");
            mOut = out.getAbsolutePath();
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", out);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("max", 1) > 1);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "未找到可用的相机或相册", Toast.LENGTH_SHORT).show();
            answer(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("out", mOut);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            try {
                if (mOut != null) {
                    File out = new File(mOut);
                    // A camera that keeps only a thumbnail hands it back as the "data" extra.
                    Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
                    if (out.length() == 0 && thumb instanceof Bitmap) {
                        try (OutputStream os = new FileOutputStream(out)) {
                            ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 95, os);
                        }
                    }
                    if (out.length() > 0) {
                        paths.add(mOut);
                    }
                } else if (data != null) {
                    int max = getIntent().getIntExtra("max", 1);
                    ClipData clip = data.getClipData();
                    if (clip != null) {
                        for (int i = 0; i < clip.getItemCount() && paths.size() < max; i++) {
                            paths.add(copy(clip.getItemAt(i).getUri()));
                        }
                    } else if (data.getData() != null) {
                        paths.add(copy(data.getData()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
                paths.clear();
            }
        }
        answer(paths);
    }

    private String copy(Uri uri) throws Exception {
        File file = new File(dir(this), "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    private void answer(ArrayList<String> paths) {
        Callback callback = sCallback;
        sCallback = null;
        finish();
        if (callback != null) {
            callback.result(paths);
        }
    }
}
