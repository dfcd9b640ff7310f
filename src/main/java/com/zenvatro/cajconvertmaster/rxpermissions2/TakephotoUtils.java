package com.zenvatro.cajconvertmaster.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class TakephotoUtils {

    public interface PermissionCallback {
        void onResult(boolean isGranted);
    }

    /**
     * Asks for the permissions and tells the callback whether all of them were granted.
     */
    public static void getPermission(FragmentActivity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean allGranted) {
                if (allGranted) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                callback.onResult(false);
            }
        });
    }
}
