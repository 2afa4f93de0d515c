/*
 * Calls super.onCreate, then shows the activity_test_browser layout; otherwise it keeps the
 * AppCompatActivity defaults.
 */
package com.brametor.videodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TestBrowser extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
   
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_test_browser);
  }

}
