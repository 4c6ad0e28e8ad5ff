/*
 * Activity that finishes as soon as it is created, so launching it shows no screen of its own.
 */
package com.ixsaza.location.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.Nullable;

public final class EmptyActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
