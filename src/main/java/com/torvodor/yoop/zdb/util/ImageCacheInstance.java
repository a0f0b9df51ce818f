/*
 * Holds one lazily created instance with a Volley-style ImageLoader.ImageCache backed by an
 * LruCache of bitmaps capped at 8 MB. initImageCache must run before getImageCache or getLruCache
 * return anything other than null. It sets maxSize before building the LruCache, because
 * initLruCache reads maxSize. The ImageCache's put and get work directly on that LruCache.
 */
package com.torvodor.yoop.zdb.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.torvodor.commonutils.LogUtils;

import framework.utils.volley.toolbox.ImageLoader;

/*用单例模式实现内存图片缓存类*/
public class ImageCacheInstance {
    private static ImageCacheInstance imageCacheInstance = null;
    private ImageLoader.ImageCache  imgCache;
    private LruCache<String,Bitmap> lrucache;
    private  int maxSize;
    public static ImageCacheInstance getInstance(){
        // The instance is created on first use; later calls return the same object.
        if(imageCacheInstance == null){
            imageCacheInstance = new ImageCacheInstance();
        }
        return imageCacheInstance;
    }
    public void initImageCache(){
        //最大空间
        maxSize = 8*1024*1024;
        //输出最大空间
        LogUtils.dBug("mMemoryCache", "maxSize:"
                + (maxSize) / 1024 / 1024 + "m");

        //创建LruCache
        initLruCache();
        //声明变量
         imgCache = new ImageLoader.ImageCache() {
            @Override
            public void putBitmap(String key, Bitmap bitmap) {
                LogUtils.dBug("mMemoryCache", "put:" + bitmap.toString());
                // The bitmap is stored under the loader's key, and entries beyond the byte limit
                // are evicted least-recently-used first.
                lrucache.put(key,bitmap);
            }

            @Override
            public Bitmap getBitmap(String key) {
                return lrucache.get(key);
            }
        };

    }
    public void initMemoryCache(){

    }
    public void clearMemoryCache(){
    }
    public ImageLoader.ImageCache getImageCache() {
        return  imgCache;
    }
    public void initLruCache(){
        // The capacity is counted in bytes because sizeOf returns bytes. Example: a 240x240
        // ARGB_8888 bitmap takes 960 * 240 = 230,400 bytes, so about 36 of them fit in 8,388,608
        // bytes.
        lrucache = new LruCache<String, Bitmap>(maxSize){
            @Override
            protected int sizeOf(String key, Bitmap value) {
                  // Counts rowBytes times height, so the cache holds
                  // at most maxSize bytes of bitmaps.
                  return value.getRowBytes() * value.getHeight();
            }
        };

    }
    public LruCache getLruCache(){
        return  lrucache;
    }
}
