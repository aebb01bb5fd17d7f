package com.brabevel.magicapplication.Enum;

import com.brabevel.magicapplication.R;

/**
 * PuzzleActivity 的四种拼图布局，声明顺序即格子顺序：0 一图、1 二图、2 三图、3 四图。
 */
public enum PuzzleEunm {

    One(R.drawable.puzzle_one),
    Two(R.drawable.puzzle_two),
    Three(R.drawable.puzzle_three),
    Four(R.drawable.puzzle_four);

    private int img;

    PuzzleEunm(int img) {
        this.img = img;
    }

    public int getImg() {
        return img;
    }
}
