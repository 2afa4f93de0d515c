package com.brametor.videodownloader;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;

public final class TestBrowser extends AppCompatActivity {

  public TestBrowser() {
    new LinkedHashMap<>();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
   
    super.onCreate(savedInstanceState);
    
    // The layout is set only after the superclass has run its own creation.
    setContentView(R.layout.activity_test_browser);
  }

}
