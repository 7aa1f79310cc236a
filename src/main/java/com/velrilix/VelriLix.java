/*
 * Turns B4A folder and file names or URIs into Glide models and starts a Hi_RequestBuilder for
 * each, and also exposes Glide's cache clearing and photo cache folder. Paths in the assets folder
 * map to a virtual assets file or an android_asset URI; other paths are combined or passed through
 * unchanged.
 */
package com.velrilix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import com.bumptech.glide.Glide;

import java.io.IOException;

@BA.ShortName("VelriLix")
@BA.Version(4.7f)
public class VelriLix {

    public Hi_RequestBuilder Load(BA ba, String Dir, String FileName) throws IOException {
        // The returned builder loads nothing until Into or Into2 is called on it.
        return new Hi_RequestBuilder(Glide.with(ba.context).load(getRealPath(Dir, FileName)));
    }

    public Hi_RequestBuilder Load2(BA ba, String uri) throws IOException {
        return new Hi_RequestBuilder(Glide.with(ba.context).load(getRealPath(uri)));
    }

    public void ClearDiskCache(final BA ba) {
        // Glide requires clearDiskCache off the main thread, so it runs on a new thread, and this
        // method returns before clearing has finished.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ba.context).clearDiskCache();
            }
        }).start();
    }

    public void ClearMemory(final BA ba) {
        // clearMemory must run on the main thread, so it is posted through the activity.
        ba.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(ba.context).clearMemory();
            }
        });
    }

    public String GetPhotoCacheDir(BA ba) {
        return Glide.getPhotoCacheDir(ba.context).getPath();
    }

    private String getRealPath(String Dir, String FileName) throws IOException {
        if(Dir.equals(File.getDirAssets())) {
            if (File.virtualAssetsFolder != null) {
                FileName = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(FileName));
            } else {
                FileName = "file:///android_asset/" + FileName;
            }
        } else if(!Dir.equals("http")) {
            // "http" passes the URL through unchanged
            FileName = File.Combine(Dir, FileName);
        }
        return FileName;
    }

    public static String getRealPath(String Uri) throws IOException {
        if(Uri.startsWith(File.getDirAssets())) {
            String asset = Uri.replace(File.getDirAssets(), "");
            if (File.virtualAssetsFolder != null) {
                Uri = File.Combine(File.virtualAssetsFolder, File.getUnpackedVirtualAssetFile(asset));
            } else {
                Uri = "file:///android_asset" + asset;
            }
        }
        return Uri;
    }
}
