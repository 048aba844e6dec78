/*
 * Downloads a URL with HTTP GET into a file whose path DateUtils.getFilePath derives from the URL
 * and directory. Data goes first into a .temp file, which is renamed to the target only after the
 * whole body has been copied. An existing target returns success at once.
 */
package com.cybedor.konka.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {
	/*
	 * 下载url上的文件
	 */
	public boolean downloadFile(String httpUrl, String dir) {
		String filePath = DateUtils.getFilePath(httpUrl, dir);//目标文件
		File downloadPath = new File(filePath);
		// The temp file always has a name distinct from the target.
		String tempFilePath = filePath + ".temp";//临时文件
		File tempPath = new File(tempFilePath);
		File targetFile = new File(filePath);
		// The directory is created only when the target is missing, which is also the only case
		// that continues past the next check.
		if(!targetFile.exists()){
			DirectoryUtils.createDir(dir);
		}
		//文件已存在，则返回
		if(downloadPath.exists()){
			return true;
		}
		boolean down_ok = false;
		OutputStream output = null;
		try{
			URL url = new URL(httpUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.connect();			
	        // Only status 200 counts; any other code returns false without writing anything.
	        if (conn.getResponseCode() == 200) {
	        	InputStream input = conn.getInputStream();	        	
	        	if(! tempPath.exists()){
	        		tempPath.createNewFile();
	            }
	        	// Opening the stream truncates any temp file left by an earlier attempt.
	        	output = new FileOutputStream(tempPath);
		     	 //读取大文件
				int size = 1024;
				byte[] buffer = new byte[size];
				int len = 0;
				while ((len = input.read(buffer)) != -1){
					output.write(buffer, 0, len);
				}
				output.flush();
				down_ok = true;
				tempPath.renameTo(downloadPath);			
	        }else{
	            down_ok = false;
	        }
	       
		 } catch (MalformedURLException e) {
			 down_ok = false;
		     e.printStackTrace();
		 } catch (IOException e) {
		     e.printStackTrace();	
		     down_ok = false;
		 }finally{
			try {
				output.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		 }		
		 return down_ok;		 	
	}
}
