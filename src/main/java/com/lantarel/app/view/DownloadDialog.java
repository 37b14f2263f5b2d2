/*
 * Dialog that registers itself with DownloadService when shown and mirrors each percentage in a
 * bar and a text. It closes on the final 100 or on the -1 failure value.
 */
package com.lantarel.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lantarel.app.utils.download.DownloadService;
import com.shengshiwp.kj.R;

/**
 * Shows the progress of the update download and closes itself when the download ends.
 */
public class DownloadDialog extends Dialog implements DownloadService.OnProgressListener {
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public DownloadDialog(Context context) {
        super(context);
        // Back presses and outside touches cannot close it while the download runs.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_download_board);
        mProgressBar = findViewById(R.id.pb_download);
        mTvProgress = findViewById(R.id.tv_download_progress);
    }

    @Override
    public void show() {
        super.show();
        // Registered after super.show(), which runs onCreate on the first show, so the views exist
        // before any onProgress call.
        DownloadService.progressListener = this;
    }

    @Override
    public void onProgress(int progress) {
        if (progress == 100 || progress < 0) {
            dismiss();
            return;
        }
        mProgressBar.setProgress(progress);
        // Example: a progress of 42 shows as 42%.
        mTvProgress.setText(progress + "%");
    }
}
