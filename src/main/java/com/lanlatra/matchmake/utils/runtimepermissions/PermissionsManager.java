package com.lanlatra.matchmake.utils.runtimepermissions;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes the answers of permission requests on to the actions waiting for them: an action is told
 * when all its permissions are granted, or which one was denied.
 */
public class PermissionsManager {

    public interface PermissionsResultAction {
        void onGranted();

        void onDenied(String permission);
    }

    private static PermissionsManager instance;

    private final List<String[]> pendingPermissions = new ArrayList<>();
    private final List<PermissionsResultAction> pendingActions = new ArrayList<>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /** Registers an action to hear about these permissions. */
    public synchronized void addPendingAction(String[] permissions, PermissionsResultAction action) {
        pendingPermissions.add(permissions);
        pendingActions.add(action);
    }

    /** Hands the answer of a permission request to the waiting actions. */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int a = pendingActions.size() - 1; a >= 0; a--) {
            String[] wanted = pendingPermissions.get(a);
            String denied = null;
            boolean answered = false;
            for (String w : wanted) {
                for (int i = 0; i < permissions.length && i < results.length; i++) {
                    if (permissions[i].equals(w)) {
                        answered = true;
                        if (results[i] != PackageManager.PERMISSION_GRANTED && denied == null) {
                            denied = w;
                        }
                    }
                }
            }
            if (!answered) {
                continue;
            }
            PermissionsResultAction action = pendingActions.remove(a);
            pendingPermissions.remove(a);
            if (denied == null) {
                action.onGranted();
            } else {
                action.onDenied(denied);
            }
        }
    }
}
