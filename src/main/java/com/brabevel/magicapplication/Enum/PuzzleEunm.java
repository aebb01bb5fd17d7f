/*
 * Lists the puzzle layouts. Each constant holds only the drawable resource shown for it.
 */
package com.brabevel.magicapplication.Enum;

import com.brabevel.magicapplication.R;

/**
 * The four layouts of PuzzleActivity. The order of declaration is the order of its grid's
 * cells: 0 is layout one, 1 layout two, 2 layout three and 3 layout four.
 */
public enum PuzzleEunm {

    One(R.drawable.puzzle_one),
    Two(R.drawable.puzzle_two),
    Three(R.drawable.puzzle_three),
    Four(R.drawable.puzzle_four);

    /**
     * Drawable resource id, fixed per constant when the enum is loaded.
     */
    private int img;

    PuzzleEunm(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
