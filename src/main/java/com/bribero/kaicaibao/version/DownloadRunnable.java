/*
 * Streams the APK at the service's apkUrl into apkPath in 1 KB reads, creating downloadDir first.
 * After each read it works out a percent from the server's content length. When that percent has
 * risen by at least one point, it goes to the handler and the optional progress listener. A read
 * with no data marks completion and sends message 0; an IOException sends message 2.
 */
package com.bribero.kaicaibao.version;

import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadRunnable implements Runnable
{

    final DownloadAppService service;

    DownloadRunnable(DownloadAppService service)
    {
        this.service = service;
    }

    public void run()
    {
        try
        {
            URL url = new URL(service.apkUrl);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.connect();
            int contentLength = connection.getContentLength();
            InputStream input = connection.getInputStream();
            File file = new File(DownloadAppService.downloadDir);
            if(!file.exists())
                file.mkdirs();
            File apkFile = new File(DownloadAppService.apkPath);
            FileOutputStream output = new FileOutputStream(apkFile);
            byte buffer[] = new byte[1024];
            int totalRead = 0;
            int lastProgress = 0;
            do
            {
                int readCount = input.read(buffer);
                totalRead += readCount;
                // For example, 51200 of 204800 bytes gives 25.
                int progress = (int)((float)totalRead / (float)contentLength * 100F);
                Message message = service.handler.obtainMessage();
                message.what = 1;
                message.arg1 = progress;
                // 进度至少增加1%才通知
                if(progress >= lastProgress + 1)
                {
                    lastProgress = progress;
                    service.handler.sendMessage(message);
                    if(service.progressListener != null)
                        service.progressListener.onProgress(Integer.valueOf(progress));
                }
                // read returns -1 at end of stream. This check comes after the progress step, so
                // the final progress update is sent before the finish message.
                if(readCount <= 0)
                {
                    service.handler.sendEmptyMessage(0);
                    service.downloadComplete = true;
                    break;
                }
                // Writes only readCount bytes, since a read may fill the buffer only partly.
                output.write(buffer, 0, readCount);
            } while(!service.downloadComplete);
            output.close();
            input.close();
        }
        catch(IOException e)
        {
            e.printStackTrace();
            // 下载失败: 停止服务并清除通知
            service.handler.sendEmptyMessage(2);
        }
        
    }
}
