/*
 * Looks up the app's own PackageInfo through the package manager to read its version code and
 * name. When the lookup fails, these fall back to 0 and an empty string. The FileProvider
 * authority is built from the package name alone.
 */
package com.rennorio.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's version (from the manifest) and its FileProvider authority.
 */
public class UtilsApp {
    public static int getPackageVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The authority of the manifest's FileProvider.
     */
    public static String getFileProviderName(Context context) {
        // Example: a package named a.b gives the authority a.b.fileprovider.
        return context.getPackageName() + ".fileprovider";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
