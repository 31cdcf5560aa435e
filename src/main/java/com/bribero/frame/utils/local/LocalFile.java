/*
 * Picks a cache directory once, remembers it through ShareUtils under "sdFile", and sizes or
 * empties the files directly inside it. getCacheSize and clearCache both resolve the directory
 * through getCachePath, so they act on the stored path.
 */
package com.bribero.frame.utils.local;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.bribero.frame.utils.share.ShareUtils;

import java.io.File;

/**
 *	
 *	本地缓存管理类
 */

public class LocalFile {
	private String cachePath ="";
	private Context context ;
	private ShareUtils shareUtils ;
	
	public LocalFile(Context context) {
		super();
		this.context = context;
		shareUtils = new ShareUtils(this.context);
	}
	
	//判断SD卡是否可用  
	private boolean isSdCardMounted(){  
		String state = Environment.getExternalStorageState();  
	    return state.equals(Environment.MEDIA_MOUNTED);  
	}  
	  
    /** 
     * 获取缓存路径，首次获取后保存，之后直接读取保存的路径 
     * */  
    public String getCachePath()  
    {  
    	// Any stored, non-empty value is reused as is, so once saved the path is never
    	// recomputed, even if storage state changes later.
    	if (!shareUtils.getString("sdFile").equals("")) {
			cachePath = shareUtils.getString("sdFile");
		}else {
			if(isSdCardMounted()){
				// Build.VERSION.SDK is the API level as a string; from level 14 the app's external
				// cache directory is used, below it the internal files directory.
				if(Integer.valueOf(Build.VERSION.SDK) >= 14)  
					cachePath = context.getExternalCacheDir().getAbsolutePath();  
				else  
					cachePath = context.getFilesDir().getAbsolutePath();  
			}else{
				cachePath = context.getFilesDir().getAbsolutePath();  
			}
			shareUtils.saveString("sdFile",cachePath);
		}
        return cachePath;  
    }  
    
         
    /** 
     * 获取缓存大小（KB） 
     */  
    public long getCacheSize()  
    {  
        File cacheFile = new File(getCachePath());  
        long size = 0;  
        for (File cache : cacheFile.listFiles())  
        {  
            // Each file is rounded down to whole KB before summing, so files of 1500 and 1000
            // bytes count as 1 + 0 = 1 although together they exceed 2 KB.
            size += cache.length() / 1024;  
        }  
        return size;  
    }  
      
    /** 
     * 清空缓存目录下的文件 
     */  
    public void clearCache()  
    {  
        File cacheFile = new File(getCachePath());  
        for (File cache : cacheFile.listFiles())  
        {  
        	// Only direct children are removed; File.delete fails on a non-empty subdirectory and
        	// its result is ignored.
        	cache.delete();
        }  
    }  
}
