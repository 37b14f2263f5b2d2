/*
 * Looks up eight child views of a camera screen in a source view and stores them in the fields of
 * a CameraActivity, then clears those fields again on unbind. The constructor does all the binding
 * in one pass. Unbind works once; a second call throws.
 */
package com.lantarel.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shengshiwp.kj.R;

public class CameraActivity_ViewBinding implements Unbinder {
  public CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the given class, and the
    // quoted text names the field in that error.
    target.buttonFlash = Utils.findRequiredViewAsType(source, R.id.buttonFlash, "field 'buttonFlash'", ImageView.class);
    target.textChrono = Utils.findRequiredViewAsType(source, R.id.textChrono, "field 'textChrono'", Chronometer.class);
    target.listOfQualities = Utils.findRequiredViewAsType(source, R.id.listOfQualities, "field 'listOfQualities'", ListView.class);
    target.chronoRecordingImage = Utils.findRequiredViewAsType(source, R.id.chronoRecordingImage, "field 'chronoRecordingImage'", ImageView.class);
    // The id's resource name (camera_preview) differs in style from the field name, so renaming
    // one does not rename the other.
    target.cameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'cameraPreview'", LinearLayout.class);
    target.buttonQuality = Utils.findRequiredViewAsType(source, R.id.button_quality, "field 'buttonQuality'", Button.class);
    target.buttonCapture = Utils.findRequiredViewAsType(source, R.id.button_capture, "field 'buttonCapture'", ImageView.class);
    target.buttonChangeCamera = Utils.findRequiredViewAsType(source, R.id.button_ChangeCamera, "field 'buttonChangeCamera'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views, so any later unbind call fails the check above instead
    // of running twice.
    this.target = null;

    // Nulling each field drops the activity's hold on the views after the layout is gone.
    target.buttonFlash = null;
    target.textChrono = null;
    target.listOfQualities = null;
    target.chronoRecordingImage = null;
    target.cameraPreview = null;
    target.buttonQuality = null;
    target.buttonCapture = null;
    target.buttonChangeCamera = null;
  }
}
