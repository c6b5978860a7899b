package com.ixnotec.richengine.render;

public class CoverImageActivity extends androidx.appcompat.app.AppCompatActivity {
}
