package com.brametor.videodownloader;

import android.os.Bundle;

import f.h_2;

import java.util.LinkedHashMap;

public final class TestBrowser extends h_2 {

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
