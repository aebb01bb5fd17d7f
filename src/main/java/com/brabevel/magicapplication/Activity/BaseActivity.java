package com.brabevel.magicapplication.Activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: the support library's activity, so screens can use its fragment manager.
 */
public class BaseActivity extends AppCompatActivity {
}
