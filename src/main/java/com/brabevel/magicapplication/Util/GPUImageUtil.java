/*
 * Turns a bitmap into a filtered copy using one of a fixed set of GPUImage effects. getGpuImage
 * builds a GPUImage on the given context, sets the image and the filter chosen by
 * createFilterForType, then renders. That method stores each new filter in a static field shared
 * by all callers before returning it.
 */
package com.brabevel.magicapplication.Util;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;

public class GPUImageUtil {

    /**
     * Overwritten on every createFilterForType call, so it holds the latest filter across all
     * callers.
     */
    private static GPUImageFilter filter;

    /**
     * Each call builds a fresh filter with library defaults. For example, Gaussian yields a new
     * GPUImageGaussianBlurFilter. A null type throws NullPointerException at the switch.
     */
    public static GPUImageFilter createFilterForType(FilterEnum type){
        switch (type) {
            case Sepia:
                filter = new GPUImageSepiaToneFilter();
                break;

            case Gray:
                filter = new GPUImageGrayscaleFilter();
                break;

            case ColorInvert:
                filter = new GPUImageColorInvertFilter();
                break;

            case Sketch:
                filter = new GPUImageSketchFilter();
                break;

            case Emboss:
                filter = new GPUImageEmbossFilter();
                break;

            case Gaussian:
                filter = new GPUImageGaussianBlurFilter();
                break;
            case Cartoon:
                filter = new GPUImageToonFilter();
                break;
            // Every current constant has a case, so this is reached only by a constant added
            // without one. The field's previous value is then returned.
            default:
                break;
        }
        return filter;
    }

    public static Bitmap getGpuImage(Bitmap bitmap, Context context, GPUImage gpuImage, FilterEnum type) {
        // the passed-in GPUImage is not used; a new one is created for each call
        gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(GPUImageUtil.createFilterForType(type));
        // Renders the image through the chosen filter and returns the result as a bitmap.
        return gpuImage.getBitmapWithFilterApplied();
    }


    /**
     * Each constant maps to exactly one filter class in createFilterForType.
     */
    public enum FilterEnum{
        Sepia,Gray,ColorInvert,Sketch,Emboss,Gaussian,Cartoon
    }
}
