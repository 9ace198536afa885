/*
 * Reads packaged asset files into byte arrays. Init caches the activity's AssetManager, which
 * LoadAB needs, so Init must run first. LoadAB opens the name plus ".ltjd", ReadAssetsBundle looks
 * up the name inside the AssetsBundle folder, and both read the stream through readtextbytes.
 * mergeArray and readBytes offer a chunk-by-chunk read that concatenates arrays.
 */
package com.garvilor.res;

import android.content.res.AssetManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileRead {
	private static String TAG = "FileRead";
	protected static AssetManager assetManager;
	
	public static void Init() {
		assetManager = UnityPlayer.currentActivity.getAssets();
	}
		
	public static byte[] LoadAB(String name) {
		Log.d(TAG, "LoadAB : " + name);
		
		// A missing asset only logs the IOException, and the caller gets an empty array, not null.
		InputStream inputStream = null;
		try {
			inputStream = assetManager.open(name + ".ltjd");
		} catch (IOException e) {
			Log.d(TAG, e.toString());
		}
		byte[] data = new byte[0];
		if (inputStream != null) {
			data = readtextbytes(inputStream);
			Log.d(TAG, "data : " + data.length);
		}
		
		return data;
	}
	//获取assets文件夹中文件的方法
	public static byte[] ReadAssetsBundle(String name)
	{  
	    try 
	    {  	        
	        AssetManager am = UnityPlayer.currentActivity.getResources().getAssets();
	        String[] bundleFiles = am.list("AssetsBundle");
	        // Scans the folder listing for an exact name match, logging each name seen before the
	        // match. Returns null when nothing matches or any exception occurs.
	        for (int j = 0; j < bundleFiles.length; j++) {
	        	if(bundleFiles[j].equals(name)) return readtextbytes(am.open("AssetsBundle/" + name));	        	
	        	Log.d(TAG, bundleFiles[j]);
	        }	        
	    } 
	    
	    catch (Exception e) {

		}
	    return null;
	}
	/**
	 * Sums the lengths first so the result is allocated once, then copies each array at the
	 * running offset and skips empty ones. For example, {1,2} and {3} give size 3 and {1,2,3}.
	 */
	public static byte[] mergeArray(byte[]... byteArrays) {
		int size = 0;
		for (int i = 0; i < byteArrays.length; i++) {
			size += byteArrays[i].length;
		}
		byte[] result = new byte[size];
		int offset = 0;
		for (int i = 0; i < byteArrays.length; i++) {
			int length = byteArrays[i].length;
			if (length != 0) {
				System.arraycopy(byteArrays[i], 0, result, offset, length);
				offset += length;
			}
		}
		return result;
	}
	
	public static byte[] readBytes(InputStream inputStream) throws IOException {
		// a zero-length buffer would make read() return 0 forever
		byte[] buffer = new byte[Math.max(inputStream.available(), 1024)];
		int len = 0;
		byte[] result = new byte[0];
		// Each chunk is copied into its own array and merged with everything read so far, so the
		// result is reallocated on every read.
		while ((len = inputStream.read(buffer)) != -1) {
			byte[] bytes = new byte[len];
			System.arraycopy(buffer, 0, bytes, 0, len);
			result = mergeArray(result, bytes);
		}
		return result;
	}
    private static byte[] readtextbytes(InputStream in){  
            ByteArrayOutputStream bout = new ByteArrayOutputStream();  
            Log.d(TAG, "readtextbytes");

            try {
            	// a zero-length buffer would make read() return 0 forever
            	byte[] buffer = new byte[Math.max(in.available(), 1024)];  
                int lengthRead = 0;  
                // An IOException ends reading silently and returns the bytes gathered so far, and
                // in that case the stream is left open.
                while ((lengthRead = in.read(buffer)) != -1) {  
                    bout.write(buffer, 0, lengthRead);  
                }  
                bout.close();  
                in.close();               
            } catch (IOException e) {}
            
            return bout.toByteArray();
    } 

}
