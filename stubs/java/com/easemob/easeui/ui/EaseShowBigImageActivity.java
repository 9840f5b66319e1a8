// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/** Shows one picture full screen: the file passed as "uri", else the path in "remotepath"; a tap closes it. */
public class EaseShowBigImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri == null && getIntent().getStringExtra("remotepath") != null) {
            uri = Uri.parse(getIntent().getStringExtra("remotepath"));
        }
        if (uri != null) {
            image.setImageURI(uri);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
