/*
 * An activity that finishes itself right after creation and shows no content of its own.
 */
package com.dorrerel.fitment.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TransparencyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
