/*
 * Uploads one file as a multipart/form-data POST and sends the other fields as request headers
 * rather than form parts. Only the response code and the "set_text_state" header are read, and
 * both are just printed. Failures are printed too and never reach the caller.
 */
package com.bribero.frame.utils.net;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

/**
 * 图片上传工具类
 *
 */
public class UploadUtil {
	private static int timeoutMillis = 10000;
	private static String boundaryPrefix = "--";
	/**
	 * Generated once when the class loads, so every upload in the process uses the same boundary
	 * string.
	 */
	private static String boundary = UUID.randomUUID().toString();
	private static String lineEnd = "\r\n";

	/**
	 * @param actionUrl: 上传路径
	 * @param requestType: 上传类型
	 * @param account: 用户账号
	 * @param aid: 请求头aid
	 * @param imgType: 上传图片的类型
	 * @param imgName: 图片名称
	 * @param text: 字段
	 * @param file: 图片文件
	 */
	public static void upload(String actionUrl, String requestType, String account, String aid,
			String imgType, String imgName, String text, File file) {
		HttpURLConnection urlConn = null;
		try {
			URL url = new URL(actionUrl);
			urlConn = (HttpURLConnection) url.openConnection();
			
			urlConn.setReadTimeout(timeoutMillis);
			urlConn.setConnectTimeout(timeoutMillis);
			// 设置允许输入输出  
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			// 设置不使用缓存
			urlConn.setUseCaches(false);
			// 设置请求方式
			urlConn.setRequestMethod("POST");
			
			// These six values travel as HTTP headers, not in the body.
			urlConn.setRequestProperty("request_type", requestType);
			urlConn.setRequestProperty("account", account);
			urlConn.setRequestProperty("aid", aid);
			urlConn.setRequestProperty("img_type", imgType);
			urlConn.setRequestProperty("img_name", imgName);
			urlConn.setRequestProperty("text", text);
			
			urlConn.setRequestProperty("Charset", "utf-8");
			urlConn.setRequestProperty("connection", "keep-alive");
			urlConn.setRequestProperty("Content-Type","multipart/form-data;boundary=" + boundary);
			//上传文件
			if (file != null) {
				// 当文件不为空时执行上传
				StringBuffer sb = new StringBuffer();
				// Only this branch writes a body and asks for a response, so with a null file no
				// body is written and no response is read.
				sb.append(boundaryPrefix + boundary + lineEnd);
				
				sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + lineEnd);
				sb.append("Content-Type: application/octet-stream; charset=utf-8" + lineEnd + lineEnd);
				// 写入文件前的字节输出流  
				DataOutputStream os = new DataOutputStream(urlConn.getOutputStream());
				os.write(sb.toString().getBytes());
				//将文件中的数据输入到数据输出流中  
				FileInputStream is = new FileInputStream(file);
				// Copies the file in 1 KB chunks; the last read may be shorter, so only len bytes
				// are written each time.
				byte[] bytes = new byte[1024];
				int len = 0;
				while ((len = is.read(bytes)) != -1) {// 如果没有到结尾处，继续写入文件数据  
					os.write(bytes, 0, len);
				}
				is.close();
				// 调用flush方法时，数据也会被发送出去  
				os.write(lineEnd.getBytes()); //请求结尾标志符  
				os.write((boundaryPrefix + boundary + boundaryPrefix + lineEnd).getBytes()); // 结束边界
				os.flush();
				os.close();
				//获取响应码
				int resultCode = urlConn.getResponseCode();
				// Yields -1 when the response has no set_text_state header or its value is not an
				// integer.
				int setTextState = urlConn.getHeaderFieldInt("set_text_state", -1);
				System.out.println(sb.toString());
				System.out.println("code:"+resultCode+",state:"+setTextState);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConn != null) {
				urlConn.disconnect();
			}
		}
	}
}
