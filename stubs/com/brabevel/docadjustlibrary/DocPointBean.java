// Stand-in for the document library's DocPointBean (com.brabevel.docadjustlibrary): the four corners of the found document.
package com.brabevel.docadjustlibrary;

import android.graphics.Point;

public class DocPointBean {
    /** Left-top, right-top, right-bottom, left-bottom, in the input picture's pixels. */
    public final Point[] points;

    public DocPointBean(Point... points) {
        this.points = points;
    }
}
