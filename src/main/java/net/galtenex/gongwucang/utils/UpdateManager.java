/*
 * checkAppUpdate reads the running version name, asks UpdatePresenter for the latest one, and
 * compares the two with isNewer. A newer version opens a dialog whose confirm button hands the
 * download address to an ACTION_VIEW activity. When nothing is newer or the request fails, a toast
 * appears only if isShowMsg is set. The shared instance is made lazily and keeps no state between
 * checks.
 */
package net.galtenex.gongwucang.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;

import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.model.entity.UpdateBean;
import net.galtenex.gongwucang.presenter.implement.UpdatePresenter;
import net.galtenex.gongwucang.presenter.view.IUpdateView;

/**
 * Checks App/version for a newer version than the running one and offers it; the download itself
 * is left to the browser. With isShowMsg the check also says when there is nothing newer or the
 * check failed (the silent check at start says nothing then).
 */
public class UpdateManager {

    /**
     * Created on the first getUpdateManager call and kept from then on.
     */
    private static UpdateManager updateManager;

    public static UpdateManager getUpdateManager() {
        if (updateManager == null) {
            updateManager = new UpdateManager();
        }
        return updateManager;
    }

    /** The running app's version name, e.g. "1.0". */
    public static String getVersionName(Context context) {
        // Returns an empty string when the package is not found.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void checkAppUpdate(final Context context, final boolean isShowMsg) {
        // Read once before the request and compared when the reply arrives.
        final String version = getVersionName(context);
        new UpdatePresenter(context, new IUpdateView() {
            @Override
            public void onCarsTypeStart(@NonNull UpdateBean result) {
                // The data and its version are read only when code is 1. For example, latest
                // "1.2.0" against running "1.2" compares equal, so no dialog opens.
                if (result.getCode() == 1 && isNewer(result.getData().getVersion(), version)) {
                    showNoticeDialog(context, result.getData());
                } else if (isShowMsg) {
                    // With code 1 the toast says the app is already the latest version; with any
                    // other code it shows the server's msg.
                    ToastUtil.getNormalToast(context, result.getCode() == 1 ? "已经是最新版本" : result.getMsg());
                }
            }

            @Override
            public void onAccessTokenError(Throwable t) {
                // A failed check stays silent unless isShowMsg is set.
                if (isShowMsg) {
                    ToastUtil.getNormalToast(context, "检查更新失败！");
                }
            }
        }).YanZhengAsyncTask(version, 0);
    }

    private void showNoticeDialog(final Context context, final UpdateBean.DataBean latest) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + latest.getVersion())
                .setMessage(latest.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The server's url is appended to HOST_BASE_URL, so it is used as a path
                        // relative to that base.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApiDefine.HOST_BASE_URL + latest.getUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    /** Compares dotted version numbers part by part: "1.10" is newer than "1.9". */
    private static boolean isNewer(String latest, String current) {
        // Missing parts count as 0. "1.10" against "1.9" gives 1 = 1, then 10 > 9, so true; "1.0"
        // against "1" ends equal, so false. A non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Every part is equal, so the version is not newer.
        return false;
    }
}
