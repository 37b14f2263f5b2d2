/*
 * Requests runtime permissions through a headless fragment once the user acknowledges a rationale
 * dialog, and can also open the app's settings page. requestPermissionWithDialog first checks the
 * current grants. If any permission is missing, it shows the dialog, and the dialog's confirm
 * button adds a RequestFragment carrying the callback and the permissions. The fragment asks the
 * system and reports the answer from onRequestPermissionsResult.
 */
package com.lantarel.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observer;

public class PermissionUtil {

    /**
     * Tells the callback true at once when all permissions are held; otherwise explains why they
     * are needed, asks for them and tells whether all were granted.
     */
    public static void requestPermissionWithDialog(FragmentActivity activity, String rationale,
                                                   Observer<Boolean> callback, String... permissions) {
        // Every permission must be held; an empty permission list counts as granted.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onNext(true);
            return;
        }
        // Empty left text gives a single confirm button. With cancelable false, neither back nor a
        // touch outside dismisses the dialog, so tapping that button is the way on.
        DialogUtil.showMessagePositiveDialog(activity, "提示", rationale, "", null, "确定", (dialog, index) -> {
            RequestFragment fragment = new RequestFragment();
            fragment.callback = callback;
            fragment.permissions = permissions;
            // The fragment is added with no container or tag. commitAllowingStateLoss avoids an
            // exception if the activity has already saved its state.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }, false);
    }

    /**
     * Opens the app's page in the system settings.
     */
    public static void jumpPermissionPage(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Asks for the permissions once and removes itself with the answer.
     */
    public static class RequestFragment extends Fragment {
        Observer<Boolean> callback;
        String[] permissions;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are set only on a freshly made instance. An instance the system recreates
            // has no callback and just removes itself.
            if (callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Empty results, as when the request is interrupted, count as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callback.onNext(granted);
        }
    }
}
